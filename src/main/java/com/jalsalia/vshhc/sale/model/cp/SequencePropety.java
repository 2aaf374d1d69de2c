/*
 * Plain holder of a time slot's id and type, both as strings.
 */
package com.jalsalia.vshhc.sale.model.cp;

public class SequencePropety {
    public String sequence_id;//时段的id
    public String sequence_type;//时段的类型
}
