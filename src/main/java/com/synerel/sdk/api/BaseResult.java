/*
 * Serializable response envelope pairing a numeric code and message with a typed payload.
 */
package com.synerel.sdk.api;

import java.io.Serializable;

/**
 * 基础的Json返回的数据格式
 */
public class BaseResult<T> implements Serializable {
    private static final long serialVersionUID = 1L;
    public int code;
    public String msg;
    public T data;
}
