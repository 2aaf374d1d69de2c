package com.jalsalia.purchase.shareagent.control.callback;

/**
 * The answer to a share request: status 0 is success, any other value a failure, with the data.
 */
public interface IRequestCallBack<T> {
    void onResponse(int status, T data);
}
