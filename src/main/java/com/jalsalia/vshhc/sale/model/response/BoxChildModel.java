/*
 * Serializable pairing of a CategoryModel with a visibility flag and the text to show.
 */
package com.jalsalia.vshhc.sale.model.response;

import java.io.Serializable;

public class BoxChildModel implements Serializable {
    public CategoryModel model;
    public boolean isShow;
    /**
     * 显示的名称
     */
    public String message;
}
