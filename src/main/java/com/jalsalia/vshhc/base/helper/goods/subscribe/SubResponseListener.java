/*
 * Callback that hands a SparseArray of SubProduct entries to a listener.
 */
package com.jalsalia.vshhc.base.helper.goods.subscribe;

import android.util.SparseArray;

public interface SubResponseListener {
	void notifyDataResponse(SparseArray<SubProduct> subSparseArry);
}
