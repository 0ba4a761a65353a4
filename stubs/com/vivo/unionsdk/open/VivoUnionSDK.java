package com.vivo.unionsdk.open;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.vivo.unionsdk.e.LoginSession;
import com.vivo.unionsdk.e.RealNameAuthState;
import com.vivo.unionsdk.f.RealNameHelper;
import com.vivo.unionsdk.f.RealNameTask;

/**
 * Stand-in for vivo's account SDK, which no registry serves (sign-in is not rebuilt here): login
 * signs in one test account after the real-name step; a login before initSdk is cancelled.
 */
public class VivoUnionSDK {
    private static final String TAG = "VivoUnionSDK";
    private static String sAppId;
    private static VivoAccountCallback sAccountCallback;

    public static void initSdk(Context context, String appId, boolean isDebug) {
        Log.i(TAG, "initSdk " + appId);
        sAppId = appId;
    }

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        sAccountCallback = callback;
    }

    public static void login(Activity activity) {
        // The test account must verify its real name.
        LoginSession session = new LoginSession(new RealNameAuthState(true), sAccountCallback);
        if (sAppId == null) {
            Log.i(TAG, "login before initSdk");
            session.finish(false);
            return;
        }
        new RealNameTask(new RealNameHelper(session), activity).run();
    }

    /**
     * The real-name lookup: the test account is real-named and an adult.
     */
    public static void getRealNameInfo(Context context, VivoRealNameInfoCallback callback) {
        callback.onGetRealNameInfoSucc(true, 18);
    }
}
