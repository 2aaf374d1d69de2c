package com.jalsalia.vshhc.base.model;

import java.io.Serializable;

/**
 * Both fields are null until assigned. No serialVersionUID is declared.
 */
public class ShareUrlModel implements Serializable {
    /**
     * 分享链接中的参数 gid、brandId
     */
    public String gid;
    public String brandId;
}
