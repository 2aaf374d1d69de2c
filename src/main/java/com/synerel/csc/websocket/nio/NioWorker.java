/*
 * Reader loop run on the client's pool. Each select round hands readable keys to the
 * ChannelHandler. The first exception stops the loop and is reported with the channel last seen,
 * or null if none was seen.
 */
package com.synerel.csc.websocket.nio;

import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.util.Iterator;

public class NioWorker implements Runnable {
	private Selector selector;
	private ChannelHandler channelHandler;
	private boolean isStop;

	public NioWorker(Selector selector, ChannelHandler channelHandler) {
		this.selector = selector;
		this.channelHandler = channelHandler;
	}

	@Override
	public void run() {
		SocketChannel socketChannel = null;
		try {
			while (!this.isStop) {
				// select blocks until a key is ready or wakeup is called; a result of zero sleeps
				// 50 ms and selects again.
				int readyChannel = selector.select();
				if (readyChannel == 0) {
					Thread.sleep(50L);
					continue;
				}
				Iterator<SelectionKey> keys = selector.selectedKeys()
						.iterator();
				while (keys.hasNext()) {
					SelectionKey key = keys.next();
					socketChannel = (SocketChannel) key.channel();
					if (key.isConnectable()) {
						SocketChannel channel = (SocketChannel) key.channel();
						channel.finishConnect();
					}
					if (key.isReadable()) {
						channelHandler.onReceiveMsg(key);
					}

					// The key must leave the selected set, or the next round would report it
					// again.
					keys.remove();
				}
			}
		} catch (Exception e) {
			this.isStop = true;
			channelHandler.onError(socketChannel, e);
		}
	}

	/**
	 * Read only between select rounds, so a stop takes effect once select next returns.
	 */
	public void setStop(boolean isStop) {
		this.isStop = isStop;
	}

	public boolean isStop() {
		return isStop;
	}
}
