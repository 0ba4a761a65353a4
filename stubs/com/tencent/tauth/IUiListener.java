package com.tencent.tauth;

/**
 * Stand-in for the QQ SDK: the answer to a login.
 */
public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError uiError);

    void onCancel();
}
