/*
 * Result wrapper whose BaseResult payload is an ArrayList of BrandMainImageModel entries.
 */
package com.jalsalia.vshhc.sale.model.response;

import com.synerel.sdk.api.BaseResult;
import com.jalsalia.vshhc.sale.model.BrandMainImageModel;

import java.util.ArrayList;

public class BrandMainImageResult extends BaseResult<ArrayList<BrandMainImageModel>> {

}
