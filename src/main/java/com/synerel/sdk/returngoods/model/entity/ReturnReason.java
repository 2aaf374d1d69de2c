package com.synerel.sdk.returngoods.model.entity;

import java.io.Serializable;

// 退货原因
public class ReturnReason implements Serializable{
    // 退货原因id值
    public String reasonId;

    // 退货原因描述
    public String reasonInfo;
}
