package abc.util;

/** Joins values into one string, as string concatenation does (null reads "null"). */
public final class StringHelper {

    private StringHelper() {
    }

    public static String concat(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }
}
