package ad;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;

/**
 * Process-wide full-screen video, shown through the video form of the interstitial ad as soon as
 * it is ready.
 */
public class FullScreenVideo {
    private static FullScreenVideo instance;
    private static final String TAG = "FullScreenVideo";
    private Activity mActivity;
    private UnifiedVivoInterstitialAd vivoVideoAd;

    public static FullScreenVideo getInstance() {
        if (instance == null) {
            instance = new FullScreenVideo();
        }
        return instance;
    }

    public void loadFullScreenVideo(Activity activity, String posId) {
        // Only the first activity is kept, as in the other ad classes.
        if (mActivity == null) {
            mActivity = activity;
        }
        // An empty or null posId falls back to the default id.
        AdParams.Builder builder = new AdParams.Builder(
                TextUtils.isEmpty(posId) ? "YOUR_FULL_SCREEN_VIDEO_POS_ID" : posId);
        builder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com", "testabcdteststststststtsst"));
        vivoVideoAd = new UnifiedVivoInterstitialAd(mActivity, adListener, builder.build());
        vivoVideoAd.loadVideoAd();
    }

    private UnifiedVivoInterstitialAdListener adListener = new UnifiedVivoInterstitialAdListener() {
        @Override
        public void onAdReady() {
            Log.i(TAG, "onAdReady");
            vivoVideoAd.showVideoAd(mActivity);
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            Log.i(TAG, "onAdFailed:" + vivoAdError.toString());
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
        }
    };
}
