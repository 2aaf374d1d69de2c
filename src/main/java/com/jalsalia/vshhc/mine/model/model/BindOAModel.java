/*
 * Holds the OA binding flag returned by the bind info request.
 */
package com.jalsalia.vshhc.mine.model.model;

public class BindOAModel {
    /**
     * 是否绑定了OA， 1：真，并成功绑定
     */
    public int isBindOa;
}
