package util;

import java.util.List;

/** Argument checks that fail fast with a NullPointerException or IllegalArgumentException. */
public final class Preconditions {
    private Preconditions() {}

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    /** The list must hold at least one element. */
    public static <T> List<T> checkList(List<T> list) {
        if (checkNotNull(list).isEmpty()) {
            throw new IllegalArgumentException("list is empty");
        }
        return list;
    }

    /** Every element of the list must be non-null. */
    public static void checkAllNotNull(List<?> references) {
        for (Object reference : checkNotNull(references)) {
            checkNotNull(reference);
        }
    }
}
