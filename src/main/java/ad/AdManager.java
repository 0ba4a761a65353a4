/*
 * Lazily created singleton that routes ad requests from the app to the ad helpers. init sets up
 * the SDK once with the Application. Each load method then hands the Activity and placement id to
 * the Banner, Interstitial or RewardVideo singleton, or starts SplashActivity. Only the reward
 * video is gated on permissions.
 */
package ad;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.util.Log;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.util.VOpenLog;

public class AdManager {
    private static AdManager instance;

    /**
     * Creates the instance on the first call and returns that same object afterwards.
     */
    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public void init(Context context) {
        // The context is cast to Application, so callers must pass the Application object itself;
        // passing an Activity throws ClassCastException.
        VivoAdManager.getInstance().init((Application) context, "YOUR_VIVO_APP_ID");
        //设置是否修复底部虚拟按键遮挡广告
        VivoAdManager.getInstance().repairNavigationBar(true);

        //设置sdk日志开关
        VOpenLog.setEnableLog(true);
    }

    public void initAds(Activity mActivity) {

    }

    public void loadSplash(Activity activity){
        // The splash ad is loaded inside the started activity's onCreate, not here.
        activity.startActivity(new Intent(activity, SplashActivity.class));
    }

    /**
     * True only when WRITE_EXTERNAL_STORAGE is granted and, below API 29 (Q), READ_PHONE_STATE as
     * well. For example, API 28 with storage granted but no phone state gives false, while API 30
     * with storage granted gives true.
     */
    private boolean hasNecessaryPMSGranted(Context ctx){
        return ActivityCompat.checkSelfPermission(ctx, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || ActivityCompat.checkSelfPermission(ctx, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED);

    }

    // 激励视频广告
    public void loadRewardVideo(Activity activity, String posId) {
        if(this.hasNecessaryPMSGranted(activity)){
            RewardVideo.getInstance().loadRewardVideo(activity, posId);
        }
        else {
            // Permissions are not requested here, and no result is sent back to the caller.
            Log.i("loadRewardVideo", "权限错误");
        }
    }

    //插屏广告
    public void loadInterstitial(Activity activity) {
        Interstitial.getInstance().loadInterstitial(activity);
    }

    // banner 广告
    public void loadBanner(Activity activity, String posId) {
        Banner.getInstance().loadBanner(activity, posId);
    }

    public void closeBanner() {
        Banner.getInstance().closeBanner();
    }

    // 全屏视频广告
    public void loadFullScreenVideo(Activity activity, String posId) {
        // The full-screen video uses the Interstitial helper rather than a separate class.
        Interstitial.getInstance().loadFullScreenVideo(activity, posId);
    }
}
