/*
 * Shows one banner ad pinned to the bottom of an activity's window. loadBanner picks the placement
 * id, then init lazily builds a full-screen RelativeLayout holding a bottom-aligned FrameLayout
 * and adds it to the activity's content once. Every load replaces the current VivoBannerAd with a
 * new one whose view goes into that container. closeBanner destroys the ad and empties the
 * container but leaves the layouts attached, so the next load reuses them. The listener only logs.
 */
package ad;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.vivo.mobilead.banner.BannerAdParams;
import com.vivo.mobilead.banner.VivoBannerAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.model.VivoAdError;

public class Banner {
    private static Banner instance;
    private static final String TAG = "Banner";
    /**
     * Taken from the first loadBanner call only; later calls with another activity still place the
     * banner in this first one.
     */
    private Activity mActivity;
    private ViewGroup mAdContainer;
    private RelativeLayout mAdParentContainer;
    private String POS_ID = "YOUR_BANNER_POS_ID";
    private VivoBannerAd vivoBannerAd;
    private BannerAdParams adParams;

    public static Banner getInstance() {
        if (instance == null) {
            instance = new Banner();
        }
        return instance;
    }

    public void loadBanner(Activity activity, String posId) {
        // A null or empty posId resets the id to the default, so an earlier caller's id is not
        // kept.
        if (!TextUtils.isEmpty(posId))
            POS_ID = posId;
        else {
            POS_ID = "YOUR_BANNER_POS_ID";
        }
        init(activity);
    }

    public void closeBanner() {
        destroy();
    }

    protected void destroy() {
        if (vivoBannerAd != null) {
            vivoBannerAd.destroy();
        }

        // Only the ad content is removed; the container layouts stay in the activity's view tree.
        if (mAdContainer != null) {
            mAdContainer.removeAllViews();
        }
    }

    private void init(Activity activity) {
        if (mActivity == null) {
            mActivity = activity;
        }
        // The old ad is destroyed and its view taken off before vivoBannerAd is overwritten by a
        // new one.
        if (vivoBannerAd != null) {
            vivoBannerAd.destroy();
            mAdContainer.removeAllViews();
        }
        if (mAdParentContainer == null) {
            mAdParentContainer = new RelativeLayout(mActivity);
        }

        // Built only once per Banner instance, so addContentView runs once and later loads reuse
        // the same container.
        if (mAdContainer == null) {
            mAdContainer = new FrameLayout(mActivity);
            RelativeLayout.LayoutParams bannerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            bannerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            mAdContainer.setLayoutParams(bannerParams);
            mAdParentContainer.addView(mAdContainer, bannerParams);
            // The parent fills the whole content area, so ALIGN_PARENT_BOTTOM places the banner at
            // the bottom of the screen, above the existing content.
            mActivity.addContentView(mAdParentContainer, new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        }
        BannerAdParams.Builder builder = new BannerAdParams.Builder(POS_ID);
        // The SDK swaps in a new creative every 30 seconds while the banner stays up.
        builder.setRefreshIntervalSeconds(30);
        builder.setBackUrlInfo(new BackUrlInfo("", "我是Banner的 btn_Name"));
        adParams = builder.build();
        vivoBannerAd = new VivoBannerAd(mActivity, adParams, adListener);
        View adView = vivoBannerAd.getAdView();
        // If the SDK returns no view yet, nothing is added and the container stays empty.
        if (adView != null) {
            mAdContainer.addView(adView);
        }
    }

    private IAdListener adListener = new IAdListener() {
        @Override
        public void onAdShow() {
            Log.d(TAG, "onAdShow: Bottom");
            //广告展示回调
        }

        @Override
        public void onAdReady() {
            Log.d(TAG, "onAdReady: Bottom");
            //广告物料准备完毕回调
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            Log.d(TAG, "reason: Bottom" + vivoAdError);
            //当广告物料准备失败时回调
        }

        @Override
        public void onAdClick() {
            Log.d(TAG, "onAdClick: Bottom");
            //当广告点击时回调

        }

        @Override
        public void onAdClosed() {
            Log.d(TAG, "onAdClosed: Bottom");
            //广告被关闭的回调
        }
    };
}
