package com.synerel.csc.websocket.handler;

import com.synerel.csc.websocket.frame.CloseFrame;
import com.synerel.csc.websocket.frame.WebSocketFrame;
import com.synerel.csc.websocket.http.WSResponse;

import java.nio.channels.SocketChannel;

/**
 * 入站处理类
 *
 */
public interface WebSocketInboundHandler {

	/**
	 * 握手返回数据的解析
	 * 
	 * @param wsp
	 */
	public void handshake(WSResponse wsp);

	/**
	 * 主动获取握手返回信息
	 */
	public WSResponse getWSResponse();

	/**
	 * websocket frame通信过程中的解析处理
	 * 
	 * @param wsf
	 */
	public void handle(WebSocketFrame wsf);

	/**
	 * 发生异常的处理
	 * 
	 * @param channel
	 * @param e
	 */
	public void onError(SocketChannel channel, Exception e);

	/**
	 * 接收到关闭Frame的处理
	 * 
	 * @param closeFrame
	 */
	public void onClose(CloseFrame closeFrame);
}
