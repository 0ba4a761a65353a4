/*
 * Full-screen activity that loads a splash ad during onCreate and finishes itself once the ad is
 * done. fetchSplashAd must run before loadAd, because loadAd builds the params from the builder. A
 * dismissal finishes the activity unless the ad was clicked. A click finishes it 200 ms later if
 * the activity is not paused, or else when onResume runs. A missing ad closes the splash at once.
 * Back and Home are swallowed, and onStart counts starts for needStatistics.
 */
package ad;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.splash.SplashAdParams;
import com.vivo.mobilead.splash.VivoSplashAd;

public class SplashActivity extends BaseActivity {
    private static final String TAG = "SplashActivity";
    protected VivoSplashAd vivoSplashAd;
    protected SplashAdParams.Builder builder;
    public boolean clicked = false;
    public boolean paused = false;
    /**
     * Incremented in every onStart, so it counts how many times the activity has become visible.
     */
    private int mStartedCount = 0;
    private Handler handler = new Handler();

    @Override
    protected void doInit() {
        fetchSplashAd();
        loadAd(this, mSplashAdListener);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mStartedCount++;
    }

    protected void fetchSplashAd() {
        /*
         * 拉取开屏广告，通过SplashAdListener监听广告状态
         * */
        builder = new SplashAdParams.Builder("YOUR_SPLASH_POS_ID");
        // The SDK gives up after 3000 ms and reports through the listener.
        builder.setFetchTimeout(3000);
        builder.setAppTitle("");
        builder.setAppDesc("");
        builder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com?i=12", "test"));
        //竖屏
        builder.setSplashOrientation(1);
    }


    protected void loadAd(Activity context, SplashAdListener splashAdListener) {
        // builder is null unless fetchSplashAd ran first, which is why doInit calls it before this
        // method.
        vivoSplashAd = new VivoSplashAd(context, splashAdListener, builder.build());
        vivoSplashAd.loadAd();
    }

    private SplashAdListener mSplashAdListener = new SplashAdListener() {
        /**
         * 广告成功展示
         * */
        @Override
        public void onADPresent() {
            Log.d(TAG, "onADPresent");
            showTip("广告展示成功");
        }

        /**
         * 广告被点击
         * */
        @Override
        public void onADClicked() {
            Log.d(TAG, "onADClicked");
            showTip("广告被点击");
            clicked = true;
            // The 200 ms delay lets the click be handled before the activity finishes.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!paused) {
                        //点击后延迟关闭，若页面已暂停则等待onResume处理
                        toNextActivity();
                    }
                }
            }, 200);
        }

        /**
         * 广告消失，未被点击时关闭开屏页
         * */
        @Override
        public void onADDismissed() {
            Log.d(TAG, "onADDismissed");
            showTip("广告消失");
            // Goes through next() so that a dismissal after a click does not finish the activity;
            // the click path handles that case.
            next();

        }

        /**
         * 开屏请求数据失败
         * */
        @Override
        public void onNoAD(AdError error) {
            Log.d(TAG, "onNoAD:" + error.getErrorMsg());
            showTip("没有广告：" + error.toString());
            if (vivoSplashAd != null) {
                // Closes the SDK's splash view before leaving, since no ad will be shown.
                vivoSplashAd.close();
            }
            toNextActivity();
        }
    };

    private void next() {
        if (!clicked) {
            toNextActivity();
        }
    }

    /**
     * 关闭开屏页
     */
    private void toNextActivity() {
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After a click, coming back from the ad's destination finishes the splash.
        if (clicked) {
            toNextActivity();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            //开屏页不允许点击回退和home键
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean needStatistics(boolean isSdkInit) {
        // With isSdkInit true, the result is true only before the first onStart (count 0).
        // Otherwise it stays true through the first start, for example count 1 gives true and
        // count 2 gives false.
        if (isSdkInit) {
            return mStartedCount < 1;
        } else {
            return mStartedCount < 2;
        }
    }
}
