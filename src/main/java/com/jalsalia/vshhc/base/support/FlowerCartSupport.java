/*
 * Implements the cart SDK's callbacks with app screens: progress uses the shared dialog, while
 * home, pay success and city reset open app activities, and warehouse lookups read AppConfig. A
 * product detail request becomes a V2GoodDetailExtra handed to MineController. The three-argument
 * variant also marks the cart as the page source and takes a makeUp flag from the goods object.
 */
package com.jalsalia.vshhc.base.support;

import android.content.Context;
import android.content.Intent;

import com.synerel.sdk.cart.model.IGoods;
import com.synerel.sdk.cart.model.entity.cart.GoodsModel;
import com.synerel.sdk.cart.model.entity.cart.SizeInfo;
import com.synerel.sdk.custom.DefaultCartSupport;
import com.synerel.sdk.custom.ISDKPageExtra;
import com.jalsalia.vshhc.base.constants.AppConfig;
import com.jalsalia.vshhc.base.model.page.V2GoodDetailExtra;
import com.jalsalia.vshhc.base.widget.SimpleProgressDialog;
import com.jalsalia.vshhc.mine.controller.MineController;
import com.jalsalia.vshhc.sale.activity.V2MainActivity;
import com.jalsalia.vshhc.sale.activity.WarePopActivity1;
import com.jalsalia.vshhc.sale.model.GoodList;
import com.jalsalia.vshhc.sdk.pay.activity.PaySuccessActivity;

/**
 * 购物车SDK支持类
 */
public class FlowerCartSupport extends DefaultCartSupport {

	@Override
	public void showProgress(Context context) {
		SimpleProgressDialog.show(context);
	}

	@Override
	public void hideProgress(Context context) {
		SimpleProgressDialog.dismiss();
	}

	@Override
	public void goHome(Context context) {
		if (context != null) {
			Intent intent = new Intent();
			intent.setClass(context, V2MainActivity.class);
			context.startActivity(intent);
		}
	}

	@Override
	public <T extends ISDKPageExtra> void goHome(Context context, T extraData) {
		if (context != null) {
			Intent intent = new Intent();
			intent.setClass(context, V2MainActivity.class);
			intent.putExtra("sdk_page_extra_data", extraData);
			context.startActivity(intent);
		}
	}

	@Override
	public String getWarehouse() {
		return AppConfig.getWareHouse();
	}

	/**
	 * The context is ignored, so both overloads return the same AppConfig value.
	 */
	@Override
	public String getWarehouse(Context context) {
		return AppConfig.getWareHouse();
	}

	@Override
	public void onPaySuccess(Context context) {
		Intent intent = new Intent();
		intent.setClass(context, PaySuccessActivity.class);
		// NEW_TASK lets the start succeed even when context is not an Activity, such as an
		// application context.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	@Override
	public void goResetCity(Context context) {
		Intent intent = new Intent(context, WarePopActivity1.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/**
	 * 跳转置商品详情页
	 */
	@Override
	public void showProductDetail(Context context, String skuId) {
		GoodList toshow = new GoodList();
		toshow.productId = skuId;
		V2GoodDetailExtra extra = new V2GoodDetailExtra();
		// Only the id is set on the extra; pageFrom and makeUp are left unset.
		extra.goodsId = skuId;
		MineController.gotoGoodDetailPage(context, extra);
	}

	/**
	 * 跳转置商品详情页
	 */
	@Override
	public void showProductDetail(Context context, String skuId, Object goods) {
		// Starts false, so null goods or an unrecognised type open the page without makeUp.
		// GoodsModel is tested first, so it stays false even if it also matches a later branch. A
		// SizeInfo with makeUp true yields true.
		boolean isUpMake = false;
		if (goods != null) {
			if (goods instanceof GoodsModel) {
				// GoodsModel 保持 makeUp 为 false
			} else if (goods instanceof SizeInfo) {
				isUpMake = ((SizeInfo) goods).makeUp;
			} else if (goods instanceof IGoods) {
				isUpMake = ((IGoods) goods).isMakeUp();
			}
		}

		V2GoodDetailExtra extra = new V2GoodDetailExtra();
		// Tags the request as coming from the cart, which the two-argument overload does not do.
		extra.pageFrom = MineController.PAGE_FROM_GOOD_CART;
		extra.makeUp = isUpMake;
		extra.goodsId = skuId;
		MineController.gotoGoodDetailPage(context, extra);
	}
}
