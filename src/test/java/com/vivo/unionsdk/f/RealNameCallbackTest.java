/*
 * Drives RealNameCallback through a RealNameTask and a RealNameHelper, built on a LoginSession for
 * a given AuthState. The session's account callback writes login or cancel into answers. Five
 * lookups run, each on a fresh chain, and the assertions then read what RealNameHelper and
 * CommandClient logged and what the callback heard across all five.
 */
package com.vivo.unionsdk.f;

import static org.junit.Assert.assertEquals;

import com.vivo.unionsdk.e.AuthState;
import com.vivo.unionsdk.e.LoginSession;
import com.vivo.unionsdk.e.RealNameAuthState;
import com.vivo.unionsdk.open.VivoAccountCallback;

import demo.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RealNameCallbackTest {
    private final List<String> answers = new ArrayList<>();

    private RealNameCallback callbackFor(AuthState state) {
        LoginSession session = new LoginSession(state, new VivoAccountCallback() {
            @Override
            public void onVivoAccountLogin(String userName, String openId, String authToken) {
                answers.add("login");
            }

            @Override
            public void onVivoAccountLoginCancel() {
                answers.add("cancel");
            }
        });
        return new RealNameCallback(new RealNameTask(new RealNameHelper(session), RuntimeEnvironment.getApplication()));
    }

    @Test
    public void realNameLookupGivesItsCodeOrTheJumpCommand() {
        // The lookups differ in the AuthState kind, its flag and the arguments passed on success,
        // plus one failure.
        callbackFor(new RealNameAuthState(true)).onGetRealNameInfoSucc(true, 18);
        callbackFor(new RealNameAuthState(true)).onGetRealNameInfoSucc(false, 0);
        callbackFor(new RealNameAuthState(false)).onGetRealNameInfoSucc(false, 0);
        callbackFor(new AuthState()).onGetRealNameInfoSucc(false, 0);
        callbackFor(new RealNameAuthState(false)).onGetRealNameInfoFailed();
        // Five lookups yield only three notifyResult lines and three answers, and exactly one jump
        // command reaches the server.
        assertEquals(Arrays.asList("notifyResult 0", "notifyResult 4", "notifyResult 3"), Host.logs("RealNameHelper"));
        assertEquals(Arrays.asList("login", "cancel", "cancel"), answers);
        assertEquals(Arrays.asList("sendCommandToServer demo.game JumpCommand 53 {from=7}"), Host.logs("CommandClient"));
    }
}
