/*
 * Forwards equality checks and primitive-to-boxed array conversion to the app's uitl.ObjectUtils,
 * so every result, null input included, is whatever that class returns.
 */
package com.norvavan.theantsgo.util;

/**
 * 比较工具类: the members ArrayUtils uses, done by the app's uitl.ObjectUtils.
 */
public class ObjectUtils {

    public static boolean isEquals(Object object1, Object object2) {
        return com.alsavo.craftsman.uitl.ObjectUtils.isEquals(object1, object2);
    }

    public static Long[] transformLongArray(long[] ps) {
        return com.alsavo.craftsman.uitl.ObjectUtils.transformLongArray(ps);
    }

    public static Integer[] transformIntArray(int[] ps) {
        return com.alsavo.craftsman.uitl.ObjectUtils.transformIntArray(ps);
    }
}
