/*
 * Settings passed to every bindView call; holders read the Glide flag or the scheme from it.
 */
package com.jalsalia.vshhc.sale.holder;

import com.jalsalia.vshhc.base.model.Scheme;

public class MainAdapterExtra {
    /**
     * 对于部分页面兼容glide
     */
    public boolean needCompatGlide;
    public Scheme scheme;

    public String title;
}
