/*
 * Payload holding the list of FollowableModel brands that can be followed.
 */
package com.jalsalia.vshhc.mine.model.response;

import com.jalsalia.vshhc.mine.model.model.FollowableModel;

import java.util.List;

public class V2FollowableBrandListResponse {
    public List<FollowableModel> list;
}
