/*
 * BaseResult whose data is the list of per-product status entries.
 */
package com.jalsalia.vshhc.base.network.results;

import com.synerel.sdk.api.BaseResult;

import java.util.ArrayList;

public class AgioSectionalInfoResult extends BaseResult<ArrayList<AgioSectionalInfo>> {
}
