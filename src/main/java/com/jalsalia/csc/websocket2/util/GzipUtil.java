package com.jalsalia.csc.websocket2.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

public class GzipUtil {

    public static final int COMPRESS_LEVEL = 6;

    /**
     * When nowrap is true the output is raw deflate with no zlib header or checksum. Deflate
     * calls write in chunks of at most data.length + 100 bytes until the stream is finished.
     */
    public static byte[] gzip(byte[] data, boolean nowrap) {
        Deflater deflater = new Deflater(COMPRESS_LEVEL, nowrap);
        deflater.setInput(data);
        deflater.finish();
        byte[] bs = new byte[data.length + 100];
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        while (!deflater.finished()) {
            out.write(bs, 0, deflater.deflate(bs));
        }
        deflater.end();
        return out.toByteArray();
    }


    /**
     * nowrap must match the value used when compressing. The loop inflates until the stream ends
     * or all input is consumed, in chunks of at most data.length + 100 bytes.
     */
    public static byte[] unGzip(byte[] data, boolean nowrap) throws DataFormatException, IOException {
        Inflater decompresser = new Inflater(nowrap);
        decompresser.setInput(data);
        byte[] result;
        byte[] bs = new byte[data.length + 100];
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        int len;
        try {
            while (!decompresser.finished() && !decompresser.needsInput() && !decompresser.needsDictionary()) {
                len = decompresser.inflate(bs);
                bos.write(bs, 0, len);
            }
            result = bos.toByteArray();
        } catch (DataFormatException e) {
            throw e;
        } finally {
            decompresser.end();
            bos.close();
        }
        return result;
    }
}
