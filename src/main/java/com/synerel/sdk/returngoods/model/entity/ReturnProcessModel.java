package com.synerel.sdk.returngoods.model.entity;

// 退货进展
public class ReturnProcessModel {
    // 进展详情
    public String content;

    // 2008-08-08 08:08:08
    public String createTime;

    // 工作组号
    public String groupId;

    // 工作组名称
    public String groupName;
}
