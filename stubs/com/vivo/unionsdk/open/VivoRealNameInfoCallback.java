package com.vivo.unionsdk.open;

/**
 * Stand-in for vivo's account SDK: the answer of the real-name lookup.
 */
public interface VivoRealNameInfoCallback {
    void onGetRealNameInfoSucc(boolean isRealName, int age);

    void onGetRealNameInfoFailed();
}
