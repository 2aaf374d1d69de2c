package com.jalsalia.csc.websocket2.nio;

import java.nio.ByteBuffer;
import java.nio.channels.SocketChannel;

/**
 * What an SSL channel tells its user: errors, the close, the decrypted data, a buffer that is too
 * small (answer a larger one holding the same data) and the end of the handshake (answer the
 * bytes to send first, or null).
 */
public interface ChannelHandler {
    void onError(SocketChannel channel, Exception e);

    void onSSLClose();

    ByteBuffer onOverFlow(ByteBuffer buffer);

    void onRead(ByteBuffer data);

    ByteBuffer onHSSuccess();
}
