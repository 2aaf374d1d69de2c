package com.jalsalia.csc.websocket2.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

public class GzipUtil {

    public static final int COMPRESS_LEVEL = 6;

    /**
     * When nowrap is true the output is raw deflate with no zlib header or checksum. A single
     * deflate call writes into a buffer of data.length + 100 bytes.
     */
    public static byte[] gzip(byte[] data, boolean nowrap) {
        Deflater deflater = new Deflater(COMPRESS_LEVEL, nowrap);
        deflater.setInput(data);
        deflater.finish();
        byte[] bs = new byte[data.length + 100];
        int len = deflater.deflate(bs);
        deflater.end();
        byte[] b = new byte[len];
        System.arraycopy(bs, 0, b, 0, len);
        return b;
    }


    /**
     * nowrap must match the value used when compressing. The loop inflates until all input is
     * consumed, in chunks of at most data.length + 100 bytes.
     */
    public static byte[] unGzip(byte[] data, boolean nowrap) throws DataFormatException, IOException {
        Inflater decompresser = new Inflater(nowrap);
        decompresser.setInput(data);
        byte[] result;
        byte[] bs = new byte[data.length + 100];
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        int len;
        try {
            while (!decompresser.needsInput()) {
                len = decompresser.inflate(bs);
                bos.write(bs, 0, len);
            }
            decompresser.end();
            result = bos.toByteArray();
        } catch (DataFormatException e) {
            throw e;
        } finally {
            bos.close();
        }
        return result;
    }
}
