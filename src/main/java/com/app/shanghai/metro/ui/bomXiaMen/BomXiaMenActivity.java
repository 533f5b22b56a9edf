/*
 * Shows a two-entry menu. vIn starts BomInXiaMenAct and vOut starts BomOutXiaMenAct through
 * NavigateManager. The screen has no presenter and loads no data of its own.
 */
package com.app.shanghai.metro.ui.bomXiaMen;

import android.view.View;

import butterknife.OnClick;

import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;

/**
 * 厦门补票
 */
public class BomXiaMenActivity extends BaseActivity {

    @Override
    public void initInjector() {
        getDataServiceComponent().inject(this);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_bom_xiamen;
    }

    @Override
    public void initView() {

    }

    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.Selfhelpticketingupdate));
    }

    @Override
    public BasePresenter setPresenter() {
        // No presenter is used, so null goes to the base class.
        return null;
    }


    @Override
    public void initData() {

    }

    @OnClick({R.id.vIn,R.id.vOut})
    public void onClick(View v){
        // Each tap only starts the next screen; this activity does not call finish here.
        switch (v.getId()){
            case R.id.vIn:
                NavigateManager.startBomInXiaMenAct(this);
                break;
            case R.id.vOut:
                NavigateManager.startBomOutXiaMenAct(this);
                break;
        }
    }
}
