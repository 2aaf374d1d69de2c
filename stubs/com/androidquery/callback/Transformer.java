// Stands in for com.androidquery.callback.Transformer of the app's android-query fork: the fork
// also transforms a streamed body (a Reader).
package com.androidquery.callback;

import java.io.Reader;

public interface Transformer {

    <T> T transform(String url, Class<T> type, String encoding, byte[] data, AjaxStatus status);

    <T> T transform(String url, Class<T> type, Reader reader, AjaxStatus status);
}
