package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the QQ SDK, which no registry serves (sign-in is not rebuilt here): login answers
 * the listener with a test account's openid and token.
 */
public class Tencent {
    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        Log.i("Tencent", "login " + appId + " " + scope);
        try {
            JSONObject answer = new JSONObject();
            answer.put("ret", 0);
            answer.put("openid", "TEST_QQ_OPENID");
            answer.put("access_token", "TEST_QQ_ACCESS_TOKEN");
            answer.put("expires_in", 7776000);
            listener.onComplete(answer);
        } catch (JSONException e) {
            listener.onError(new UiError(-1, e.getMessage()));
        }
        return 0;
    }
}
