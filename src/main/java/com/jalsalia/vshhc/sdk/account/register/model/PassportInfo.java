/*
 * Serializable passport record carrying captcha identifiers, the pid and sid, and a raw JSON
 * `extend` string. `getContactPhone` is the only logic here.
 */
package com.jalsalia.vshhc.sdk.account.register.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;

public class PassportInfo implements Serializable {

    public static class Extend {
        public String contact_phone_mask;
    }

    public String captchaId;
    public String templateId;
    public int captchaType;
    public String extend;
    public String pid;
    public String sid;

    /**
     * Parses `extend` with Gson into `Extend` and returns its `contact_phone_mask`. An empty
     * `extend` returns "". Any exception, including malformed JSON or a literal "null" that yields
     * a null object, is caught and also returns "". Valid JSON without the key returns null.
     */
    public String getContactPhone() {
        String phone = "";
        if (!TextUtils.isEmpty(extend)) {
            try {
                phone = ((Extend) new Gson().fromJson(extend, new TypeToken<Extend>() {}.getType())).contact_phone_mask;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return phone;
    }
}
