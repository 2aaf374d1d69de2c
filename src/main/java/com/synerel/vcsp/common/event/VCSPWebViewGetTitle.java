package com.synerel.vcsp.common.event;

import java.io.Serializable;

/**
 * The title a page reports, for the screen that shows it.
 */
public class VCSPWebViewGetTitle implements Serializable {
    public String title;

    public VCSPWebViewGetTitle(String title) {
        this.title = title;
    }
}
