/*
 * Drives a client-mode TLS SSLEngine by hand over a SocketChannel. Outgoing plaintext is queued in
 * appOut and incoming ciphertext in netIn, and each queueing call runs doHandShake. doHandShake
 * loops on the engine's handshake status, wrapping, unwrapping or running delegated tasks.
 * Encrypted output goes straight to the channel through sslSend, while decrypted data, errors,
 * buffer growth, close and handshake completion go to the ChannelHandler. init must run first,
 * since it creates the engine and the four buffers and starts the handshake.
 */
package com.jalsalia.csc.websocket2.nio.ssl;

import android.util.Log;

import com.jalsalia.csc.websocket2.nio.ChannelHandler;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.SocketChannel;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLEngine;
import javax.net.ssl.SSLEngineResult;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.TrustManager;

/**
 * 用nio模拟实现ssl握手
 */
public class SSLAdapter {

    private static final String TAG = "SSLAdapter";
    /**
     * Receives decrypted data, errors, close notices and handshake success, and supplies the
     * replacement buffer whenever the engine reports overflow.
     */
    private ChannelHandler sslHandler;
    private SocketChannel socketChannel;

    /**
     * Stays null until init runs, so every other method depends on init having been called.
     */
    private SSLEngine engine;
    private String host;
    private int port;


    //应用数据的输入输出缓存
    private ByteBuffer appIn;
    /**
     * Between calls all four buffers are kept in write mode, with position equal to the bytes
     * held; each step flips a buffer, uses it, then compacts it back.
     */
    private ByteBuffer appOut;
    //网络数据的输入输出缓存
    private ByteBuffer netIn;
    private ByteBuffer netOut;

    /**
     * Only stores references; init must be called afterwards to create the engine and buffers.
     */
    public SSLAdapter(ChannelHandler sslHandler, SocketChannel socketChannel,
                      String host, int port) {
        this.sslHandler = sslHandler;
        this.socketChannel = socketChannel;
        this.host = host;
        this.port = port;
    }

    /**
     * 循环推进握手状态，直到需要等待网络数据
     */
    public void doHandShake() {
        try {
            // Each pass performs one handshake step, and the loop stops once isHandShaking returns
            // false (waiting for input, finished, or not handshaking). An SSLException from any
            // step is reported to the handler instead of thrown.
            while (isHandShaking()) {
            }
        } catch (SSLException e) {
            sslHandler.onError(socketChannel, e);
        }
    }

    /**
     * 将buf内的数据进行加密，并发送到server端
     *
     * @param buf
     */
    public void wrapBuf(ByteBuffer buf) {
        // A non-zero position is taken as write mode and flipped, so 10 written bytes become
        // position 0, limit 10; a buffer at position 0 is read as is.
        if (buf.position() > 0) {
            buf.flip();
        }
        if (buf.remaining() > appOut.remaining()) {
            // Growth adds exactly the shortfall: appOut with capacity 100 holding 90 bytes and a
            // 30-byte buf becomes a 130-byte buffer with the 90 bytes copied, leaving 40 free.
            ByteBuffer newBuffer = ByteBuffer.allocate(appOut.capacity() + buf.remaining());//增大缓冲区
            appOut.flip();
            newBuffer.put(appOut);//调成读模式放入新缓冲区
            appOut.compact();
            appOut = newBuffer;
        }
        appOut.put(buf);//将buf数据放入appOut
        // put drained buf, so compact hands it back empty and in write mode for the caller's next
        // fill.
        buf.compact();
        doHandShake();
    }

    /**
     * 输入server返回的加密串，进行解密
     *
     * @param buf
     */
    public void unWrapBuf(ByteBuffer buf) {
        if (buf.position() > 0) {
            buf.flip();
        }
        if (buf.remaining() > netIn.remaining()) {
            // Same growth rule as appOut: the new capacity is the old capacity plus the incoming
            // byte count, with held ciphertext copied first.
            ByteBuffer newBuffer = ByteBuffer.allocate(netIn.capacity() + buf.remaining());//增大缓冲区
            netIn.flip();
            newBuffer.put(netIn);//调成读模式放入新缓冲区
            netIn = newBuffer;
        }
        netIn.put(buf);//将buf数据放入netIn
        buf.compact();
        doHandShake();
    }

