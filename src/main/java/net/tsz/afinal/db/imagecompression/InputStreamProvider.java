package net.tsz.afinal.db.imagecompression;

import java.io.IOException;
import java.io.InputStream;

/**
 * <blockquote>
 * <pre>
 * 抽象的输入流对象
 * </pre>
 * </blockquote>
 */
public interface InputStreamProvider {
    /**
     * Supply the {@link InputStream} .
     */
    InputStream open() throws IOException;

    /**
     * Close the {@link InputStream} .
     */
    void close();

    /**
     * Supply the path of the {@link InputStream} .
     */
    String getPath();
}
