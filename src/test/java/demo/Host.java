package demo;

import static org.robolectric.Shadows.shadowOf;

import ad.Banner;
import ad.Interstitial;
import ad.RewardVideo;

import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The host's part under Robolectric: the user's grant of the permissions, the launcher's start,
 * the main looper's turns, and what reached the engine.
 */
public class Host {
    /**
     * Starts the launcher activity as in a new process: the ad classes, which keep the first
     * activity they are given, start empty.
     */
    public static MainActivity start() {
        for (Class<?> cls : new Class<?>[]{RewardVideo.class, Interstitial.class, Banner.class}) {
            try {
                Field instance = cls.getDeclaredField("instance");
                instance.setAccessible(true);
                instance.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The user's tap on the permission dialog grants all that it asked for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        idle();
        return activity;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The values CallBackToJS returned to the script for one call, in order.
     */
    public static List<String> answers(String call) {
        List<String> values = new ArrayList<>();
        String prefix = "CallBackToJS " + JSBridge.class.getName() + "." + call + " ";
        for (String line : logs("ExportJavaFunction")) {
            if (line.startsWith(prefix)) {
                values.add(line.substring(prefix.length()));
            }
        }
        return values;
    }

    public static List<String> logs(String... tags) {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (Arrays.asList(tags).contains(item.tag)) {
                lines.add(item.msg);
            }
        }
        return lines;
    }
}
