package util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Lists from arrays.
 */
public final class ArrayUtils {

    private ArrayUtils() {
    }

    /** A list that can grow, holding the array's items; null for a null array. */
    public static <T> List<T> asList(T[] items) {
        return items == null ? null : new ArrayList<>(Arrays.asList(items));
    }
}
