package com.vivo.unionsdk.f;

import android.util.Log;

import com.vivo.unionsdk.e.LoginSession;

/**
 * Stand-in for vivo's account SDK: ends a login with the real-name step's code, 0 signing in and
 * any other cancelling.
 */
public class RealNameHelper {
    final LoginSession session;

    public RealNameHelper(LoginSession session) {
        this.session = session;
    }

    static void notifyResult(RealNameHelper helper, int code) {
        Log.i("RealNameHelper", "notifyResult " + code);
        helper.session.finish(code == 0);
    }
}
