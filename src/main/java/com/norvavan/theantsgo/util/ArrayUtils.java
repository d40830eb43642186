/*
 * Finds the element just before or just after a given element in an array, and can wrap around the
 * ends. The generic versions do the search and return a default when the array is empty or the
 * element is not found. The long and int versions box their array through ObjectUtils and delegate
 * to the generic versions.
 */
package com.norvavan.theantsgo.util;

public class ArrayUtils
{
    public static <V> boolean isEmpty( V[] array )
    {
        return array == null || array.length == 0;
    }

    /**
     * Scans from the start with ObjectUtils.isEquals, so when an element appears more than once
     * the first match is used. For {a,b,c} and a, the result is defaultElement without loop and c
     * with loop; for c the result is b.
     */
    public static <V> V getLast( V[] array, V existingElement , V defaultElement , boolean loop )
    {
        if( isEmpty( array ) )
        {
            return defaultElement;
        }

        int idx = -1;

        for( int i = 0 ; i < array.length ; i ++ )
        {
            if( ObjectUtils.isEquals( existingElement , array[ i ] ) )
            {
                idx = i;

                break;
            }
        }

        if( idx == -1 )
        {
            return defaultElement;
        }

        if( idx == 0 )
        {
            return loop ? array[ array.length - 1 ] : defaultElement;
        }

        return array[ idx - 1 ];
    }

    /**
     * Mirrors getLast at the other end. For {a,b,c} and c, the result is a with loop and
     * defaultElement without it; for a the result is b.
     */
    public static <V> V getNext( V[] array, V existingElement , V defaultElement , boolean loop )
    {
        if( isEmpty( array ) )
        {
            return defaultElement;
        }

        int idx = -1;

        for( int i = 0 ; i < array.length ; i ++ )
        {
            if( ObjectUtils.isEquals( existingElement , array[ i ] ) )
            {
                idx = i;

                break;
            }
        }

        if( idx == -1 )
        {
            return defaultElement;
        }

        if( idx == ( array.length - 1 ) )
        {
            return loop ? array[ 0 ] : defaultElement;
        }

        return array[ idx + 1 ];
    }

    /**
     * The default here is null, so a missing element or an unwrapped end returns null.
     */
    public static <V> V getLast( V[] array, V existingElement , boolean loop )
    {
        return getLast( array, existingElement , null , loop );
    }

    public static <V> V getNext( V[] array, V existingElement , boolean loop )
    {
        return getNext( array, existingElement , null , loop );
    }

    /**
     * An empty primitive array throws here instead of returning the default. When the element is
     * missing, the generic call returns the boxed defaultElement, which longValue turns back into
     * a long.
     */
    public static long getLast( long[] array , long existingElement , long defaultElement , boolean loop )
    {
        if( array.length == 0 )
        {
            throw new IllegalArgumentException( "The length of source array must be greater than 0." );
        }

        return getLast( ObjectUtils.transformLongArray( array ) , existingElement , defaultElement , loop ).longValue();
    }

    public static long getNext( long[] array , long existingElement , long defaultElement , boolean loop )
    {
        if( array.length == 0 )
        {
            throw new IllegalArgumentException( "The length of source array must be greater than 0." );
        }

        return getNext( ObjectUtils.transformLongArray( array ) , existingElement , defaultElement , loop ).longValue();
    }

    /**
     * Works like the long version but takes an int array and unboxes the result with intValue.
     */
    public static int getLast( int[] array , int existingElement , int defaultElement , boolean loop )
    {
        if( array.length == 0 )
        {
            throw new IllegalArgumentException( "The length of source array must be greater than 0." );
        }

        return getLast( ObjectUtils.transformIntArray( array ) , existingElement , defaultElement , loop ).intValue();
    }

    public static int getNext( int[] array , int existingElement , int defaultElement , boolean loop )
    {
        if( array.length == 0 )
        {
            throw new IllegalArgumentException( "The length of source array must be greater than 0." );
        }

        return getNext( ObjectUtils.transformIntArray( array ) , existingElement , defaultElement , loop ).intValue();
    }
}
