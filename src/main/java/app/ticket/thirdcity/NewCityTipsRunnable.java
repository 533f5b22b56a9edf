package app.ticket.thirdcity;

import android.view.View;
import android.widget.RelativeLayout;

import com.app.shanghai.library.utils.DimenUtils;
import com.app.shanghai.metro.ui.ticket.thirdcity.tianjing.TianJingTicketFragment;

/**
 * Shows the new-city tip on Tianjin's ticket screen once the scan panel is laid out: the panel
 * moves 20 dp under the banner's bottom edge and the tip is placed over it.
 */
public final class NewCityTipsRunnable implements Runnable {
    public final TianJingTicketFragment fragment;
    public final String tips;

    public NewCityTipsRunnable(TianJingTicketFragment fragment, String tips) {
        this.fragment = fragment;
        this.tips = tips;
    }

    @Override
    public void run() {
        if (fragment.layScan == null) {
            return;
        }
        // The banner's height is the screen width / 1.87.
        int miniHeight = (int) (fragment.getResources().getDisplayMetrics().widthPixels / 1.87);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) fragment.layScan.getLayoutParams();
        layoutParams.topMargin = miniHeight - DimenUtils.dp2px(fragment.mActivity, 20);
        fragment.layScan.setLayoutParams(layoutParams);
        fragment.setNewCityPosition();
        fragment.tvNewCity.setVisibility(View.VISIBLE);
        fragment.tvNewCity.setText(tips);
    }
}
