package app.home;

import android.text.TextUtils;
import android.view.View;

import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.bean.HtmlBean;
import com.app.shanghai.metro.output.Info;
import com.app.shanghai.metro.ui.home.HomeFragmentNew;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * A tap on a news item of the home tab: its page (infoUrl) opens, else its rich text
 * (tinyContent), as in the news list.
 */
public final class HomeInfoClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final HomeFragmentNew fragment;

    public HomeInfoClickListener(HomeFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Info info = (Info) adapter.getItem(position);
        if (info == null) {
            return;
        }
        if (!TextUtils.isEmpty(info.infoUrl)) {
            NavigateManager.startH5PageAct(fragment.mActivity, info.infoTitle, info.infoUrl);
        } else if (!TextUtils.isEmpty(info.tinyContent)) {
            NavigateManager.startHtmlAct(fragment.mActivity, new HtmlBean(info.infoTitle, info.tinyContent));
        }
    }
}
