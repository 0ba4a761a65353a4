/*
 * Nothing is fetched or drawn in this stub: a ready load presents, then posts dismissal to the
 * main looper, and close only logs.
 */
package com.vivo.mobilead.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.manager.VivoAdManager;

/**
 * Stand-in for vivo's splash ad: no network and no real ad. A loaded ad presents, then dismisses,
 * on the main looper.
 */
public class VivoSplashAd {
    private final Activity activity;
    private final SplashAdListener listener;
    private final SplashAdParams adParams;

    public VivoSplashAd(Activity activity, SplashAdListener listener, SplashAdParams adParams) {
        this.activity = activity;
        this.listener = listener;
        this.adParams = adParams;
    }

    public void loadAd() {
        VivoAdManager.getInstance().answerLoad(activity, adParams.getPositionId(), () -> {
            Log.i("VivoSplashAd", "shown splash " + adParams.getPositionId());
            listener.onADPresent();
            new Handler(Looper.getMainLooper()).post(listener::onADDismissed);
        }, () -> listener.onNoAD(new AdError(402, "SDK not initialised")));
    }

    public void close() {
        Log.i("VivoSplashAd", "close " + adParams.getPositionId());
    }
}
