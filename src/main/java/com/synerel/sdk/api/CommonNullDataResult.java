package com.synerel.sdk.api;

/**
 * @ClassName: CommonNullDataResult
 * @Description: 通用无数据返回包结构，用于接口只需要返回code和msg代表成功或者失败的情况
 */
public class CommonNullDataResult extends BaseResult<Object>{

}
