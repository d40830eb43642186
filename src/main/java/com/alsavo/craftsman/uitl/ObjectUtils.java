/*
 * Static helpers for null-aware equality and ordering, and for copying between primitive and boxed
 * long and int arrays.
 */
package com.alsavo.craftsman.uitl;

/**
 * 比较工具类
 */

public class ObjectUtils {

    /**
     * 判定两个值是否相等
     */
    public static boolean isEquals(Object object1, Object object2) {
        // Equal when both are the same reference or both null; otherwise object1.equals decides.
        return object1 == object2 || (object1 == null ? object2 == null : object1.equals(object2));
    }

    /**
     * basic type
     */

    public static Long[] transformLongArray(long[] ps) {
        Long[] ret = new Long[ps.length];
        for (int i = 0; i < ps.length; i++) {
            ret[i] = ps[i];
        }
        return ret;
    }

    /**
     * Unboxing throws NullPointerException if any element is null; the same holds for the Integer
     * version.
     */
    public static long[] transformLongArray(Long[] ps) {
        long[] ret = new long[ps.length];
        for (int i = 0; i < ps.length; i++) {
            ret[i] = ps[i];
        }
        return ret;
    }

    public static Integer[] transformIntArray(int[] ps) {
        Integer[] ret = new Integer[ps.length];
        for (int i = 0; i < ps.length; i++) {
            ret[i] = ps[i];
        }
        return ret;
    }

    public static int[] transformIntArray(Integer[] ps) {
        int[] ret = new int[ps.length];
        for (int i = 0; i < ps.length; i++) {
            ret[i] = ps[i];
        }
        return ret;
    }

    public static <V> int compare(V obj1, V obj2) {
        // Nulls sort first: (null, x) gives -1, (x, null) gives 1, two nulls give 0; otherwise
        // obj1 must implement Comparable, or the cast throws ClassCastException.
        return obj1 == null ? obj2 == null ? 0 : -1 : obj2 == null ? 1 : ((Comparable<V>) obj1).compareTo(obj2);
    }
}
