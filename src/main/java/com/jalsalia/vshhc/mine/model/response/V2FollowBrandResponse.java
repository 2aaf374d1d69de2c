/*
 * Payload holding a plain list of strings for followed brands.
 */
package com.jalsalia.vshhc.mine.model.response;

import java.util.List;

public class V2FollowBrandResponse {
    public List<String> list;
}
