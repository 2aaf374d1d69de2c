/*
 * Base request with integer width and height fields added.
 */
package com.jalsalia.vshhc.mine.model.request;

import com.jalsalia.vshhc.base.network.params.BaseRequest;

public class GetUserIconRequest extends BaseRequest {

    public int width;
    public int height;
}
