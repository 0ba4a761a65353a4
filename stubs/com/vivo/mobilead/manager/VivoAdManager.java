package com.vivo.mobilead.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Stand-in for vivo's ad SDK, which no registry serves: no network and no real ads. init marks
 * the SDK ready for that application; the ad stand-ins answer their loads through answerLoad.
 */
public class VivoAdManager {
    private static final String TAG = "VivoAdManager";
    private static final VivoAdManager instance = new VivoAdManager();
    private Application application;

    public static VivoAdManager getInstance() {
        return instance;
    }

    public void init(Application application, String appId) {
        Log.i(TAG, "init " + appId);
        this.application = application;
    }

    public void repairNavigationBar(boolean repair) {
        Log.i(TAG, "repairNavigationBar " + repair);
    }

    public boolean isReady(Activity activity) {
        return application != null && application == activity.getApplication();
    }

    /**
     * Posts ready to the main looper once init has run for the activity's application, else
     * failed.
     */
    public void answerLoad(Activity activity, String posId, Runnable ready, Runnable failed) {
        boolean isReady = isReady(activity);
        Log.i(TAG, "load " + posId + (isReady ? ": ready" : ": failed, the SDK is not initialised"));
        new Handler(Looper.getMainLooper()).post(isReady ? ready : failed);
    }
}
