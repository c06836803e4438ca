/*
 * Stand-in for the QQ open SDK (not obtainable here): the listener a QQ login or share answers.
 * Only the members the app calls.
 */
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
