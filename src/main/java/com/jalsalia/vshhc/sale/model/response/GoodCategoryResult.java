/*
 * Result wrapper whose payload is an ArrayList of CategoryModel directly, with no enclosing
 * object.
 */
package com.jalsalia.vshhc.sale.model.response;

import com.synerel.sdk.api.BaseResult;

import java.util.ArrayList;

public class GoodCategoryResult extends BaseResult<ArrayList<CategoryModel>> {


}
