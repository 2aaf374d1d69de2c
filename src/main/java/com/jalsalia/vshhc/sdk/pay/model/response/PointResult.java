/*
 * Typed response for the points lookup, holding a list of PointModel entries.
 */
package com.jalsalia.vshhc.sdk.pay.model.response;

import com.synerel.sdk.api.BaseResult;

import java.util.ArrayList;

public class PointResult extends BaseResult<ArrayList<PointModel>>{
}
