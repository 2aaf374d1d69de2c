/*
 * Protocol side of the reader. The first readable event is taken as the server's handshake reply,
 * read up to the blank line and parsed into a WSResponse; every later event reads one frame and
 * passes it to the inbound handler. A frame is read in wire order: checkFrame reads the first byte
 * and picks the frame class, readPlMask reads the mask bit, length and mask key, and
 * readPlayLoadData reads the payload. isHandshakeFinish selects between the two modes.
 */
package com.synerel.csc.websocket.nio;

import com.synerel.csc.websocket.frame.BinaryFrame;
import com.synerel.csc.websocket.frame.CloseFrame;
import com.synerel.csc.websocket.frame.ContinueFrame;
import com.synerel.csc.websocket.frame.PingFrame;
import com.synerel.csc.websocket.frame.PongFrame;
import com.synerel.csc.websocket.frame.TextFrame;
import com.synerel.csc.websocket.frame.WebSocketFrame;
import com.synerel.csc.websocket.handler.WebSocketInboundHandler;
import com.synerel.csc.websocket.http.WSResponse;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;
import java.nio.channels.SelectionKey;
import java.nio.channels.SocketChannel;
import java.nio.charset.Charset;

public class WebSocketHanndler extends ChannelHandler {
	private WebSocketInboundHandler inboundHandler;
	/**
	 * volatile, so a value set through setHandshakeFinish on another thread is seen by the worker
	 * thread.
	 */
	private volatile boolean isHandshakeFinish;// 握手是否完成
	
	public WebSocketHanndler(WebSocketInboundHandler inboundHandler) {
		this.inboundHandler = inboundHandler;
	}

	@Override
	public void onError(SocketChannel channel, Exception e) {
		inboundHandler.onError(channel, e);
	}

	@Override
	public void onReceiveMsg(SelectionKey selectionKey) throws IOException {
		try {
			if(!this.isHandshakeFinish) {
				ByteBuffer channelBuffer = ByteBuffer.allocate(65535);
				SocketChannel channel = (SocketChannel) selectionKey.channel();
				int read = 0;
				// The limit grows one byte at a time so no read takes bytes past the CRLFCRLF that
				// ends the headers; frame bytes sent along with them stay in the channel. Reading
				// stops at 65535 bytes or at the end of the headers, and end of stream throws.
				while (channelBuffer.position() < channelBuffer.capacity() && !isHeaderEnd(channelBuffer)) {
					channelBuffer.limit(channelBuffer.position() + 1);
					int n = channel.read(channelBuffer);
					if (n < 0) {
						throw new IOException("handshake data length = " + n);
					}
					read += n;
				}
				System.err.println("channel read bytes = " + read);
					
				// read equals the buffer position here, so datas holds exactly the header bytes.
				byte[] datas = new byte[read];
				channelBuffer.flip();
				channelBuffer.get(datas);
				handshake(datas);
				this.isHandshakeFinish = true;
				channelBuffer.clear();
			} else {
				SocketChannel channel = (SocketChannel) selectionKey.channel();
				WebSocketFrame frame = readData(channel);
				this.inboundHandler.handle(frame);
			}
		} catch (IOException e) {
			throw e;
		}
		
	}

	/**
	 * If checkFrame returns null for an unknown first byte, nothing more is read and null is
	 * returned.
	 */
	private WebSocketFrame readData(SocketChannel channel) throws IOException {
		try{
			WebSocketFrame frame = checkFrame(channel);
			if(frame != null) {
				readPlMask(frame, channel);
				if(frame.getPlayLoadLength()>0) {
					readPlayLoadData(frame, channel);
				} 
			}
			return frame;
		} catch(IOException e) {
			throw e;
		}
	}

	private void readPlayLoadData(WebSocketFrame frame, SocketChannel channel) throws IOException {
		long length = frame.getPlayLoadLength();
		// Lengths 126 and 127 are markers, so the real size comes from the extended length field.
		if(length > 125) {
			length = frame.getExtPlayLoadLength();
		}
		if(length > Integer.MAX_VALUE) {
			System.err.println("数据太长了，不能读, length = " + length);
			throw new IOException("data too long, data length = " + length);
		}
		byte[] buf  = new byte[(int) length];
		ByteBuffer plbuf = ByteBuffer.allocate((int) length);
		int read = 0;
		// Reads until the buffer is full or the stream ends; a total short of the length throws.
		while (plbuf.hasRemaining()) {
			int n = channel.read(plbuf);
			if (n < 0) {
				break;
			}
			read += n;
		}
		if(read != length) {
			throw new IOException("playload data length = " + read);
		}
		plbuf.flip();
		plbuf.get(buf);
		frame.setPlayLoadData(buf);
		plbuf.clear();
	}

