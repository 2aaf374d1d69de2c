/*
 * A page extra carrying the brand list models and the selected brand sn strings, plus mPageTag.
 */
package com.jalsalia.vshhc.base.model.page;

import com.jalsalia.vshhc.base.network.results.BrandListModel;

import java.util.List;

public class BrandDrawerLayoutExtra extends BaseExtra {
    public List<BrandListModel> mBrandListModels;
    public List<String> mSelectedBrandSn;
}
