/*
 * Returns obj unchanged, or throws NullPointerException with message when obj is null.
 */
package com.ellara.util;

public class ObjectUtils {
    public static <T> T requireNotNull(T obj, String message) {
        if (obj == null) {
            throw new NullPointerException(message);
        }
        return obj;
    }
}