	private void readPlMask(WebSocketFrame frame, SocketChannel channel) throws IOException {
		ByteBuffer pmbuf = ByteBuffer.allocate(1);
		int read = channel.read(pmbuf);
		if(read != 1) {
			throw new IOException("mask&playload data length = " + read);
		}
		pmbuf.flip();
		byte plmask = pmbuf.get();
		// In the second byte, the high bit is the mask flag and the low seven bits are the length.
		if((plmask & 0xff) >>> 7 == 1) {
			frame.setIsMask(true);
		} else {
			frame.setIsMask(false);
		}
		
		int playloadLength = plmask & 127;
		frame.setPlayLoadLength(playloadLength);
		int extlength = 0;
		
		// 126 means a 16-bit big-endian length follows; for example, bytes 0x01 0x2C give 256 + 44
		// = 300.
		if(playloadLength == 126) {
			byte[] extplbytes = new byte[2];
			ByteBuffer extplbuf = ByteBuffer.allocate(2);
			read = channel.read(extplbuf);
			if(read != 2) {
				throw new IOException("16bits extplayload data length = " + read);
			}
			extplbuf.flip();
			extplbuf.get(extplbytes);
			
			int displacement_length = extplbytes.length - 1;
			for (int i = 0 ; i < extplbytes.length; i++) {
	            int temp = (extplbytes[i] & 0xff) << ((displacement_length - i) * 8);
	            extlength += temp;
	        }
			frame.setExtPlayLoadLength(extlength);
		}
		// 127 means an 8-byte length follows. The loop starts at index 4, so only the last four
		// bytes are summed, shifted by 24, 16, 8 and 0 bits.
		if(playloadLength == 127) {
			byte[] extplbytes = new byte[8];
			ByteBuffer extplbuf = ByteBuffer.allocate(8);
			read = channel.read(extplbuf);
			if(read != 8) {
				throw new IOException("64bits extplayload data length = " + read);
			}
			extplbuf.flip();
			extplbuf.get(extplbytes);
			
			int displacement_length = extplbytes.length - 1;
			for (int i = 4 ; i < extplbytes.length; i++) {
	            int temp = (extplbytes[i] & 0xff) << ((displacement_length - i) * 8);
	            extlength += temp;
	        }
			frame.setExtPlayLoadLength(extlength);
		}
		
		// The 4-byte mask key comes after any extended length, in wire order.
		if(frame.isMask()) {
			byte[] maskKeys = new byte[4];
			ByteBuffer extplbuf = ByteBuffer.allocate(4);
			read = channel.read(extplbuf);
			if(read != 4) {
				throw new IOException("mask data length = " + read);
			}
			extplbuf.flip();
			extplbuf.get(maskKeys);
			frame.setMaskKeys(maskKeys);
		}
		
		
	}

	private WebSocketFrame checkFrame(SocketChannel channel) throws IOException {
		ByteBuffer frameBuf = ByteBuffer.allocate(1);
		int read = channel.read(frameBuf);
		if(read != 1) {
			throw new IOException("frame check data length = " + read);
		}
		frameBuf.flip();
		byte frameByte = frameBuf.get();
		WebSocketFrame frame = null;
		// 112 keeps the three reserved bits. When only the first is set (value 64), the frame is
		// marked gzip and that bit is cleared with XOR, so 0xC1 (-63) becomes -127.
		int gzipCode =frameByte & 112;
		boolean isGzip = false;
		
		int frameType = frameByte;
		if(gzipCode == 64) {
			isGzip = true;
			frameType = frameByte ^ gzipCode;
		}
		
		// The byte is signed, so a set FIN bit makes it negative: 0x81 reads as -127 (final text)
		// and 0x88 as -120 (close). Values 0 to 2 are the same data types without FIN. Any other
		// value leaves frame null.
		switch(frameType) {
		case -128 : { //frame为continue关闭
			frame = new ContinueFrame(false, true);
			frame.setGzip(isGzip);
			break;
		}
		case -127 : { //frame为文本关闭
			frame = new TextFrame(false, true);
			frame.setGzip(isGzip);
			break;
		}
		case -126: {//frame为二进制关闭的
			frame = new BinaryFrame(false, true);
			frame.setGzip(isGzip);
			break;
		}
		case -120: {//frame为close
			frame = new CloseFrame();
			break;
		}
		case -119: {//frame为ping
			frame = new PingFrame();
			break;
		}
		case -118: {//frame为pong
			frame = new PongFrame();
			break;
		}
		case 0: {//frame为continue打开的
			frame = new ContinueFrame(false, false);
			frame.setGzip(isGzip);
			break;
		}
		case 1: {//frame为文本打开的
			frame = new TextFrame(false, false);
			frame.setGzip(isGzip);
			break;
		}
		case 2:  {//frame为二进制打开的
			frame = new BinaryFrame(false, false);
			frame.setGzip(isGzip);
			break;
		}
		}
		
		return frame;
	}

	/**
	 * Checks the four bytes just before position with absolute gets, which leave the position
	 * unchanged.
	 */
	private static boolean isHeaderEnd(ByteBuffer buf) {
		int p = buf.position();
		return p >= 4 && buf.get(p - 4) == '\r' && buf.get(p - 3) == '\n'
				&& buf.get(p - 2) == '\r' && buf.get(p - 1) == '\n';
	}

	private void handshake(byte[] responseDufs) throws IOException {
		WSResponse wsp = new WSResponse();

		ByteArrayInputStream input = new ByteArrayInputStream(responseDufs);
		BufferedReader br = new BufferedReader(new InputStreamReader(input, Charset.forName("utf-8")));
		try {
			String line = null;
			// Lines go to WSResponse one at a time until the data ends or the first blank line.
			while (((line = br.readLine()) != null) && !(line.trim().isEmpty())) {
				wsp.setResponse(line);
			}
			this.inboundHandler.handshake(wsp);
			setHandshakeFinish(true);
		} catch (IOException e) {
			throw e;
		} finally {
			if (br != null) {
				br.close();
			}
		}
	}

	public void setInboundHandler(WebSocketInboundHandler inboundHandler) {
		this.inboundHandler = inboundHandler;
	}

	public void setHandshakeFinish(boolean isHandshakeFinish) {
		this.isHandshakeFinish = isHandshakeFinish;
	}
	
	public boolean isHandshakeFinish() {
		return isHandshakeFinish;
	}

}
