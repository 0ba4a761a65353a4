/*
 * Nothing is fetched or drawn in this stub: loadVideoAd just runs loadAd, and both show calls only
 * log and report onAdShow, loaded or not.
 */
package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;
import android.util.Log;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

/**
 * Stand-in for vivo's interstitial ad, image or full-screen video form: no network and no real
 * ads; showing logs what is shown.
 */
public class UnifiedVivoInterstitialAd {
    private static final String TAG = "UnifiedVivoInterstitialAd";
    private final Activity activity;
    private final UnifiedVivoInterstitialAdListener listener;
    private final AdParams adParams;

    public UnifiedVivoInterstitialAd(Activity activity, UnifiedVivoInterstitialAdListener listener,
                                     AdParams adParams) {
        this.activity = activity;
        this.listener = listener;
        this.adParams = adParams;
    }

    public void loadAd() {
        VivoAdManager.getInstance().answerLoad(activity, adParams.getPositionId(), listener::onAdReady,
                () -> listener.onAdFailed(new VivoAdError(402, "SDK not initialised")));
    }

    public void loadVideoAd() {
        loadAd();
    }

    public void showAd() {
        Log.i(TAG, "shown interstitial " + adParams.getPositionId());
        listener.onAdShow();
    }

    public void showVideoAd(Activity activity) {
        Log.i(TAG, "shown full-screen video " + adParams.getPositionId());
        listener.onAdShow();
    }
}
