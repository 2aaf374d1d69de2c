package com.synerel.sdk.api;

/**
 * @desc 对应的不带data字段的请求，用于删除一些功能的返回校验
 */
public class NoDataResult extends BaseResult<NoData> {

}
