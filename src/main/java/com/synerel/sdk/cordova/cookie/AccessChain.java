package com.synerel.sdk.cordova.cookie;

import android.content.Context;

import com.synerel.sdk.cordova.net.SessionResult;

/**
 * One link of the cookie lookup chain. A link that cannot answer hands the lookup to the next;
 * what a later link finds is saved back into the links before it.
 */
public abstract class AccessChain {
    private AccessChain rear;
    private AccessChain front;

    public void setRear(AccessChain rear) {
        this.rear = rear;
        rear.front = this;
    }

    public void accessChain(Context context, String token, ICookiesAccessCallback callback) {
        if (!access(context, token, callback)) {
            if (rear != null) {
                rear.accessChain(context, token, callback);
            } else {
                callback.fail();
            }
        }
    }

    protected void saveChain(Context context, String token, SessionResult sessionResult) {
        save(context, token, sessionResult);
        if (front != null) {
            front.saveChain(context, token, sessionResult);
        }
    }

    public void clearChain(Context context) {
        clear(context);
        if (rear != null) {
            rear.clearChain(context);
        }
    }

    /** @return true when this link answered the callback */
    protected abstract boolean access(Context context, String token, ICookiesAccessCallback callback);

    protected abstract void save(Context context, String token, SessionResult sessionResult);

    protected abstract void clear(Context context);
}
