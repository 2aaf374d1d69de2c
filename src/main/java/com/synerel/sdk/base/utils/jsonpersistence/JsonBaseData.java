package com.synerel.sdk.base.utils.jsonpersistence;

/**
 * A JSON file JsonPersistence keeps: its content under "data".
 */
public class JsonBaseData<T> {
    public T data;
}
