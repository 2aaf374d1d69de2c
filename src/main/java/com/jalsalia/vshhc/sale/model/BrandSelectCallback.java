/*
 * Callback that receives a brand selection as result strings, brand names and brand models keyed
 * by string.
 */
package com.jalsalia.vshhc.sale.model;

import com.jalsalia.vshhc.base.network.results.BrandListModel;

import java.util.List;
import java.util.Map;

public interface BrandSelectCallback {
    void onCallBack(List<String> result, List<String> brandNames, Map<String,BrandListModel> brandModelsMap);
}
