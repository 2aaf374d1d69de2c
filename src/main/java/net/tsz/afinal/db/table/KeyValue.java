/*
 * Pairs a string key with an arbitrary object value; the no-argument constructor leaves both null
 * until the setters fill them.
 */
package net.tsz.afinal.db.table;

/**
 * A named value.
 */
public class KeyValue {

    private String key;
    private Object value;

    public KeyValue(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public KeyValue() {
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
