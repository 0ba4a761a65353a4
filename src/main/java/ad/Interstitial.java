/*
 * Loads either an image interstitial or a full-screen video through one shared
 * UnifiedVivoInterstitialAd field and shows it as soon as it is ready. Each load sets isVideo
 * before creating the ad. The shared listener's onAdReady reads isVideo to call showVideoAd or
 * showAd on whatever ad the field holds at that moment. Both paths reuse the first activity passed
 * in.
 */
package ad;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;

public class Interstitial {
    private static Interstitial instance;
    private static final String TAG = "InterstitialActivity";
    private Activity mActivity;
    /**
     * Replaced on every load, so a later load takes over both the field and what onAdReady shows.
     */
    private UnifiedVivoInterstitialAd vivoInterstitialAd;
    /**
     * Set while the ad is the full-screen video, the interstitial's video form.
     */
    private boolean isVideo;

    public static Interstitial getInstance() {
        if (instance == null) {
            instance = new Interstitial();
        }
        return instance;
    }

    public void loadInterstitial(Activity activity) {
        init(activity);
    }

    public void loadFullScreenVideo(Activity activity, String posId) {
        if (mActivity == null) {
            mActivity = activity;
        }
        // An empty or null posId falls back to the default id.
        AdParams.Builder builder = new AdParams.Builder(
                TextUtils.isEmpty(posId) ? "YOUR_FULL_SCREEN_VIDEO_POS_ID" : posId);
        builder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com", "testabcdteststststststtsst"));
        // Must be set before the ad is created, because onAdReady reads it to take the video
        // branch.
        isVideo = true;
        vivoInterstitialAd = new UnifiedVivoInterstitialAd(mActivity, adListener, builder.build());
        vivoInterstitialAd.loadVideoAd();
    }

    protected void destroy() {
        if (vivoInterstitialAd != null) {
            // Only the reference is dropped; no SDK call is made.
            vivoInterstitialAd = null;
        }

    }

    private void init(Activity activity) {
        if (mActivity == null) {
            mActivity = activity;
        }
        AdParams.Builder builder = new AdParams.Builder("YOUR_INTERSTITIAL_POS_ID");
        builder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com", "testabcdteststststststtsst"));
        // Rebuilt on each loadInterstitial and must be assigned before loadImageAd reads it.
        imageAdParams = builder.build();
        loadImageAd();
    }

    private AdParams imageAdParams;

    private void loadImageAd() {
        // Cleared here so a ready callback after an earlier video load does not take the video
        // path.
        isVideo = false;
        //create UnifiedVivoInterstitialAd。
        vivoInterstitialAd = new UnifiedVivoInterstitialAd(mActivity, adListener, imageAdParams);
        //call loadAd()method
        vivoInterstitialAd.loadAd();
    }

    private UnifiedVivoInterstitialAdListener adListener = new UnifiedVivoInterstitialAdListener() {
        @Override
        public void onAdReady() {
            Log.i(TAG, "onAdReady");

            if (isVideo) {
                vivoInterstitialAd.showVideoAd(mActivity);
            } else {
                showImageAd();
            }
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            // A failure is only logged; nothing is shown and nothing is retried.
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

    private void showImageAd() {
        // Guards against destroy having cleared the field before the ready callback.
        if (vivoInterstitialAd != null) {
            vivoInterstitialAd.showAd();
        }
    }


}
