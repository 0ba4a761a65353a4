/*
 * Checks the ad paths from the script's JSBridge calls down to the ad classes, with Robolectric as
 * the phone. Most tests start the launcher with Host.start, which resets the ad singletons and
 * grants the permissions. They then make their JSBridge calls, run the main looper with Host.idle,
 * and read the outcome from the logs Host collects by tag or from the activity's views.
 * AdsClosedApplication runs one test with a config that closes the ads.
 */
package ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import demo.GameApplication;
import demo.Host;
import demo.JSBridge;
import demo.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * The application of a build whose config.properties closes the ads.
     */
    public static class AdsClosedApplication extends GameApplication {
        @Override
        public void onCreate() {
            // The context class loader is swapped only around super.onCreate, so the config load
            // there reads the fixed text below; the finally block restores the real loader even if
            // start-up throws.
            Thread thread = Thread.currentThread();
            ClassLoader loader = thread.getContextClassLoader();
            thread.setContextClassLoader(new ClassLoader(loader) {
                @Override
                public InputStream getResourceAsStream(String name) {
                    // Every resource name gets these same bytes: a config with channelId vivo and
                    // isCloseAd 1.
                    return new ByteArrayInputStream("channelId=vivo\nisCloseAd=1\n".getBytes());
                }
            });
            try {
                super.onCreate();
            } finally {
                thread.setContextClassLoader(loader);
            }
        }
    }

    /**
     * showAdSplash does not show the ad in place but starts SplashActivity. The helper checks that
     * intent, builds the activity from it and runs the looper so the ad can load and show.
     */
    private static SplashActivity openSplash(MainActivity activity) {
        JSBridge.showAdSplash();
        Host.idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        Host.idle();
        return splash;
    }

    /**
     * Keeps only the lines the reward video sends to the engine, in the order logged: the
     * onRewardVideoLoad notice and the CallBackToJS answers of showAdReward.
     */
    private static List<String> rewardAnswers() {
        List<String> answers = new ArrayList<>();
        for (String line : Host.logs("ConchJNI", "ExportJavaFunction")) {
            if (line.contains("showAdReward") || line.contains("onRewardVideoLoad")) {
                answers.add(line);
            }
        }
        return answers;
    }

    private static List<View> adViews(Activity activity) {
        ArrayList<View> views = new ArrayList<>();
        // Banners are found by the text Ad in their views; findViewsWithText matches contained
        // text and ignores case.
        activity.getWindow().getDecorView().findViewsWithText(views, "Ad", View.FIND_VIEWS_WITH_TEXT);
        return views;
    }

    @Test
    public void splashAdShowsAndFinishesWhenDismissedAndBlocksBack() {
        MainActivity activity = Host.start();
        SplashActivity splash = openSplash(activity);
        assertTrue(Host.logs("VivoSplashAd").contains("shown splash YOUR_SPLASH_POS_ID"));
        assertTrue(splash.isFinishing());
        // A second SplashActivity that is only created, and never shows an ad, must swallow Back:
        // onKeyDown returns true and the activity stays.
        SplashActivity waiting = Robolectric.buildActivity(SplashActivity.class).create().get();
        assertTrue(waiting.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(waiting.isFinishing());
    }

    @Test
    public void needStatisticsUntilTheFirstStartWithSdkInitOrTheSecondWithout() {
        ActivityController<SplashActivity> controller =
                Robolectric.buildActivity(SplashActivity.class).create();
        SplashActivity splash = controller.get();
        assertTrue(splash.needStatistics(true));
        controller.start();
        // After the first start the flag decides: with true, statistics are no longer needed; with
        // false, they still are until the next start.
        assertFalse(splash.needStatistics(true));
        assertTrue(splash.needStatistics(false));
        controller.stop().restart();
        assertFalse(splash.needStatistics(false));
    }

    @Test
    public void rewardVideoLoadsPlaysAndAnswersTheScript() {
        Host.start();
        JSBridge.hideSplash();
        JSBridge.setRewardVideoName("revive");
        JSBridge.showAdReward("42");
        Host.idle();
        assertTrue(Host.logs("UnifiedVivoRewardVideoAd").contains("shown 42"));
        // The load notice comes first with an empty argument, then the answers 1 and 3, in that
        // order.
        assertEquals(Arrays.asList("RunJS NativeBrige.onRewardVideoLoad('');",
                "CallBackToJS demo.JSBridge.showAdReward 1", "CallBackToJS demo.JSBridge.showAdReward 3"),
                rewardAnswers());
    }

    @Test
    public void rewardVideoWithoutPermissionsAsksForNoAd() {
        // Built without Host.start, so no permission is granted; nothing may be loaded and the
        // script gets no answer.
        Robolectric.buildActivity(MainActivity.class).setup();
        JSBridge.showAdReward("42");
        Host.idle();
        for (String line : Host.logs("VivoAdManager")) {
            assertFalse(line.startsWith("load"));
        }
        assertEquals(Arrays.asList(), rewardAnswers());
    }

    @Test
    public void fullScreenVideoShowsForItsPosition() {
        Host.start();
        JSBridge.showAdFullScreen("77");
        Host.idle();
        assertTrue(Host.logs("UnifiedVivoInterstitialAd").contains("shown full-screen video 77"));
    }

    @Test
    public void interstitialLoadsAndShows() {
        Host.start();
        JSBridge.showAdInteraction();
        Host.idle();
        assertTrue(Host.logs("UnifiedVivoInterstitialAd").contains("shown interstitial YOUR_INTERSTITIAL_POS_ID"));
    }

    @Test
    public void bannerSitsAtTheBottomOnceAndCloses() {
        MainActivity activity = Host.start();
        JSBridge.setBannerName("home");
        JSBridge.showAdBanner("55");
        // Shown twice for the same position, to check that only one banner ends up in the window.
        JSBridge.showAdBanner("55");
        Host.idle();
        List<View> banners = adViews(activity);
        assertEquals(1, banners.size());
        assertEquals(1, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
        View container = (View) banners.get(0).getParent();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) container.getLayoutParams();
        // The banner's container is pinned to the bottom of its RelativeLayout parent.
        assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        JSBridge.closeAdBanner();
        Host.idle();
        assertEquals(0, adViews(activity).size());
    }

    @Test
    @Config(application = AdsClosedApplication.class)
    public void closedAdsAnswerFailure() {
        MainActivity activity = Host.start();
        JSBridge.showAdReward("42");
        JSBridge.showAdBanner("55");
        Host.idle();
        // With the ads closed, the SDK is never initialised and the reward call fails at once with
        // 3 and no load notice. No banner appears, and the splash finishes straight away.
        assertFalse(Host.logs("VivoAdManager").contains("init YOUR_VIVO_APP_ID"));
        assertEquals(Arrays.asList("CallBackToJS demo.JSBridge.showAdReward 3"), rewardAnswers());
        assertEquals(0, adViews(activity).size());
        assertTrue(openSplash(activity).isFinishing());
    }
}
