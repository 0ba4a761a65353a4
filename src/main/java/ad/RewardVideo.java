/*
 * Loads a rewarded video for a placement id, shows it as soon as it is ready, and reports outcomes
 * to JavaScript through JSBridge. loadRewardVideo picks the id, keeps the first activity, and
 * builds a fresh UnifiedVivoRewardVideoAd with both listeners before loading. showAdReward gets
 * "1" on completion, "0" on a playback error, and "3" on a load failure or close. onAdReady also
 * fires onRewardVideoLoad and a tracking event.
 */
package ad;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;

import demo.JSBridge;

public class RewardVideo {
    private static RewardVideo instance;

    public static RewardVideo getInstance() {
        if (instance == null) {
            instance = new RewardVideo();
        }
        return instance;
    }

    private static final String TAG = "RewardVideoActivity";
    private Activity mActivity;
    private String POS_ID = "YOUR_REWARD_VIDEO_POS_ID";
    private UnifiedVivoRewardVideoAd vivoRewardVideoAd;

    public void loadRewardVideo(Activity activity, String posId) {
        // A null or empty posId falls back to the default; any other id is kept for loadVideo.
        if (!TextUtils.isEmpty(posId))
            POS_ID = posId;
        else {
            POS_ID = "YOUR_REWARD_VIDEO_POS_ID";
        }

        Log.i("loadRewardVideo", POS_ID);
        initData(activity);
        loadVideo();
    }

    protected void destroy() {
        destroyVideo();
    }

    private void initData(Activity activity) {
        // Only the first activity is stored; later calls show the ad in that one.
        if (mActivity == null) {
            mActivity = activity;
        }
    }

    private void loadVideo() {
        AdParams.Builder builder = new AdParams.Builder(POS_ID);
        //通过BackUrlInfo类回传参数
        builder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com", "testabcdteststststststtsst"));
        AdParams adParams = builder.build();
        // Each load creates a new ad object and replaces the previous reference.
        vivoRewardVideoAd = new UnifiedVivoRewardVideoAd(mActivity, adParams, adListener);
        // Attached before loadAd so that playback events from this ad reach mediaListener.
        vivoRewardVideoAd.setMediaListener(mediaListener);

        vivoRewardVideoAd.loadAd();
    }

    private void destroyVideo() {
        if (vivoRewardVideoAd != null) {
            vivoRewardVideoAd = null;
        }
    }

    private UnifiedVivoRewardVideoAdListener adListener = new UnifiedVivoRewardVideoAdListener() {

        @Override
        public void onAdReady() {
            Log.i(TAG, "onAdReady");
            // The ad is shown right away in the stored activity, and JavaScript is told only after
            // the show call.
            vivoRewardVideoAd.showAd(mActivity);
            JSBridge.androidCallJs("onRewardVideoLoad", "");
            JSBridge.setTrackEvent(JSBridge.nameVideoTrackReward,
                    "respon");
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            Log.i(TAG, "onAdFailed:" + vivoAdError.toString());
            JSBridge.callJS("showAdReward", "3");
        }

        @Override
        public void onAdClick() {
            Log.i(TAG, "onAdClick");
        }

        @Override
        public void onAdShow() {
            Log.i(TAG, "onAdShow");
        }

        @Override
        public void onAdClose() {
            Log.i(TAG, "onAdClose");
            // A close also reports "3", so one ad that completes and is then closed can send both
            // "1" and "3".
            JSBridge.callJS("showAdReward", "3");
        }
    };

    private MediaListener mediaListener = new MediaListener() {

        @Override
        public void onVideoStart() {
            Log.i(TAG, "onVideoStart");
        }

        @Override
        public void onVideoPause() {
            Log.i(TAG, "onVideoPause....");
        }

        @Override
        public void onVideoPlay() {
            Log.i(TAG, "onVideoPlay....");
        }

        @Override
        public void onVideoError(VivoAdError vivoAdError) {
            Log.i(TAG, "onVideoError:" + vivoAdError.toString());
            JSBridge.callJS("showAdReward", "0");
        }

        @Override
        public void onVideoCompletion() {
            Log.i(TAG, "onVideoCompletion");
            JSBridge.callJS("showAdReward", "1");
            // Clears the reference; the next load builds a fresh ad.
            destroy();
        }
    };
}
