/*
 * Keeps one static, process-wide BrandSelectCallback; each assignment replaces the previous one.
 */
package com.jalsalia.vshhc.sale.model;

public class BrandSelectManager {
    public static BrandSelectCallback _callback;
}
