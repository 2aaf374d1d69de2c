package net.tsz.afinal.db.imagecompression;

import java.io.File;

/**
 * <blockquote>
 * <pre>
 * 图片压缩回调接口
 * </pre>
 * </blockquote>
 */
public interface OnCompressListener {
    /**
     * Fired when the compression is started, override to handle in your own code
     */
    void onStart();

    /**
     * Fired when a compression returns successfully, override to handle in your own code
     */
    void onSuccess(File file);

    /**
     * Fired when a compression fails to complete, override to handle in your own code
     */
    void onError(Throwable e);
}
