package app.ticket.thirdcity;

import android.view.View;

import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.base.BaseFragment;
import com.app.shanghai.metro.spmodel.PictureCacheModel;

/**
 * A tap on a ticket screen's cached background: the background's click page opens as an H5 page.
 */
public final class TicketBgClickListener implements View.OnClickListener {
    public final BaseFragment fragment;
    public final PictureCacheModel model;

    public TicketBgClickListener(BaseFragment fragment, PictureCacheModel model) {
        this.fragment = fragment;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        NavigateManager.startH5PageAct(fragment.mActivity, model.getTicketBgColorTitle(), model.getTicketBgColorClicl());
    }
}
