/*
 * Casts the item to UserAssetsFlowRes and, only when errCode equals 9999, fills month and time on
 * each list entry from its payDate. It returns the same object after changing it in place.
 */
package app.rx.transform;

import app.metro.tracking.util.LogStrings;

import android.text.TextUtils;

import com.app.shanghai.metro.output.UserAssetsFlowModel;
import com.app.shanghai.metro.output.UserAssetsFlowRes;
import com.app.shanghai.metro.utils.StringUtils;

import io.reactivex.functions.Function;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class UserAssetsFlowMapper implements Function<Object, UserAssetsFlowRes> {

    public static final UserAssetsFlowMapper INSTANCE = new UserAssetsFlowMapper();

    @Override
    public UserAssetsFlowRes apply(Object obj) throws ParseException {
        UserAssetsFlowRes result = (UserAssetsFlowRes)obj;
        // Any other errCode returns the response unchanged.
        if (StringUtils.equals(result.errCode, "9999")) {
            for (UserAssetsFlowModel item : result.userAssetsList) {
                if (!TextUtils.isEmpty(item.payDate)) {
                    // A new formatter is made per item. A payDate that does not match yyyy-MM-dd
                    // HH:mm:ss throws ParseException out of apply, and empty payDates are skipped.
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date date = formatter.parse(item.payDate);
                    String res = LogStrings.formatDate("yyyy-MM-dd", date);
                    // The yyyy-MM-dd string is split on dashes: the month part 03 gives month 3,
                    // and time keeps year-month with the leading zero, for example 03.
                    item.month = Integer.parseInt(res.split("-")[1]);
                    item.time = res.split("-")[0] + "-" + res.split("-")[1];
                }
            }
        }
        return result;
    }

}
