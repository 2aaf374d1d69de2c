/*
 * Builds and reads single WebSocket frames. Subclasses fix the opcode and setData deflates, sizes
 * and masks an outgoing payload; getFrameData then writes the header that goes before
 * getPlayLoadData, and getData undoes the masking and deflation. A received frame is filled
 * through the setters with what the socket read, so getData unmasks only when both isMask and a
 * key are set. Set the gzip flag before setData, because setData reads it only when it stores the
 * payload.
 */
package com.synerel.csc.websocket.frame;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

/**
 * One RFC 6455 frame: the header (FIN, RSV1 for a deflated payload, opcode, MASK, length) and the
 * payload. A frame to send is masked with a fresh key; a received one keeps what the socket read.
 */
public abstract class WebSocketFrame {
    /**
     * Opcode values from RFC 6455; the reserved values 0x3 to 0x7 and 0xB to 0xF have no constant
     * here.
     */
    public static final int OP_CONTINUE = 0x0;
    public static final int OP_TEXT = 0x1;
    public static final int OP_BINARY = 0x2;
    public static final int OP_CLOSE = 0x8;
    public static final int OP_PING = 0x9;
    public static final int OP_PONG = 0xA;

    private final boolean fin;
    private final int opcode;
    private boolean isMask;
    private boolean gzip;
    private int playLoadLength;
    /**
     * Zero when the length fits the 7-bit field; otherwise getFrameData writes it as 2 bytes under
     * marker 126 or as 8 bytes under 127.
     */
    private long extPlayLoadLength;
    /**
     * Four bytes when set; the payload is XORed with them in turn.
     */
    private byte[] maskKeys;
    private byte[] playLoadData;

    protected WebSocketFrame(boolean isMask, boolean fin, int opcode) {
        this.isMask = isMask;
        this.fin = fin;
        this.opcode = opcode;
    }

    public boolean isFin() {
        return fin;
    }

    public int getOpcode() {
        return opcode;
    }

    public boolean isMask() {
        return isMask;
    }

    public void setIsMask(boolean isMask) {
        this.isMask = isMask;
    }

    public boolean isGzip() {
        return gzip;
    }

    public void setGzip(boolean gzip) {
        this.gzip = gzip;
    }

    /** 0..125, or 126/127 when the length is in the extended field. */
    public int getPlayLoadLength() {
        return playLoadLength;
    }

    public void setPlayLoadLength(int playLoadLength) {
        this.playLoadLength = playLoadLength;
    }

    public long getExtPlayLoadLength() {
        return extPlayLoadLength;
    }

    public void setExtPlayLoadLength(long extPlayLoadLength) {
        this.extPlayLoadLength = extPlayLoadLength;
    }

    public void setMaskKeys(byte[] maskKeys) {
        this.maskKeys = maskKeys;
    }

    /** The payload as it travels (masked when the frame is). */
    public byte[] getPlayLoadData() {
        return playLoadData;
    }

    /** The payload as the socket read it. */
    public void setPlayLoadData(byte[] playLoadData) {
        this.playLoadData = playLoadData;
    }

    /** Sets the payload to send: deflated when gzip is set, then masked when the frame is. */
    protected void setData(byte[] data) {
        // Compression comes before sizing, so the length fields count the deflated bytes, not the
        // original ones.
        byte[] body = gzip ? deflate(data) : data;
        // Example: a 300-byte body gives marker 126 with ext 300, sent as 0x01 0x2C; a 70000-byte
        // body gives 127; 65535 still fits the 16-bit form.
        if (body.length > 65535) {
            playLoadLength = 127;
            extPlayLoadLength = body.length;
        } else if (body.length > 125) {
            playLoadLength = 126;
            extPlayLoadLength = body.length;
        } else {
            playLoadLength = body.length;
            extPlayLoadLength = 0;
        }
        if (isMask) {
            // A new random key on each call, so calling setData again re-masks the new body with a
            // fresh key.
            maskKeys = new byte[4];
            new SecureRandom().nextBytes(maskKeys);
            body = mask(body, maskKeys);
        }
        playLoadData = body;
    }

