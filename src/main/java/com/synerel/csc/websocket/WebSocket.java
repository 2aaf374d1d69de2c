/*
 * Client end of a WebSocket connection: it opens a TCP connection through NioSocketClient, writes
 * the HTTP/1.1 upgrade request built from the URL, and reports success only if the inbound handler
 * returns a 101 response. Calls must run in this order: init, then connect, then sendMsg or
 * disconnect, then close, because connect starts the reader with the pool and handler that init
 * installs. Replies are read on the worker thread by WebSocketHanndler, which passes the parsed
 * handshake and later frames to the same inbound handler that connect queries.
 */
package com.synerel.csc.websocket;

import com.synerel.csc.websocket.frame.CloseFrame;
import com.synerel.csc.websocket.frame.WebSocketFrame;
import com.synerel.csc.websocket.handler.WebSocketInboundHandler;
import com.synerel.csc.websocket.http.WSResponse;
import com.synerel.csc.websocket.http.WSResponseStatus;
import com.synerel.csc.websocket.nio.NioSocketClient;
import com.synerel.csc.websocket.nio.WebSocketHanndler;
import com.synerel.csc.websocket.util.Base64;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.ByteBuffer;
import java.util.Random;

public class WebSocket {
	private String wsUrl;
	private String lineWarpper = "\r\n";
	private String method = "GET";
	private String httpversion = "HTTP/1.1";
	private String headerSpace = " ";
	private String webSocketVersion = "13";
	/**
	 * 101 is the Switching Protocols status a server sends when it accepts the upgrade.
	 */
	private static final int WEBSOCKET_OK = 101;

	private WebSocketInboundHandler inboundHandler;
	private NioSocketClient socketClient;

	public WebSocket(String ws_url, WebSocketInboundHandler inboundHandler) {
		this.wsUrl = ws_url;
		this.inboundHandler = inboundHandler;
		this.socketClient = new NioSocketClient();
	}

	public String getWsUrl() {
		return wsUrl;
	}

	public void setWsUrl(String wsUrl) {
		this.wsUrl = wsUrl;
	}

	/**
	 * Must run before connect, which submits the reader task to this pool; that task takes the
	 * handler set here.
	 */
	public void init() {
		socketClient.createThreadPool();
		WebSocketHanndler hanndler = new WebSocketHanndler(this.inboundHandler);
		socketClient.setChannelHandler(hanndler);
	}

	/**
	 * With no explicit port, wss gets 443 and any other scheme gets 80. The result is false if the
	 * TCP connect does not finish, if getWSResponse returns null, or if the status code is
	 * anything but 101.
	 */
	public boolean connect(int soTimeOut) throws IOException, URISyntaxException {
		URI uri = new URI(wsUrl);
		String host = uri.getHost();
		int port = uri.getPort();
		if (port == -1) {
			port = "wss".equalsIgnoreCase(uri.getScheme()) ? 443 : 80;
		}
		InetSocketAddress address = new InetSocketAddress(host, port);
		boolean isSucc = socketClient.connect(address, soTimeOut);
		if (isSucc) {
			sendHandShake(uri);
			WSResponse response = inboundHandler.getWSResponse();
			if (response != null) {
				WSResponseStatus status = response.getStatus();
				if (status.getCode() == WebSocket.WEBSOCKET_OK) {
					isSucc = true;
				} else {
					isSucc = false;
				}
			} else {
				isSucc = false;
			}
		}
		return isSucc;
	}

	private void sendHandShake(URI uri) throws IOException, URISyntaxException {
		Random ran = new Random();
		byte[] ranNums = new byte[16];// 随机生成16个字节的字节数组
		ran.nextBytes(ranNums);
		String path = uri.getRawPath();
		if (path == null || path.length() == 0) {
			path = "/";
		}
		if (uri.getRawQuery() != null) {
			path = path + "?" + uri.getRawQuery();
		}
		String hostHeader = uri.getPort() == -1 ? uri.getHost() : uri.getHost() + ":" + uri.getPort();
		String s = method + headerSpace + path + headerSpace
				+ httpversion + lineWarpper + "Upgrade: websocket"
				+ lineWarpper + "Connection: Upgrade" + lineWarpper
				+ "User-Agent: Java" + lineWarpper + "Host: " + hostHeader
				+ lineWarpper + "Origin: http://"
				+ uri.getHost() + lineWarpper + "Sec-WebSocket-Key: "
				+ Base64.encodeToString(ranNums, 2)
				+ lineWarpper + "Sec-WebSocket-Version: "
				+ webSocketVersion + lineWarpper + lineWarpper;

		socketClient.write(s);
	}

	/**
	 * Header and payload go into one buffer of exact size; for example, a 2-byte header and a
	 * 5-byte payload make 7 bytes. After the puts, the position equals the size, so
	 * NioSocketClient.write flips the buffer before sending.
	 */
	public void sendMsg(WebSocketFrame webSocketFrame) throws IOException {
		byte[] frameData = webSocketFrame.getFrameData();
		int bufLen = frameData.length;
		if (webSocketFrame.getPlayLoadLength() > 0) {
			byte[] playloadData = webSocketFrame.getPlayLoadData();
			bufLen = bufLen + playloadData.length;
		}

		ByteBuffer buf = ByteBuffer.allocate(bufLen);
		buf.put(frameData);
		if (webSocketFrame.getPlayLoadLength() > 0) {
			buf.put(webSocketFrame.getPlayLoadData());
		}
		
		socketClient.write(buf);
	}

	public void close() throws IOException {
		if(socketClient != null) {
			socketClient.close();
		}
	}

	/**
	 * Only sends a close frame; the socket and worker stay open until close is called.
	 */
	public void disconnect() throws IOException {
		if(socketClient != null) {
			CloseFrame cf = new CloseFrame(true, true);
			sendMsg(cf);
		}
	}
}