    /**
     * 当第一次调用sslEngine.beginHandshake()后，会进入NEED_WRAP状态，
     * 调用sslEngine.wrap()后，会产生的握手消息，并转换状态为NEED_UNWRAP，
     * 再等待服务器的回复消息后，调用sslEngine.unwrap()处理后，模式又转换为NEED_WRAP，
     * 这样互相转换握手数据几次，最后状态会变为NOT_HANDSHAKING，证明握手结束。
     *
     * @return true表示需要进行下一步握手，例如NEED_WRAP、NEED_UNWRAP、BUFFER_OVERFLOW
     * false表示握手成功或accept事件
     * @throws SSLException
     */
    public boolean isHandShaking() throws SSLException {
        boolean flag = false;
        SSLEngineResult.HandshakeStatus status = engine.getHandshakeStatus();
        switch (status) {
            case NOT_HANDSHAKING:
                /* 写入应用数据，并发送 */
                if (appOut.position() > 0) {
                    // Outside a handshake, pending plaintext and ciphertext each get one wrap or
                    // unwrap call and flag stays false, so doHandShake makes a single pass.
                    wrap();
                }
                if (netIn.position() > 0) {
                    unwrap();
                }
                break;
            case NEED_WRAP:
                // true asks doHandShake to loop again, e.g. after a handshake record was sent or
                // after overflow replaced netOut.
                if (wrap()) {
                    flag = true;
                }
                break;
            case NEED_UNWRAP:
                if (unwrap()) {
                    flag = true;
                }
                break;
            case NEED_TASK:
                // Runs one delegated task on this thread, then restarts the loop by recursion;
                // this call returns false, so the outer loop ends when the recursive one does.
                engine.getDelegatedTask().run();
                doHandShake();
                break;
            case FINISHED:
                // A FINISHED status read here is reported through onSSLClose and ends the loop.
                sslHandler.onSSLClose();
                flag = false;
                break;
            default:
                break;
        }
        return flag;
    }

    /**
     * 写方法
     *
     * @return true表示成功, false需要等待网络数据
     * @throws SSLException
     */
    public boolean wrap() throws SSLException {
        // appOut is flipped for the engine and compacted straight after, so bytes the engine did
        // not consume stay queued at the front.
        appOut.flip();
        SSLEngineResult sslResult = engine.wrap(appOut, netOut);
        appOut.compact();
        switch (sslResult.getStatus()) {
            case OK:
                netOut.flip();
                sslSend(netOut);
                netOut.compact();
                break;
            case BUFFER_OVERFLOW:
                // The handler returns the buffer to use in place of netOut; returning true makes
                // the loop retry the wrap with it.
                netOut = sslHandler.onOverFlow(netOut);
                return true;
            case BUFFER_UNDERFLOW:
                // 不会发生BUFFER_UNDERFLOW错误
                return false;
            case CLOSED:
                sslHandler.onSSLClose();
                return false;
        }
        // On the step that completes the handshake, the handler's first payload is queued via
        // wrapBuf, which re-enters doHandShake; false then ends the current loop.
        if (sslResult.getHandshakeStatus() == SSLEngineResult.HandshakeStatus.FINISHED) {
            // 握手完成
            wrapBuf(sslHandler.onHSSuccess());
            return false;
        }
        return true;
    }

