/*
 * Carries one login flag for web-view script models.
 */
package com.jalsalia.vshhc.base.webview.jsmodel;

public class JsLoginInfo {
    private static final long serialVersionUID = 4121043923219101L;

    private boolean isLogin;

    /**
     * login must be non-null, because unboxing null throws.
     */
    public void setLogin(Boolean login) {
        isLogin = login;
    }

    public boolean getisLogin() {
        return isLogin;
    }


}
