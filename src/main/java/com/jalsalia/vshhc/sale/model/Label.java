/*
 * Serializable label with name, id and group name, held in GoodList.labelList.
 */
package com.jalsalia.vshhc.sale.model;

import java.io.Serializable;

public class Label implements Serializable {
    public String labelName;
    public String labelId;
    public String groupName;
}
