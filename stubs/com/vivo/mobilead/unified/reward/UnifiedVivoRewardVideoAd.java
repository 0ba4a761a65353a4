/*
 * No video plays in this stub: showAd reports onAdShow at once, then one posted task reports start
 * and completion to any media listener and closes, loaded or not.
 */
package com.vivo.mobilead.unified.reward;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;

/**
 * Stand-in for vivo's reward video ad: no network and no real video. Once shown, the video
 * starts, completes and closes on the main looper.
 */
public class UnifiedVivoRewardVideoAd {
    private final Activity activity;
    private final AdParams adParams;
    private final UnifiedVivoRewardVideoAdListener listener;
    private MediaListener mediaListener;

    public UnifiedVivoRewardVideoAd(Activity activity, AdParams adParams,
                                    UnifiedVivoRewardVideoAdListener listener) {
        this.activity = activity;
        this.adParams = adParams;
        this.listener = listener;
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void loadAd() {
        VivoAdManager.getInstance().answerLoad(activity, adParams.getPositionId(), listener::onAdReady,
                () -> listener.onAdFailed(new VivoAdError(402, "SDK not initialised")));
    }

    public void showAd(Activity activity) {
        Log.i("UnifiedVivoRewardVideoAd", "shown " + adParams.getPositionId());
        listener.onAdShow();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (mediaListener != null) {
                mediaListener.onVideoStart();
                mediaListener.onVideoCompletion();
            }
            listener.onAdClose();
        });
    }
}
