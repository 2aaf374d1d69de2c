package com.synerel.sdk.base.utils;

/**
 * 反射操作类
 */
public class ReflectUtils
{
    private ReflectUtils()
    {
        // 禁止new
    }

    /**
     * 判断表达式左边的类型是否表达式右边的类型或者表达式右边的类型的子类
     * 
     * @param clzCheck
     *            被检测的类
     * @param target
     *            目标实例
     * @return true：是 ；false：否
     */

    public static boolean isTypeOf(Class<?> clzCheck, Object target) {
        // Checks target's runtime class, interfaces included; a null target throws
        // NullPointerException.
        return clzCheck.isAssignableFrom(target.getClass());
    }
}
