package com.tellenix.contract.util;

import java.util.Collection;

/** Null-safe checks shared by the screens. */
public class CommonUtil {

    /** True for null and for a collection with no elements. */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
