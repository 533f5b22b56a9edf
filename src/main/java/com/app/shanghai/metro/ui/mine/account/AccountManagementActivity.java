/*
 * Shows the account-management screen and routes its two rows: unsubscribing and changing the
 * bound phone number. Each tap reads the login state from the AppUserInfoUitl singleton. A
 * logged-in user goes to the matching screen through NavigateManager, and anyone else goes to the
 * login screen. The lifecycle hooks are left empty and no presenter is supplied; the click wiring
 * comes from the matching ViewBinding class.
 */
package com.app.shanghai.metro.ui.mine.account;

import android.view.View;

import butterknife.OnClick;

import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.utils.AppUserInfoUitl;

public class AccountManagementActivity extends BaseActivity {
    @Override
    public int getContentLayout() {
        return R.layout.activity_account_managment_new;
    }

    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.Accountmanagement));
    }

    @Override
    public void initInjector() {
    }


    @Override
    public void initView() {


    }

    @Override
    public void initData() {

    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    /**
     * Both ids share this handler, and the switch picks the route by the tapped view's id; any
     * other id does nothing.
     */
    @OnClick({R.id.laynsubscribe, R.id.layChangethephonenumber})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.laynsubscribe:
                // Login state is read on every tap rather than cached, so a user who signs in and
                // comes back reaches the target screen on the next tap.
                if (AppUserInfoUitl.getInstance().isLogin()) {
                    NavigateManager.startUnSubscribeAct(this);
                } else {
                    NavigateManager.startUserLoginAct(this);
                }
                break;
            //更换绑定手机号
            case R.id.layChangethephonenumber:
                if (AppUserInfoUitl.getInstance().isLogin()) {
                    NavigateManager.startTieUpPhoneNumAct(this);
                } else {
                    NavigateManager.startUserLoginAct(this);
                }
                break;
        }
    }
}
