// Stands in for com.androidquery.callback.AjaxStatus of the app's android-query fork
// (android-query 0.25.9 plus the fork's members): the fork also carries the API's result data
// and the request's info, and lets its callers set the request address. The served class's
// members typed on the Apache HTTP client, which its requests go through, are kept.
package com.androidquery.callback;

import com.androidquery.util.AQUtility;

import java.io.Closeable;
import java.io.File;
import java.util.Date;

import org.apache.http.Header;
import org.apache.http.cookie.Cookie;
import org.apache.http.client.CookieStore;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HttpContext;
import org.json.JSONObject;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class AjaxStatus {

    public static final int NETWORK = 1;
    public static final int DATASTORE = 2;
    public static final int FILE = 3;
    public static final int MEMORY = 4;
    public static final int DEVICE = 5;
    public static final int NETWORK_ERROR = -101;
    public static final int AUTH_ERROR = -102;
    public static final int TRANSFORM_ERROR = -103;

    private int code = 200;
    private String message = "OK";
    private String redirect;
    private byte[] data;
    private File file;
    private Date time = new Date();
    private boolean refresh;
    private long duration;
    private int source = NETWORK;
    private long start = System.currentTimeMillis();
    private boolean done;
    private boolean invalid;
    private boolean reauth;
    private String error;
    private Closeable close;
    private Object resultData;
    private JSONObject requestInfo;
    private Header[] headers;
    private DefaultHttpClient client;
    private HttpContext context;

    public AjaxStatus() {
    }

    public AjaxStatus(int code, String message) {
        this.code = code;
        this.message = message;
    }

    protected AjaxStatus source(int source) {
        this.source = source;
        return this;
    }

    public AjaxStatus code(int code) {
        this.code = code;
        return this;
    }

    protected AjaxStatus error(String error) {
        this.error = error;
        return this;
    }

    public AjaxStatus message(String message) {
        this.message = message;
        return this;
    }

    public AjaxStatus redirect(String redirect) {
        this.redirect = redirect;
        return this;
    }

    protected AjaxStatus time(Date time) {
        this.time = time;
        return this;
    }

    protected AjaxStatus refresh(boolean refresh) {
        this.refresh = refresh;
        return this;
    }

    protected AjaxStatus reauth(boolean reauth) {
        this.reauth = reauth;
        return this;
    }

    public AjaxStatus done() {
        this.duration = System.currentTimeMillis() - start;
        this.done = true;
        this.reauth = false;
        return this;
    }

    protected AjaxStatus reset() {
        this.duration = System.currentTimeMillis() - start;
        this.done = false;
        close();
        return this;
    }

    protected void closeLater(Closeable c) {
        this.close = c;
    }

    public void close() {
        AQUtility.close(close);
        close = null;
    }

    protected AjaxStatus data(byte[] data) {
        this.data = data;
        return this;
    }

    protected AjaxStatus file(File file) {
        this.file = file;
        return this;
    }

    public AjaxStatus invalidate() {
        this.invalid = true;
        return this;
    }

    /**
     * The API's data of a call whose code the app rejected.
     */
    public AjaxStatus resultData(Object resultData) {
        this.resultData = resultData;
        return this;
    }

    public Object getResultData() {
        return resultData;
    }

    /**
     * The request's details (headers, parameters, network, duration) for the API log.
     */
    public AjaxStatus uploadMsg(JSONObject requestInfo) {
        this.requestInfo = requestInfo;
        return this;
    }

    public JSONObject getRequestInfo() {
        return requestInfo;
    }

    protected boolean getDone() {
        return done;
    }

    protected boolean getReauth() {
        return reauth;
    }

    protected boolean getInvalid() {
        return invalid;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getRedirect() {
        return redirect;
    }

    protected byte[] getData() {
        return data;
    }

    protected File getFile() {
        return file;
    }

    public Date getTime() {
        return time;
    }

    public boolean getRefresh() {
        return refresh;
    }

    public long getDuration() {
        return duration;
    }

    public int getSource() {
        return source;
    }

    public String getError() {
        return error;
    }

    public boolean expired(long expire) {
        long mod = time.getTime();
        long now = System.currentTimeMillis();
        return now - mod > expire && getSource() != NETWORK;
    }

    protected AjaxStatus client(DefaultHttpClient client) {
        this.client = client;
        return this;
    }

    protected AjaxStatus context(HttpContext context) {
        this.context = context;
        return this;
    }

    protected AjaxStatus headers(Header[] headers) {
        this.headers = headers;
        return this;
    }

    public DefaultHttpClient getClient() {
        return client;
    }

    /** The response's headers (none when it came from a cache). */
    public List<Header> getHeaders() {
        return headers == null ? Collections.<Header>emptyList() : Arrays.asList(headers);
    }

    public String getHeader(String name) {
        if (headers != null) {
            for (Header header : headers) {
                if (name.equalsIgnoreCase(header.getName())) {
                    return header.getValue();
                }
            }
        }
        return null;
    }

    /** The cookies of the request's context. */
    public List<Cookie> getCookies() {
        CookieStore store = context == null ? null : (CookieStore) context.getAttribute("http.cookie-store");
        return store == null ? Collections.<Cookie>emptyList() : store.getCookies();
    }
}
