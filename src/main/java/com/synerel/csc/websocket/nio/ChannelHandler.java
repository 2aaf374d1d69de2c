/*
 * Callback contract through which NioWorker passes readable keys, and NioWorker and
 * NioSocketClient report I/O errors, to protocol code.
 */
package com.synerel.csc.websocket.nio;

import java.io.IOException;
import java.nio.channels.SelectionKey;
import java.nio.channels.SocketChannel;

public abstract class ChannelHandler {

	public abstract void onError(SocketChannel channel, Exception e);

	public abstract void onReceiveMsg(SelectionKey selectionKey) throws IOException;
}
