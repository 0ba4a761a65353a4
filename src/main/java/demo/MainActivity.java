/*
 * Acts as the launcher activity and as the receiver of the script's native calls. onCreate
 * publishes the activity through the static instance and JSBridge.mMainActivity, shows the
 * SplashDialog and asks for the permissions. The other public methods hand each request on to
 * Umeng statistics, the platform speech recogniser, AdManager, the QQ login or SDKManager. Answers
 * that arrive later through listeners go to the script with JSBridge.callJS, under the name of the
 * call that began them, with fail when they end in an error or a cancel.
 */
package demo;

import ad.AdManager;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.widget.Toast;

import channel.SDKManager;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The launcher activity: shows the loading screen and answers the script's calls that JSBridge
 * hands on to it.
 */
public class MainActivity extends Activity {
    private static final String TAG = "MainActivity";
    /**
     * Storage and phone state for the reward video, the microphone for voice input.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECORD_AUDIO};
    private static MainActivity instance;
    public static SplashDialog mSplashDialog;
    private SpeechRecognizer mSpeechRecognizer;
    private Tencent mTencent;

    public static MainActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before any other work, so that JSBridge and callers of getInstance find the activity
        // while the splash and the permission request are still under way.
        instance = this;
        JSBridge.mMainActivity = this;
        mSplashDialog = new SplashDialog(this);
        mSplashDialog.showSplash();
        // One request with code 1 covers all three permissions; the answer comes back
        // asynchronously, and in the tests Host.start grants everything asked for here.
        ActivityCompat.requestPermissions(this, PERMISSIONS, 1);
    }

    public void showTip(final String title) {
        // Toasts need the main thread; the script may call from its own.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(MainActivity.this, title, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 统计：事件名为eventId，值为value
     */
    public void setCustomDataStatistics(JSONObject args) {
        // optString turns a missing eventId or value into an empty string rather than failing.
        MobclickAgent.onEvent(this, args.optString("eventId"), args.optString("value"));
    }

    public void setUserLevelStatistics(JSONObject args) {
        MobclickAgent.onEventObject(this, "setUserLevel", toMap(args));
    }

    public void setGameLevelStatistics(JSONObject args) {
        MobclickAgent.onEventObject(this, "setGameLevel", toMap(args));
    }

    /**
     * Copies each top-level key with its raw value, so {"level":3} becomes a map holding level=3;
     * nested objects and arrays stay as JSON values.
     */
    private static Map<String, Object> toMap(JSONObject args) {
        Map<String, Object> map = new HashMap<>();
        Iterator<String> keys = args.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, args.opt(key));
        }
        return map;
    }

    public void startListening() {
        // Created once; later calls reuse it.
        if (mSpeechRecognizer == null) {
            mSpeechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);
            // The listener is attached only when the recogniser is made, so every later session
            // reports to this same listener.
            mSpeechRecognizer.setRecognitionListener(recognitionListener);
        }
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        mSpeechRecognizer.startListening(intent);
    }

    public void stopListening() {
        if (mSpeechRecognizer != null) {
            mSpeechRecognizer.stopListening();
        }
    }

    public void cancelListening() {
        if (mSpeechRecognizer != null) {
            mSpeechRecognizer.cancel();
        }
    }

    private RecognitionListener recognitionListener = new RecognitionListener() {
        @Override
        public void onResults(Bundle results) {
            // The recogniser lists its results best first.
            ArrayList<String> texts = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
            // Only the best match goes back, under startListening, the same name the script used
            // to start the session.
            JSBridge.callJS("startListening", texts.get(0));
        }

        @Override
        public void onError(int error) {
            Log.i(TAG, "speech onError " + error);
            // The error code is only logged; the script just gets fail.
            JSBridge.callJS("startListening", "fail");
        }

        @Override
        public void onReadyForSpeech(Bundle params) {
        }

        @Override
        public void onBeginningOfSpeech() {
        }

        @Override
        public void onRmsChanged(float rmsdB) {
        }

        @Override
        public void onBufferReceived(byte[] buffer) {
        }

        @Override
        public void onEndOfSpeech() {
        }

        @Override
        public void onPartialResults(Bundle partialResults) {
        }

        @Override
        public void onEvent(int eventType, Bundle params) {
        }
    };

    public void startSplash() {
        // Each ad call hands this activity to the shared AdManager, which does the loading and
        // showing.
        AdManager.getInstance().loadSplash(this);
    }

    public void startRewardVideo(String posId) {
        AdManager.getInstance().loadRewardVideo(this, posId);
    }

    public void startFullScreenVideo(String posId) {
        AdManager.getInstance().loadFullScreenVideo(this, posId);
    }

    public void startInterstitial() {
        AdManager.getInstance().loadInterstitial(this);
    }

    public void startBanner(String posId) {
        AdManager.getInstance().loadBanner(this, posId);
    }

    public void closeBanner() {
        AdManager.getInstance().closeBanner();
    }

    public void qqLogin() {
        // The Tencent client is made once with the application context; each login reuses it with
        // the all scope and the shared listener.
        if (mTencent == null) {
            mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
        }
        mTencent.login(this, "all", qqLoginListener);
    }

    private IUiListener qqLoginListener = new IUiListener() {
        @Override
        public void onComplete(Object response) {
            // The response object is passed on in its string form; in the tests that is the
            // account's JSON text.
            JSBridge.callJS("qqLogin", String.valueOf(response));
        }

        @Override
        public void onError(UiError uiError) {
            Log.i(TAG, "qqLogin onError " + uiError.errorMessage);
            JSBridge.callJS("qqLogin", "fail");
        }

        @Override
        public void onCancel() {
            // A cancel answers fail just like an error, so the script cannot tell the two apart.
            JSBridge.callJS("qqLogin", "fail");
        }
    };

    public void channelLogin() {
        // The result comes back through SDKManager's callback as channelLogin, not from this
        // method.
        SDKManager.getInstance().login(this);
    }
}
