/*
 * A page extra carrying only mUsername, besides the inherited mPageTag.
 */
package com.jalsalia.vshhc.base.model.page;

public class RegisterPasswordExtra extends BaseExtra {
    public String mUsername;
}
