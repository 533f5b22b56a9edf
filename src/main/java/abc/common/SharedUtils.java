package abc.common;

import com.chad.library.adapter.base.BaseViewHolder;

/** Small helpers of the route detail rows. */
public final class SharedUtils {

    private SharedUtils() {
    }

    /** The number followed by the suffix, as text. */
    public static String concat(int number, String suffix) {
        return new StringBuilder().append(number).append(suffix).toString();
    }

    /** Sets the visibility of two views of a row. */
    public static void setVisibilities(BaseViewHolder helper, int firstId, int firstVisibility, int secondId, int secondVisibility) {
        helper.getView(firstId).setVisibility(firstVisibility);
        helper.getView(secondId).setVisibility(secondVisibility);
    }
}
