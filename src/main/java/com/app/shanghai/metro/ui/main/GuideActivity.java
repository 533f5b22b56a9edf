package com.app.shanghai.metro.ui.main;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import butterknife.OnClick;

import com.app.shanghai.library.floatview.FloatingViewManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;

public class GuideActivity extends BaseActivity {
    @Override
    public int getContentLayout() {
        return R.layout.activity_guide;
    }

    @Override
    public void initView() {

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

    @Override
    public void setActionBar() {

    }

    @OnClick({R.id.tvFinish, R.id.viewQrcode, R.id.layQrcode,R.id.rlFinish})
    public void onClick(View v) {
        // layQrcode and viewQrcode share one branch, as do rlFinish and tvFinish; any other id
        // falls through with no action.
        switch (v.getId()) {
            case R.id.layQrcode://二维码页
            case R.id.viewQrcode:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("metro://qrcode")));
                // Finishing right after the deep link keeps the guide off the back stack.
                finish();
                break;
            case R.id.rlFinish:
            case R.id.tvFinish:
                finish();
                break;
        }
    }

    @Override
    public void onStart(){
        super.onStart();
        FloatingViewManager.getInstance().remove();
    }
}
