/*
 * Carries the shared content's type as one public field.
 */
package com.jalsalia.vshhc.base.webview.jsmodel;

public class JsShareInfo {
    /**
     * 分享内容的类型
     */
    public String type;
}
