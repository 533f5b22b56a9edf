package abc.listener;

import android.content.Intent;

import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.ui.lostfound.queryorder.lossquery.LossQueryActivity;
import com.app.shanghai.metro.utils.AppUserInfoUitl;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * LostFindMainActivity's list: a kind of found things opens the query of one's reports (login
 * first when signed out).
 */
public final class OnItemClickHelper {

    private OnItemClickHelper() {
    }

    public static final BaseQuickAdapter.OnItemClickListener itemClickListener = (adapter, view, position) -> {
        if (AppUserInfoUitl.getInstance().isLogin()) {
            view.getContext().startActivity(new Intent(view.getContext(), LossQueryActivity.class));
        } else {
            NavigateManager.startUserLoginAct(view.getContext());
        }
    };
}
