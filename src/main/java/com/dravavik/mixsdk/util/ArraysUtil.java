/*
 * Linear search by equals: a null array throws, a null element throws when it is reached, and an
 * empty array gives false.
 */
package com.dravavik.mixsdk.util;

public class ArraysUtil {
    public static boolean contain(String[] array, String value) {
        for (String item : array) {
            if (item.equals(value)) {
                return true;
            }
        }
        return false;
    }
}
