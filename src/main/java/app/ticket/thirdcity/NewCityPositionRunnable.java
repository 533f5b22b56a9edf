package app.ticket.thirdcity;

import android.util.DisplayMetrics;
import android.widget.RelativeLayout;

import com.app.shanghai.library.utils.DimenUtils;
import com.app.shanghai.metro.ui.ticket.thirdcity.tianjing.TianJingTicketFragment;

/**
 * Places the new-city tip of Tianjing's ticket screen 45 dp above the code's title, its left edge
 * at mid-screen.
 */
public final class NewCityPositionRunnable implements Runnable {
    public final TianJingTicketFragment fragment;

    public NewCityPositionRunnable(TianJingTicketFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.tvNewCity == null) {
            return;
        }
        DisplayMetrics displayMetrics = fragment.getResources().getDisplayMetrics();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) fragment.tvNewCity.getLayoutParams();
        // The tops of the title, the ticket-type row and the scan panel, each in its own parent.
        layoutParams.topMargin = fragment.tvQrCodeTitle.getTop() + fragment.lyChooseTicketType.getTop()
                + fragment.layScan.getTop() - DimenUtils.dp2px(fragment.mActivity, 45);
        layoutParams.leftMargin = displayMetrics.widthPixels / 2;
        fragment.tvNewCity.setLayoutParams(layoutParams);
    }
}
