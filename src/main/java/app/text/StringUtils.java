/*
 * True for null or zero-length strings; a string of spaces counts as non-empty.
 */
package app.text;

public abstract class StringUtils {
    public static boolean isEmpty(String src) {
        return null == src || src.length() == 0;
    }
}
