/*
 * Serializable wrapper around one boolean, which is false until set.
 */
package com.jalsalia.vshhc.sale.model.response;

import java.io.Serializable;

public class GoodsBrandInfo implements Serializable{

    public boolean goodsBrandIsDefective; // true为有残次品区，false为没有残次品区
}
