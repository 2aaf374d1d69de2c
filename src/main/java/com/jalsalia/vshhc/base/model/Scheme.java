/*
 * A serializable base class that gives every scheme subclass the url and m fields.
 */
package com.jalsalia.vshhc.base.model;

import java.io.Serializable;

/**
 * 抽象类
 *
 */
abstract public class Scheme implements Serializable {
    public String url;
    public String m;
}
