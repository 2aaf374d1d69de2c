// Stands in for the QQ connect SDK (com.tencent.tauth), which no registry serves: the listener of a QQ call.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError e);

    void onCancel();
}
