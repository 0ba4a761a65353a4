package com.vivo.unionsdk.e;

/**
 * Stand-in for vivo's account SDK: a login at its real-name step.
 */
public class RealNameAuthState extends AuthState {
    private final boolean mustVerify;

    public RealNameAuthState(boolean mustVerify) {
        this.mustVerify = mustVerify;
    }

    public boolean isMustVerify() {
        return mustVerify;
    }
}
