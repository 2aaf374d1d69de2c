/*
 * Default cart support. It reads the saved city with fallbacks, shows a toast for free-shipping
 * hints and opens the pay-limit page. restoreAesData encrypts each non-empty plain invoice
 * preference with a key from SoConstants, writes it under the matching AES key, and then
 * overwrites the plain entry with null. It then asks PayerEntityKeeper to re-save the stored payer
 * when that payer's aesStatus is 0.
 */
package com.synerel.sdk.custom;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.synerel.sdk.api.SoConstants;
import com.synerel.sdk.base.utils.AESUtils;
import com.synerel.sdk.base.utils.AndroidUtils;
import com.synerel.sdk.base.utils.PreferenceUtils;
import com.synerel.sdk.base.utils.ToastUtils;
import com.synerel.sdk.cart.R;
import com.synerel.sdk.checkout.CheckoutConfig;
import com.synerel.sdk.payer.PayerEntityKeeper;
import com.synerel.sdk.payer.model.PayerModel;

public class DefaultCartSupport extends DefaultModuleSupport {

    @Override
    public String getWarehouse() {
        return super.getWarehouse();
    }

    /**
     * 获取当前城市
     */
    public String getWarehouse(Context context) {
        // Any Throwable from the preference read or the inherited lookup is caught, and the fixed
        // fallback code below is returned.
        try {
            String warehouse = PreferenceUtils.getValue(context, "warehouse_preference_name_v2", "warehouse_preference_warehouse_key", "");
            if (warehouse == null || warehouse.length() == 0) {
                warehouse = super.getWarehouse();
            }
            return warehouse;
        } catch (Throwable ignored) {}
        return "VIP_NH";
    }

    public void buyMore4FreeShippingFee(Context context, String feeMsg) {
        // The message is shown as given; the log lines ask host apps to override this method.
        ToastUtils.showLongToast(feeMsg);
        Log.d("DefaultCartSupport", "购买更多的<" + feeMsg + ">可免邮~\\(≧▽≦)/~");
        Log.d("DefaultCartSupport", "请覆写DefaultCartSupport#buyMore4FreeShippingFee");
    }

    public void showPayLimit(Context context) {
        AndroidUtils.callHTTPDownload(context, context.getString(R.string.checkout_pay_limit_hint), context.getString(R.string.checkout_pay_limit_url));
    }

    public void restoreAesData(Context context) {
        String secretKey = SoConstants.nativeSecretKey(context);
        //发票
        String billTitle = PreferenceUtils.getValue(context, CheckoutConfig.CHECKOUT_SHARE, CheckoutConfig.CHECKOUT_KEY_BILL_TITLE, null);
        // Only a non-empty plain title is migrated. Because the encrypted copy is saved before the
        // plain key is nulled, a later run finds nothing to migrate and skips.
        if (!TextUtils.isEmpty(billTitle)) {
            PreferenceUtils.saveValue(context, CheckoutConfig.CHECKOUT_SHARE, CheckoutConfig.CHECKOUT_KEY_BILL_TITLE_AES, AESUtils.encrypt(billTitle, secretKey));
            PreferenceUtils.saveValue(context, CheckoutConfig.CHECKOUT_SHARE, CheckoutConfig.CHECKOUT_KEY_BILL_TITLE, null);
        }
        String billTax = PreferenceUtils.getValue(context, CheckoutConfig.CHECKOUT_SHARE, CheckoutConfig.CHECKOUT_KEY_BILL_TAX, null);
        // Same encrypt-then-clear order as the title, applied to the tax field.
        if(!TextUtils.isEmpty(billTax)){
            PreferenceUtils.saveValue(context, CheckoutConfig.CHECKOUT_SHARE, CheckoutConfig.CHECKOUT_KEY_BILL_TAX_AES, AESUtils.encrypt(billTax, secretKey));
            PreferenceUtils.saveValue(context, CheckoutConfig.CHECKOUT_SHARE, CheckoutConfig.CHECKOUT_KEY_BILL_TAX, null);
        }
        //支付人
        PayerModel payer = PayerEntityKeeper.readLocalData(context);
        // With no stored payer, the method ends after the invoice fields.
        if (payer == null) {
            return;
        }
        // Only a payer whose aesStatus is 0 goes through saveAES; any other value leaves the payer
        // unchanged.
        if (payer.aesStatus == 0) {
            PayerEntityKeeper.saveAES(context,payer);
        }
    }
}
