/*
 * Generic result wrapper whose payload is a plain List of strings.
 */
package com.jalsalia.vshhc.sale.model.response;

import com.synerel.sdk.api.BaseResult;

import java.util.List;

public class ListStringResult extends BaseResult<List<String>> {


}
