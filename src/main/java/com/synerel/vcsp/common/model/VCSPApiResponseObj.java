package com.synerel.vcsp.common.model;

/**
 * An API answer: code (1 is success), msg and the payload under "data".
 */
public class VCSPApiResponseObj<T> extends VCSPKeepProguardModel {
    public int code;
    public String msg;
    public T data;
}
