/*
 * Hides the Tianjin ticket fragment's notice layout when the attached view is clicked, reading
 * layNotice at click time.
 */
package app.ticket.thirdcity;

import android.view.View;

import com.app.shanghai.metro.ui.ticket.thirdcity.tianjing.TianJingTicketFragment;

/**
 * "I know": the code's notice closes.
 */
public final class KnowClickListener implements View.OnClickListener {
    public final TianJingTicketFragment fragment;

    public KnowClickListener(TianJingTicketFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.layNotice.setVisibility(View.GONE);
    }
}
