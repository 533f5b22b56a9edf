package app.home;

import android.view.View;

import com.app.shanghai.metro.R;
import com.app.shanghai.metro.ui.home.HomeFragmentNew;
import com.app.shanghai.metro.widget.NoticeDialog;

/**
 * A tap on the home tab's running notice text: all current notices in a dialog.
 */
public final class NoticeClickListener implements View.OnClickListener {
    public final HomeFragmentNew fragment;

    public NoticeClickListener(HomeFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        new NoticeDialog(fragment.mActivity, fragment.getString(R.string.notice), fragment.tvNotice.getText().toString()).show();
    }
}
