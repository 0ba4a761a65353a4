package com.vivo.mobilead.banner;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VivoAdError;

/**
 * Stand-in for vivo's banner ad: no network and no real ads. Once the SDK is initialised, its view
 * is a plain solid bar with the word "Ad", which destroy takes off the screen; before, it has none
 * and the load fails.
 */
public class VivoBannerAd {
    private static final String TAG = "VivoBannerAd";
    private final BannerAdParams adParams;
    private TextView adView;

    public VivoBannerAd(Activity activity, BannerAdParams adParams, IAdListener listener) {
        this.adParams = adParams;
        VivoAdManager.getInstance().answerLoad(activity, adParams.getPositionId(), () -> {
            listener.onAdReady();
            listener.onAdShow();
        }, () -> listener.onAdFailed(new VivoAdError(402, "SDK not initialised")));
        if (VivoAdManager.getInstance().isReady(activity)) {
            adView = new TextView(activity);
            adView.setText("Ad");
            adView.setTextColor(Color.WHITE);
            adView.setBackgroundColor(Color.rgb(0x15, 0x65, 0xC0));
            adView.setGravity(Gravity.CENTER);
            adView.setMinimumWidth(600);
            adView.setMinimumHeight(100);
            Log.i(TAG, "shown banner " + adParams.getPositionId());
        }
    }

    public View getAdView() {
        return adView;
    }

    /**
     * Takes the ad's view off the screen.
     */
    public void destroy() {
        Log.i(TAG, "destroy " + adParams.getPositionId());
        if (adView != null && adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
    }
}
