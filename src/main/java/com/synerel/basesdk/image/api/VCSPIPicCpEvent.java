package com.synerel.basesdk.image.api;

/**
 * Reports of the image service: each failed image request and each decode.
 */
public interface VCSPIPicCpEvent {

    void onSubmitCp(boolean isExcuted, String url, int statusCode, String fromUrl,
                    long duration, long size, long loadStartTime, long loadEndTime);

    void onSendDecodeCp(boolean isExcuted, String filePath, String format, String exceptionMsg);
}
