// Stands in for com.androidquery.util.AQueryTransformer of the app's android-query fork: the
// transformer that turns a JSON body into the requested class.
package com.androidquery.util;

import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.Transformer;
import com.google.gson.Gson;

import java.io.Reader;
import java.io.UnsupportedEncodingException;

public class AQueryTransformer implements Transformer {

    private static final Gson GSON = new Gson();

    @Override
    public <T> T transform(String url, Class<T> type, String encoding, byte[] data, AjaxStatus status) {
        if (data == null) {
            return null;
        }
        try {
            return GSON.fromJson(new String(data, encoding), type);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public <T> T transform(String url, Class<T> type, Reader reader, AjaxStatus status) {
        return reader == null ? null : GSON.fromJson(reader, type);
    }
}
