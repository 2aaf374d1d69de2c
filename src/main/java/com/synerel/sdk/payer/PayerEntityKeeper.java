/*
 * Persists a single payer in shared preferences as JSON and reads it back. saveAES encrypts the
 * payer id, ID card number and name with a key from SoConstants.nativeSecretKey and marks the copy
 * with aesStatus 1. readLocalData decrypts those fields only when that marker is set, using the
 * same key source.
 */
package com.synerel.sdk.payer;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.synerel.sdk.api.SoConstants;
import com.synerel.sdk.base.utils.AESUtils;
import com.synerel.sdk.base.utils.PreferenceUtils;
import com.synerel.sdk.payer.model.PayerModel;

public class PayerEntityKeeper {

    /**
     * Only the three text fields and the marker are copied, and each save overwrites the previous
     * entry under the same preference key.
     */
    public static void saveAES(Context mContext, PayerModel payerModel) {

        String aesKey = SoConstants.nativeSecretKey(mContext);
        PayerModel aesModel = new PayerModel();
        aesModel.payerUniqueCode = AESUtils.encrypt(payerModel.payerUniqueCode, aesKey);
        aesModel.idcard = AESUtils.encrypt(payerModel.idcard, aesKey);
        aesModel.name = AESUtils.encrypt(payerModel.name, aesKey);
        aesModel.aesStatus = 1; //aes加密

        Gson gson = new Gson();
        String data = gson.toJson(aesModel);
        PreferenceUtils.saveValue(mContext, PayerConstants.PAYER_PREF_NAME, PayerConstants.PREF_PAYER_KEY, data);
    }

    /**
     * 读取本地支付人数据
     */
    public static PayerModel readLocalData(Context context) {
        // Stays null, and is returned as null, when nothing is stored or the JSON cannot be
        // parsed.
        PayerModel payerModel = null;
        String content = PreferenceUtils.getValue(context, PayerConstants.PAYER_PREF_NAME, PayerConstants.PREF_PAYER_KEY, "");

        if (!TextUtils.isEmpty(content)) {
            try {
                Gson gson = new Gson();
                payerModel = gson.fromJson(content, PayerModel.class);
                // Entries whose marker is not 1 are returned exactly as parsed; null fields are
                // skipped rather than decrypted.
                if (payerModel.aesStatus == 1) {//aes 加密处理
                    String aesKey = SoConstants.nativeSecretKey(context);

                    if (payerModel.name != null) {
                        payerModel.name = AESUtils.decrypt(payerModel.name.getBytes(), aesKey);
                    }
                    if (payerModel.payerUniqueCode != null) {
                        payerModel.payerUniqueCode = AESUtils.decrypt(payerModel.payerUniqueCode.getBytes(), aesKey);
                    }
                    if (payerModel.idcard != null) {
                        payerModel.idcard = AESUtils.decrypt(payerModel.idcard.getBytes(), aesKey);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return payerModel;

    }
}
