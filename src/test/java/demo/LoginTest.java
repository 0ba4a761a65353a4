/*
 * Checks each login path end to end: start the launcher, make the JSBridge call, run the main
 * looper so the SDK's callback fires, then read the script's answer from the CallBackToJS log.
 */
package demo;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Test
    public void channelLoginPassesTheRealNameStepAndAnswersTheOpenId() {
        Host.start();
        JSBridge.channelLogin();
        Host.idle();
        // The channel login answers with the openId alone.
        assertEquals(Arrays.asList("test_open_id"), Host.answers("channelLogin"));
    }

    @Test
    public void qqLoginAnswersTheAccount() {
        Host.start();
        JSBridge.qqLogin();
        Host.idle();
        assertEquals(Arrays.asList("{\"ret\":0,\"openid\":\"TEST_QQ_OPENID\",\"access_token\":\"TEST_QQ_ACCESS_TOKEN\","
                + "\"expires_in\":7776000}"), Host.answers("qqLogin"));
    }
}
