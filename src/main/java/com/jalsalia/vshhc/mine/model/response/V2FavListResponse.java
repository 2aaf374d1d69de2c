/*
 * Payload holding the list of FavModel favorite brand entries.
 */
package com.jalsalia.vshhc.mine.model.response;

import com.jalsalia.vshhc.mine.model.model.FavModel;

import java.util.List;

public class V2FavListResponse {
    public List<FavModel> list;
}
