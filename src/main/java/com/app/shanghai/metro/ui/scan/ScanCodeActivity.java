package com.app.shanghai.metro.ui.scan;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.app.shanghai.metro.EventManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * The scan screen. There is no camera scanner here: the code printed under a QR code (a bike
 * number, a link) is typed in. The code read goes out as EventManager.ScanCodeResult, as the
 * result intent's data, and to the ScanHelper callback that started the scan.
 */
public class ScanCodeActivity extends BaseActivity {

    @BindView(R.id.etScanCode)
    public EditText etScanCode;

    private boolean mDelivered;

    @Override
    public int getContentLayout() {
        return R.layout.home_activity_scan_code;
    }

    @Override
    public void initView() {
        setActivityTitle(getString(R.string.home_scan_title));
    }

    @Override
    public void initData() {
    }

    @OnClick(R.id.tvScanSure)
    public void onSure(View view) {
        String code = etScanCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            showToast(getString(R.string.home_scan_empty));
            return;
        }
        Intent result = new Intent();
        result.setData(Uri.parse(code));
        setResult(RESULT_OK, result);
        mDelivered = true;
        EventBus.getDefault().post(new EventManager.ScanCodeResult(code));
        ScanHelper.getInstance().notifyScanResult(true, result);
        finish();
    }

    @Override
    public void onDestroy() {
        if (!mDelivered) {
            ScanHelper.getInstance().notifyScanResult(false, null);
        }
        super.onDestroy();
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
}
