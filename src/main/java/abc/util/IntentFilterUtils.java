package abc.util;

import android.content.IntentFilter;

/**
 * Makes the intent filters the ticket screens register their receivers with.
 */
public final class IntentFilterUtils {

    private IntentFilterUtils() {
    }

    /** A filter for the one action. */
    public static IntentFilter create(String action) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(action);
        return filter;
    }
}
