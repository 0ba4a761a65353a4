package com.vivo.unionsdk.open;

/**
 * Stand-in for vivo's account SDK: the answer to a login.
 */
public interface VivoAccountCallback {
    void onVivoAccountLogin(String userName, String openId, String authToken);

    void onVivoAccountLoginCancel();
}
