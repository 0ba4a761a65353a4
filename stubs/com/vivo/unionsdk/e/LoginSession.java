package com.vivo.unionsdk.e;

import com.vivo.unionsdk.open.VivoAccountCallback;

/**
 * Stand-in for vivo's account SDK: one login of the test account, answered through the
 * registered account callback.
 */
public class LoginSession {
    private final AuthState state;
    private final VivoAccountCallback callback;

    public LoginSession(AuthState state, VivoAccountCallback callback) {
        this.state = state;
        this.callback = callback;
    }

    public AuthState getState() {
        return state;
    }

    public void finish(boolean signedIn) {
        if (signedIn) {
            callback.onVivoAccountLogin("test_user", "test_open_id", "test_auth_token");
        } else {
            callback.onVivoAccountLoginCancel();
        }
    }
}