    /** The payload's own bytes: unmasked and inflated as needed. */
    public byte[] getData() {
        if (playLoadData == null) {
            return new byte[0];
        }
        // XOR with the same key undoes the masking, so mask() also unmasks; with no key, as on an
        // unmasked received frame, the bytes pass through unchanged.
        byte[] body = isMask && maskKeys != null ? mask(playLoadData, maskKeys) : playLoadData;
        // Inflating after unmasking reverses the order that setData used.
        return gzip ? inflate(body) : body;
    }

    /** The header bytes, to be followed by getPlayLoadData(). */
    public byte[] getFrameData() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // First byte: FIN is 0x80, RSV1 marks a deflated payload as 0x40, and the opcode takes the
        // low four bits; a final, uncompressed text frame gives 0x81.
        out.write((fin ? 0x80 : 0) | (gzip ? 0x40 : 0) | opcode);
        // playLoadLength must stay within 0..127, because a larger value would run into the MASK
        // bit.
        out.write((isMask ? 0x80 : 0) | playLoadLength);
        if (playLoadLength == 126) {
            // The 16-bit length in big-endian order, high byte first.
            out.write((int) (extPlayLoadLength >>> 8) & 0xff);
            out.write((int) extPlayLoadLength & 0xff);
        } else if (playLoadLength == 127) {
            // The 64-bit length, most significant byte first.
            for (int i = 7; i >= 0; i--) {
                out.write((int) (extPlayLoadLength >>> (8 * i)) & 0xff);
            }
        }
        // The key follows the length only for masked frames, and it comes right before the
        // payload.
        if (isMask && maskKeys != null) {
            out.write(maskKeys, 0, 4);
        }
        return out.toByteArray();
    }

    static byte[] mask(byte[] data, byte[] keys) {
        byte[] result = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            // The key index wraps every four bytes: byte 5 uses keys[1].
            result[i] = (byte) (data[i] ^ keys[i % 4]);
        }
        return result;
    }

    /** permessage-deflate: raw deflate without the final empty block's 00 00 ff ff. */
    static byte[] deflate(byte[] data) {
        // nowrap=true gives raw deflate with no zlib header or checksum, which is the form
        // permessage-deflate carries.
        Deflater deflater = new Deflater(Deflater.DEFAULT_COMPRESSION, true);
        deflater.setInput(data);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        int n;
        // SYNC_FLUSH pushes out all input and ends on a byte boundary; the loop stops at the first
        // call that produces no bytes.
        while ((n = deflater.deflate(buf, 0, buf.length, Deflater.SYNC_FLUSH)) > 0) {
            out.write(buf, 0, n);
        }
        // Frees the native memory the Deflater holds.
        deflater.end();
        byte[] result = out.toByteArray();
        int len = result.length;
        // The trailer is cut only when it is actually present; otherwise the output is returned
        // whole.
        if (len >= 4 && result[len - 4] == 0 && result[len - 3] == 0 && result[len - 2] == (byte) 0xff && result[len - 1] == (byte) 0xff) {
            byte[] trimmed = new byte[len - 4];
            System.arraycopy(result, 0, trimmed, 0, len - 4);
            return trimmed;
        }
        return result;
    }

    static byte[] inflate(byte[] data) {
        Inflater inflater = new Inflater(true);
        // The new array is zero-filled, so setting the last two bytes to ff puts back the 00 00 ff
        // ff trailer that deflate removed.
        byte[] input = new byte[data.length + 4];
        System.arraycopy(data, 0, input, 0, data.length);
        input[data.length + 2] = (byte) 0xff;
        input[data.length + 3] = (byte) 0xff;
        inflater.setInput(input);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        try {
            int n;
            // Stops when inflate returns 0, meaning it needs more input or the stream has
            // finished.
            while ((n = inflater.inflate(buf)) > 0) {
                out.write(buf, 0, n);
            }
        } catch (Exception e) {
            // A corrupt stream returns the input bytes unchanged instead of throwing, so callers
            // receive the still-compressed bytes.
            return data;
        } finally {
            // Runs on the early return as well, so the native Inflater is always released.
            inflater.end();
        }
        return out.toByteArray();
    }

    static String utf8(byte[] data) {
        // Malformed UTF-8 sequences become U+FFFD instead of raising an error.
        return new String(data, StandardCharsets.UTF_8);
    }
}