    /**
     * 解析
     *
     * @return true表示成功, false需要等待网络数据
     * @throws SSLException
     */
    public boolean unwrap() throws SSLException {
        // 解析Server的返回数据，调用unwrap
        netIn.flip();
        // appIn is cleared before every unwrap, so onRead sees only this call's decrypted bytes.
        appIn.clear();
        SSLEngineResult sslResult = engine.unwrap(netIn, appIn);
        // compact keeps any partial record at the front of netIn; on BUFFER_UNDERFLOW returning
        // false stops the loop until unWrapBuf adds more ciphertext.
        netIn.compact();
        switch (sslResult.getStatus()) {
            case OK:
                appIn.flip();
                sslHandler.onRead(appIn);
                appIn.compact();
                break;
            case BUFFER_OVERFLOW://服务器返回的字符串太长，不能再缓冲区中容纳,需要对缓冲区进行扩容
                // Same as the wrap case: the handler supplies a larger appIn and true retries the
                // unwrap.
                appIn = sslHandler.onOverFlow(appIn);
                return true;
            case BUFFER_UNDERFLOW:
                // BUFFER_UNDERFLOW error. It may be detected before reading any real payload bytes.
                return false;
            case CLOSED:
                sslHandler.onSSLClose();
                return false;
        }

        if (sslResult.getHandshakeStatus() == SSLEngineResult.HandshakeStatus.FINISHED) {
            // 握手完成
            wrapBuf(sslHandler.onHSSuccess());
            return false;
        }

        return true;
    }

    /**
     * 创建sslEngine,并配置参数
     *
     * @return
     * @throws Exception
     */
    public SSLEngine initSSL() throws Exception {
        SSLContext sslContext = SSLContext.getInstance("TLS");
        // Certificates are checked by VIPX509TrustManager; null key managers offer no client
        // certificate, and a null SecureRandom selects the default source.
        TrustManager[] trustManagers = new TrustManager[]{new VIPX509TrustManager()}; //自定义校验
        sslContext.init(null, trustManagers, null);
        SSLEngine engine = sslContext.createSSLEngine(host, port);
        engine.setUseClientMode(true);
        engine.setNeedClientAuth(false);
        engine.setWantClientAuth(false);
        SSLParameters sslParameters = engine.getSSLParameters();
        // HTTPS endpoint identification makes the handshake check that the server certificate
        // matches host.
        sslParameters.setEndpointIdentificationAlgorithm("HTTPS");
        engine.setSSLParameters(sslParameters);
        return engine;
    }

    /**
     * 初始化一些所需对象
     *
     * @throws Exception
     */
    public void init() throws Exception {
        engine = initSSL();
        // netOut and netIn hold one packet of the session's packet size, while appOut and appIn
        // get the application buffer size plus 50 bytes.
        int appBufferSize = engine.getSession().getApplicationBufferSize();
        int packetBufferSize = engine.getSession().getPacketBufferSize();

        Log.i(TAG, "appBufferSize=" + appBufferSize);
        Log.i(TAG, "packetBufferSize=" + packetBufferSize);

        appOut = ByteBuffer.allocate(appBufferSize + 50);
        Log.i(TAG, "appOut=" + appOut.capacity());
        netOut = ByteBuffer.allocate(packetBufferSize);
        Log.i(TAG, "netOut=" + netOut.capacity());

        netIn = ByteBuffer.allocate(packetBufferSize);
        Log.i(TAG, "netIn=" + netIn.capacity());
        appIn = ByteBuffer.allocate(appBufferSize + 50);
        Log.i(TAG, "appIn=" + appIn.capacity());

        // Only starts the handshake; no bytes are exchanged until doHandShake runs.
        engine.beginHandshake();
    }

    /**
     * Writes until the whole buffer is sent. IO errors go to the handler.
     */
    public void sslSend(ByteBuffer buffer) {
        try {
            // Loops until the buffer is drained, repeating writes that send zero bytes; an
            // IOException goes to the handler and ends the loop with the rest unsent.
            while (buffer.hasRemaining()) {
                socketChannel.write(buffer);
            }
        } catch (IOException e) {
            sslHandler.onError(socketChannel, e);
        }
    }

}
