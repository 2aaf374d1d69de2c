/*
 * Plain holder of five string fields that describe a share result.
 */
package com.jalsalia.purchase.shareagent.model.entity;

public class ShareResultPropety {
    public String page_origin;
    public String share_status;
    public String share_platform_id;
    public String return_results;
    public String platform_version;
}
