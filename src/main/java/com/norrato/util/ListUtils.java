package com.norrato.util;

import java.util.Collection;

/** Null-safe collection checks. */
public final class ListUtils {
    private ListUtils() {}

    /** True for null and for a collection with no elements. */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
