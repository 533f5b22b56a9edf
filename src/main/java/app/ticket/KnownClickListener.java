/*
 * Hides the Guangzhou ticket fragment's notice layout when the attached view is clicked, reading
 * the fragment's layNotice field at click time rather than caching it.
 */
package app.ticket;

import android.view.View;

import com.app.shanghai.metro.ui.ticket.thirdcity.guangzhou.GuangZhouTicketFragment;

/**
 * "I know": the code's notice closes.
 */
public final class KnownClickListener implements View.OnClickListener {
    public final GuangZhouTicketFragment fragment;

    public KnownClickListener(GuangZhouTicketFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // GONE also frees the notice's space in the layout, unlike INVISIBLE.
        fragment.layNotice.setVisibility(View.GONE);
    }
}
