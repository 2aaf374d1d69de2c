/*
 * Non-blocking TCP client. connect opens a selector and channel, waits briefly for the connection,
 * then hands the selector to a NioWorker on the single-thread pool; that worker reads while
 * callers write from their own thread. createThreadPool and setChannelHandler must be called
 * before connect, which uses the pool and passes the handler to the worker. Write failures go to
 * the handler instead of being thrown.
 */
package com.synerel.csc.websocket.nio;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.nio.charset.Charset;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class NioSocketClient {
	/**
	 * 1 MiB, used for both socket buffers while bufferSize is 0.
	 */
	private static final int READ_BUFFER_SIZE = 1024 * 1024;

	private int bufferSize;
	private String host;
	private int port;
	private ChannelHandler channelHandler;
	private ExecutorService service;
	private Selector selector;
	private SocketChannel socketChannel;

	private boolean isConnect;

	public NioSocketClient() {
	}

	public NioSocketClient(String host, int port) {
		this.host = host;
		this.port = port;
	}

	public void createThreadPool() {
		service = Executors.newFixedThreadPool(1);
	}

	/**
	 * Uses host and port from the two-argument constructor or the setters.
	 */
	public boolean connect(int soTimeOut) throws IOException {
		InetSocketAddress address = new InetSocketAddress(host, port);
		return connect(address, soTimeOut);
	}

	public boolean connect(InetSocketAddress address, int soTimeOut) throws IOException {
		int retryTime = 0;
		selector = Selector.open();
		socketChannel = SocketChannel.open();
		Socket socket = socketChannel.socket();
		if (bufferSize == 0) {
			socket.setReceiveBufferSize(READ_BUFFER_SIZE);
			socket.setSendBufferSize(READ_BUFFER_SIZE);
		} else {
			socket.setReceiveBufferSize(bufferSize);
			socket.setSendBufferSize(bufferSize);
		}
		socket.setKeepAlive(true);
		socket.setTcpNoDelay(true);
		socket.setSoTimeout(soTimeOut);

		socketChannel.configureBlocking(false);
		socketChannel.connect(address);
		// Both interests are registered, so the worker's selector reports the connect and incoming
		// data.
		socketChannel.register(selector, SelectionKey.OP_CONNECT | SelectionKey.OP_READ);

		// finishConnect is checked up to four times, with three 500 ms sleeps between checks,
		// about 1.5 s in all. An interrupt ends the wait early and falls through to the final
		// check.
		try {
			while (!socketChannel.finishConnect()) {
				if (retryTime == 3) {
					break;
				}
				retryTime++;
				Thread.sleep(500L);
			}
		} catch (InterruptedException e) {
			System.err.println("中断重试长连接");
		}
		// This last check decides the result. If the connection has not finished, isConnect keeps
		// its old value and no worker is started.
		if (socketChannel.finishConnect()) {
			this.setConnect(true);
			NioWorker worker = new NioWorker(selector, channelHandler);
			service.submit(worker);
		}
		return this.isConnect;
	}

	public void write(String msg) {
		ByteBuffer buf = ByteBuffer.wrap(msg.getBytes(Charset.forName("utf-8")));
		write(buf);
	}

	/**
	 * A buffer filled with put has a nonzero position and is flipped first; a wrapped buffer
	 * starts at position 0 and is sent as it is. The loop repeats because a non-blocking write may
	 * send only part of the data.
	 */
	public void write(ByteBuffer data) {
		try {
			if(data.position()>0) {
				data.flip();
			}
			int writen = 0;
			while (data.hasRemaining()) {
				writen += socketChannel.write(data);
			}
			System.out.println("nio writen bytes = " + writen);
		} catch (IOException e) {
			channelHandler.onError(socketChannel, e);
		}
	}

	public void wakeup() {
		selector.wakeup();
	}

	public void setChannelHandler(ChannelHandler channelHandler) {
		this.channelHandler = channelHandler;
	}

	/**
	 * shutdownNow interrupts the worker thread before the channel and selector are closed.
	 */
	public void close() throws IOException {
		if (service != null) {
			service.shutdown();
			service.shutdownNow();
		}
		if (socketChannel != null) {
			socketChannel.close();
		}
		if (selector != null) {
			selector.close();
		}
	}

	public void setBufferSize(int bufferSize) {
		this.bufferSize = bufferSize;
	}

	public void setConnect(boolean isConnect) {
		this.isConnect = isConnect;
	}

	public boolean isConnect() {
		return this.isConnect;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public String getHost() {
		return host;
	}

	public void setPort(int port) {
		this.port = port;
	}

	public int getPort() {
		return port;
	}
}
