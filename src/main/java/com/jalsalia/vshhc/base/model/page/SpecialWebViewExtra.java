/*
 * A page extra declaring four strings on one line; all of them are null by default.
 */
package com.jalsalia.vshhc.base.model.page;

public class SpecialWebViewExtra extends BaseExtra {
    public String status, url, htmlContent, sizeMappingPicture;
}
