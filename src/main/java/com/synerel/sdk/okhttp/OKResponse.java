/*
 * Implements IResponse over an OkHttp Response, or over just a status code and exception when no
 * response was received. Status, message and exception come from the constructors, setters or
 * setResponse. Elapsed time is measured by calling start() before the request and done() after it,
 * in milliseconds. The body accessors all read the single OkHttp body. An OkHttp body can be
 * consumed only once, so a maintainer should use only one of string(), bytes(), inputStream() or
 * reader() per response and close it afterwards.
 */
package com.synerel.sdk.okhttp;

import com.synerel.sdk.api.IResponse;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;

import okhttp3.Response;
import okhttp3.ResponseBody;

public class OKResponse implements IResponse {

    /**
     * response instance of ok
     */
    private Response mResponse;
    /**
     * http { code}
     */
    private int mCode;
    /**
     * {@link IResponse#duration()}
     */
    private int mDuration;
    /**
     * http {message}
     */
    private String mMsg;
    /**
     * throwable info
     */
    private Exception mException;

    /**
     * url
     */
    private String mUrl;
    /**
     * start time
     */
    private long mStartTime;

    public OKResponse (String url){
        this.mUrl = url;
    }
    public OKResponse (String url,int code){
        this.mCode = code;
        this.mUrl = url;
    }
    /**
     * Code and message are copied from the response at construction.
     */
    public OKResponse (String url,Response res){
        this.mResponse = res;
        this.mCode = res.code();
        this.mUrl = url;
        mMsg = res.message();
    }
    public OKResponse (String url,int code,Exception e){
        this.mCode = code;
        this.mException = e;
        this.mUrl = url;
    }
//    override from IResponse
    @Override
    public boolean isSuccessful() {
        // Without a wrapped response, for instance after a network failure, this is false whatever
        // code has been set.
        return mResponse!=null ? mResponse.isSuccessful() : false;
    }

    @Override
    public String url() {
        return mUrl;
    }

    @Override
    public int code() {
        return mCode;
    }

    @Override
    public String string() {
        String content = null;
        try {
            // Reads the whole body as text. A read failure is printed and yields null.
            content = mResponse.body().string();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return content;
    }

    @Override
    public byte[] bytes() {
        ResponseBody body = mResponse.body();
        byte[] bytes = null;
        try {
            bytes = body.bytes();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bytes;
    }

    @Override
    public InputStream inputStream() {
        ResponseBody body = mResponse.body();
        InputStream is = null;
        try {
            is = body.byteStream();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return is;
    }

    @Override
    public Reader reader() {
        ResponseBody body = mResponse.body();
        Reader reader = null;
        try {
            reader = body.charStream();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return reader;
    }

    public void setMessage(String message){
        this.mMsg = message;
    }
    @Override
    public String message() {
        return mMsg;
    }

    @Override
    public Exception exception() {
        return mException;
    }

    @Override
    public int duration() {
        return mDuration;
    }

    public void done(){
        // Elapsed milliseconds since start(), for example start at 1000 and done at 1350 gives
        // 350.
        mDuration = (int) (System.currentTimeMillis() - mStartTime);
    }

    @Override
    public long startTimeStamp() {
        return mStartTime;
    }

    public void start(){
        mStartTime = System.currentTimeMillis();
    }

    public void setException(Exception exception){
        mException = exception;
    }

    @Override
    public void close() throws IOException {
        // Closing releases the body's connection. Without a wrapped response or body this does
        // nothing.
        if (mResponse!=null && mResponse.body()!=null ){
            mResponse.body().close();
        }
    }

    public void setCode(int code){
        mCode = code;
    }

    /**
     * Replaces any code and message set earlier, such as failure values, with those of the
     * response.
     */
    public void setResponse(Response response){
        mResponse = response;
        mCode =response.code();
        mMsg = response.message();
    }
}
