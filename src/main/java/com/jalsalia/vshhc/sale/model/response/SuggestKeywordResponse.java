/*
 * Wraps suggestKeywordList, a list of SuggestModel entries.
 */
package com.jalsalia.vshhc.sale.model.response;

import com.jalsalia.vshhc.sale.model.SuggestModel;

import java.util.List;

public class SuggestKeywordResponse {

    public List<SuggestModel> suggestKeywordList;
}
