/*
 * Session callback that reloads the coupon list of a goods detail page after a login attempt.
 */
package com.jalsalia.vshhc.sale.fragment;

import androidx.annotation.Nullable;

import com.synerel.sdk.session.Session;
import com.synerel.sdk.session.control.callback.SessionCallback;
import com.synerel.sdk.session.model.entity.UserEntity;
import com.jalsalia.vshhc.sale.model.V2GoodsDetail;

class V2GoodDetailLoginCallback implements SessionCallback {

	final V2GoodDetailContentFragment v2GoodDetailContentFragment;
	final V2GoodsDetail v2GoodDetail;

	V2GoodDetailLoginCallback(V2GoodDetailContentFragment v2GoodDetailContentFragment, V2GoodsDetail v2GoodDetail){
		this.v2GoodDetailContentFragment = v2GoodDetailContentFragment;
		this.v2GoodDetail = v2GoodDetail;
	}

	@Override
	public void callback(@Nullable UserEntity userEntity) {
		// The passed user entity is ignored and the live session decides, so nothing reloads while
		// the session is still logged out.
		if (Session.isLogin()) {
			v2GoodDetailContentFragment.loadCouponList(v2GoodDetail.baseInfo.goodsId);
		}
	}
}
