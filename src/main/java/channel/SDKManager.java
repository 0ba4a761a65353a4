/*
 * Connects the script to the channel's account SDK. init starts the SDK with the app id. login
 * registers accountCallback and then starts the login, so the result has a receiver. The callback
 * answers the script through JSBridge.callJS, and one shared instance is reached through
 * getInstance.
 */
package channel;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

import demo.JSBridge;

/**
 * The channel's account SDK. The login answer goes to the script as channelLogin: the openId, or
 * "fail" when the login was cancelled.
 */
public class SDKManager {
    private static SDKManager instance;
    private static final String TAG = "SDKManager";

    public static SDKManager getInstance() {
        if (instance == null) {
            instance = new SDKManager();
        }
        return instance;
    }

    public void init(Context context) {
        VivoUnionSDK.initSdk(context, "YOUR_VIVO_UNION_APP_ID", false);
    }

    public void login(Activity activity) {
        VivoUnionSDK.registerAccountCallback(activity, accountCallback);
        VivoUnionSDK.login(activity);
    }

    private VivoAccountCallback accountCallback = new VivoAccountCallback() {
        @Override
        public void onVivoAccountLogin(String userName, String openId, String authToken) {
            Log.i(TAG, "onVivoAccountLogin " + userName);
            // Only the openId reaches the script; the user name is just logged and the auth token
            // is dropped.
            JSBridge.callJS("channelLogin", openId);
        }

        @Override
        public void onVivoAccountLoginCancel() {
            Log.i(TAG, "onVivoAccountLoginCancel");
            JSBridge.callJS("channelLogin", "fail");
        }
    };
}
