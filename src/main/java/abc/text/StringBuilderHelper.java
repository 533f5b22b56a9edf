package abc.text;

/**
 * Starts a StringBuilder with a text.
 */
public class StringBuilderHelper {
    public static StringBuilder newBuilderFromString(String s) {
        return new StringBuilder(s);
    }
}
