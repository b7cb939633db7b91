/*
 * Null-safe emptiness check for strings, treating null the same as empty.
 */
package util;

public final class StringUtils {

    private StringUtils() {
    }

    /**
     * True for null or "".
     */
    public static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
