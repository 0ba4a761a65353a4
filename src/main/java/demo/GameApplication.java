/*
 * Sets up the process at startup. It loads multidex, gives the WebView a separate data directory
 * in non-main processes, and initializes the channel SDK. It then relaxes StrictMode, loads the
 * configuration, and starts the analytics and distribution SDKs. Ads are set up only when the
 * configuration allows it. Two tracking events, with values "0" and "3", mark the start and end of
 * onCreate.
 */
package demo;

import ad.AdManager;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.StrictMode;
import android.support.multidex.MultiDex;
import android.webkit.WebView;

import channel.SDKManager;

import com.coco.client.CocoConfigure;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import demo.utils.ConfigHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

public class GameApplication extends Application {
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext, before onCreate, so classes in secondary dex files can be
        // loaded by the initializers called in onCreate.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // From API 28, processes of one app cannot share a WebView data directory. Each process
        // whose name differs from the package name gets its own suffix.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getProcessName(this);
            if (!getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
        initChannelSDK(this);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
            // permitAll lifts every StrictMode thread check for the main thread, so disk or
            // network work done by the later initializers raises no violations.
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                    .permitAll().build());
        }

        //加载配置文件
        ConfigHelper.instance().load();

        // 初始化coco平台分发
        CocoConfigure.getInstance().init(
                getApplicationContext(), "YOUR_COCO_APP_KEY", "vivo");

        //初始化友盟sdk
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "vivo", UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

        //统计程序启动
        JSBridge.setTrackEvent("程序启动", "0");

        //初始化广告服
        if (!"1".equals(ConfigHelper.isCloseAd)) {
            // Runs only when ConfigHelper.isCloseAd is not "1", which is why the configuration is
            // loaded first. A null flag also enables ads.
            AdManager.getInstance().init(this);
            closeAndroidPDialog();
        }

        //统计程序启动
        JSBridge.setTrackEvent("程序启动", "3");
    }

    /**
     * 9.0上使用反射
     */
    private void closeAndroidPDialog() {
        // Uses reflection to get the current ActivityThread and set its private
        // mHiddenApiWarningShown flag to true. Any reflection failure is swallowed and onCreate
        // continues.
        try {
            Class aClass = Class.forName("android.app.ActivityThread");
            Method declaredMethod = aClass.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = aClass.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
        }
    }


    /**
     * Finds this process's name by matching the current pid against the running processes. It
     * returns null for a null context, a null process list, or no match.
     */
    private String getProcessName(Context cxt) {
        if (cxt == null) {
            return null;
        }
        ActivityManager am = (ActivityManager) cxt.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
        if (runningApps == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo procInfo : runningApps) {
            if (procInfo.pid == android.os.Process.myPid()) {
                return procInfo.processName;
            }
        }
        return null;
    }

    /**
     * 初始化渠道SDK
     */
    public void initChannelSDK(Context context) {
        SDKManager.getInstance().init(context);
    }
}
