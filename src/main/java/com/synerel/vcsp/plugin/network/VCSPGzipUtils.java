/*
 * Wraps an OkHttp request body so that it is sent gzip-compressed, keeping its original content
 * type.
 */
package com.synerel.vcsp.plugin.network;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.GzipSink;
import okio.Okio;

/**
 * Gzip for request bodies: the same content type, the bytes gzip-compressed.
 */
public class VCSPGzipUtils {

    public static RequestBody gzipRequestBody(final RequestBody body) {
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() {
                // The compressed size is not known until the bytes are written, so -1 tells OkHttp
                // to send the body chunked.
                return -1;
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                BufferedSink gzipSink = Okio.buffer(new GzipSink(sink));
                body.writeTo(gzipSink);
                // Closing the gzip sink writes the gzip trailer; without the close the compressed
                // body would be cut short.
                gzipSink.close();
            }
        };
    }
}
