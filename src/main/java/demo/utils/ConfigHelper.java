package demo.utils;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

/**
 * Holds the values of config.properties, read from the class path by load().
 */
public class ConfigHelper {
    private static ConfigHelper instance;
    public static String channelId;
    /**
     * "1" closes the ads.
     */
    public static String isCloseAd;

    public static ConfigHelper instance() {
        if (instance == null) {
            instance = new ConfigHelper();
        }
        return instance;
    }

    /**
     * A missing file or key leaves channelId empty and the ads open.
     */
    public void load() {
        Properties properties = new Properties();
        try (InputStream in = Thread.currentThread().getContextClassLoader()
                .getResourceAsStream("config.properties")) {
            properties.load(new InputStreamReader(in, "UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        channelId = properties.getProperty("channelId", "");
        isCloseAd = properties.getProperty("isCloseAd", "0");
    }
}
