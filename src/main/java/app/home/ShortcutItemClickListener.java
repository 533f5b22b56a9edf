package app.home;

import android.text.TextUtils;
import android.view.View;

import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.output.Icon;
import com.app.shanghai.metro.ui.home.HomeFragmentNew;
import com.app.shanghai.metro.utils.StringUtils;

/**
 * A tap on a shortcut of the home tab: a native shortcut opens its screen by id (clickUrl, see
 * NavigateManager.startShortcutEntranceAct), any other its page.
 */
public final class ShortcutItemClickListener implements View.OnClickListener {
    public final HomeFragmentNew fragment;
    public final Icon icon;

    public ShortcutItemClickListener(HomeFragmentNew fragment, Icon icon) {
        this.fragment = fragment;
        this.icon = icon;
    }

    @Override
    public void onClick(View view) {
        if (TextUtils.isEmpty(icon.clickUrl)) {
            return;
        }
        if (StringUtils.equals("native", icon.clickType)) {
            NavigateManager.startShortcutEntranceAct(fragment.mActivity, icon.clickUrl);
        } else {
            NavigateManager.startH5PageAct(fragment.mActivity, icon.iconTitle, icon.clickUrl);
        }
    }
}
