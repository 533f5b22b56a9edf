/*
 * Shows the apology letter intro screen: tapping the confirm label opens the apology list, stores
 * true under the shared-preference key "ApologyLetterActivity", and closes this screen.
 */
package com.app.shanghai.metro.ui.apologyletter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.utils.SharePreferenceUtils;

public class ApologyLetterActivity extends BaseActivity{
    @BindView(R.id.tvSure)
    public TextView tvSure;

    @Override
    public void initView() {

    }

    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.letter_of_apology));
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_apology_letter;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initInjector() {

    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @OnClick({R.id.tvSure})
    public void onClick(View view){
        if(view.getId() == R.id.tvSure){
            // The list screen is started before finish, so another screen is already on its way to
            // the front when this one closes; the flag is written as true on every confirm.
            NavigateManager.startApologyListAct(this);
            SharePreferenceUtils.putBoolean("ApologyLetterActivity",true);
            this.finish();
        }
    }
}
