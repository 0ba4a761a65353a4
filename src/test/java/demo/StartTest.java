/*
 * Checks the launcher's start and the script's control of the loading screen, the toast and
 * opening a link. The results are read from the dialog's views, the logs and the shadow activity.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import demo.utils.ConfigHelper;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void startLoadsTheConfigShowsTheLoadingScreenAndAsksForPermissions() {
        MainActivity activity = Host.start();
        assertEquals("vivo", ConfigHelper.channelId);
        assertTrue(Host.logs("VivoAdManager").contains("init YOUR_VIVO_APP_ID"));
        assertTrue(MainActivity.mSplashDialog.isShowing());
        assertTrue(Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions)
                .containsAll(Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECORD_AUDIO)));
    }

    @Test
    public void loadingScreenShowsTheTipForThePercentInTheScriptsColors() throws Exception {
        Host.start();
        // The text is reached by walking the dialog: the content frame, then SplashDialog's root
        // layout, then its only child.
        ViewGroup content = MainActivity.mSplashDialog.findViewById(android.R.id.content);
        ViewGroup root = (ViewGroup) content.getChildAt(0);
        TextView text = (TextView) root.getChildAt(0);
        JSBridge.setTips(new JSONArray("[\"first\",\"second\"]"));
        // 10.9 shows as 10; with two tips, 10 * 2 / 100 = 0 picks first.
        JSBridge.loading(10.9);
        Host.idle();
        assertEquals("first 10%", text.getText().toString());
        // 60 * 2 / 100 = 1 picks second.
        JSBridge.loading(60);
        JSBridge.setFontColor("#FF0000");
        JSBridge.bgColor("#00FF00");
        Host.idle();
        assertEquals("second 60%", text.getText().toString());
        assertEquals(Color.RED, text.getCurrentTextColor());
        assertEquals(Color.GREEN, ((ColorDrawable) root.getBackground()).getColor());
        // 100 * 2 / 100 = 2 is clamped to the last index, so second stays.
        JSBridge.loading(100);
        JSBridge.showTextInfo(false);
        Host.idle();
        assertEquals("second 100%", text.getText().toString());
        assertEquals(View.INVISIBLE, text.getVisibility());
    }

    @Test
    public void hideSplashClosesTheLoadingScreenAndOpensTheWayToTheScript() {
        Host.start();
        // With isInit false the early call is dropped. hideSplash then opens the way and first
        // sends the channel id and the version notice.
        JSBridge.isInit = false;
        JSBridge.androidCallJs("early", "dropped");
        JSBridge.hideSplash();
        Host.idle();
        // The quote and the backslash come out escaped in the RunJS line.
        JSBridge.androidCallJs("onX", "a'b\\c");
        assertFalse(MainActivity.mSplashDialog.isShowing());
        assertEquals(Arrays.asList("RunJS NativeBrige.onNativeChannelIdGet('vivo');",
                "RunJS NativeBrige.onNitiveVersionNew('1');", "RunJS NativeBrige.onX('a\\'b\\\\c');"),
                Host.logs("ConchJNI"));
    }

    @Test
    public void toastTipAndUrl() {
        MainActivity activity = Host.start();
        // No looper turn is needed before reading the toast, because the call runs on the main
        // thread, where runOnUiThread acts at once.
        JSBridge.showToastTip("hello");
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
        JSBridge.goToUrl("https://example.com/page");
        // goToUrl starts an ACTION_VIEW intent on the given address.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("https://example.com/page"), intent.getData());
    }
}
