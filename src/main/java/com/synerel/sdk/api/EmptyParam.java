package com.synerel.sdk.api;

/**
 * @Description: 空参数类，如果方法没有参数可以传入这个类
 *
 */
public class EmptyParam extends NewApiParam {

}
