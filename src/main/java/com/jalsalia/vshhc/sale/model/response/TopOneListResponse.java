/*
 * Wraps goodsTopList, a list of TopInfo entries.
 */
package com.jalsalia.vshhc.sale.model.response;

import com.jalsalia.vshhc.sale.model.TopInfo;

import java.util.List;

public class TopOneListResponse {

    public List<TopInfo> goodsTopList;
}
