package abc.helper;

import app.metro.tracking.util.LogStrings;

/**
 * The string and pay-type helpers the family-ticket screens use; they are LogStrings' own.
 */
public final class CommonHelpers {
    private CommonHelpers() {
    }

    public static StringBuilder newBuilderFromString(String str) {
        return LogStrings.newBuilderFromString(str);
    }

    public static String appendPairAndGet(StringBuilder sb, String s1, String s2) {
        return LogStrings.appendPairAndGet(sb, s1, s2);
    }

    public static boolean isMetroPayType(String type) {
        return LogStrings.isMetroPayType(type);
    }
}
