/*
 * Display settings screen that picks which page the app shows, QR code or index, stored as an int
 * under the "page" preference key (0 for QR, 1 for index). A dialog with two radio buttons saves
 * the choice, and dismissing it re-runs initView to refresh the label. A change-skin entry is kept
 * only when the current city id is "021". In that case the presenter fetches the system config and
 * reports back through showChangeSkinVisible; for any other city the entry is hidden at once.
 */
package com.app.shanghai.metro.ui.mine.page;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.internal.components.DataServiceComponent;
import com.app.shanghai.metro.utils.AppUserInfoUitl;
import com.app.shanghai.metro.utils.SharePreferenceUtils;
import com.app.shanghai.metro.utils.StringUtils;

import javax.inject.Inject;

public class InterfaceDisplayActivity extends BaseActivity implements InterfaceDisplayContract.View {
    @BindView(R.id.tvPage)
    public TextView      tvPage;
    @BindView(R.id.changeSkinLL)
    public LinearLayout  changeSkinLL;
    /**
     * Mirrors the stored "page" value: 0 means QR code, and any other value is shown as index by
     * initView.
     */
    public  int              pageTpye;
    @Inject
    public InterfaceDisplayPresenter presenter;
    private DataServiceComponent      component;

    @Override
    public void initData() {
        if(StringUtils.equals("021", AppUserInfoUitl.getInstance().getCurrentCity().cityId)) {
            // The entry stays as laid out until the presenter calls showChangeSkinVisible.
            presenter.getSystemConfig();
        }else {
            changeSkinLL.setVisibility(View.GONE);
        }
    }

    @Override
    public void initInjector() {
        component = getDataServiceComponent();
        component.inject(this);
    }

    @Override
    public void initView() {
        pageTpye = SharePreferenceUtils.getInt("page");
        // For example, a stored 1 shows the index label, and 0 shows the QR-code label.
        if (pageTpye == 0)
            tvPage.setText(R.string.qrcode);
        else
            tvPage.setText(R.string.index);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_interface_display;
    }

    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.Interfacedisplay));
    }

    @Override
    public BasePresenter setPresenter() {
        presenter.attachView(this);
        return presenter;
    }

    @Override
    public void showChangeSkinVisible(boolean show) {
        changeSkinLL.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.changeSkinLL, R.id.layDisplay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.changeSkinLL:
                NavigateManager.startChangeSkinAct(mActivity);
                break;
            case R.id.layDisplay:
                showDialog();
                break;
        }
    }

    public void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View root = LayoutInflater.from(this).inflate(R.layout.dialog_interface_display, null);
        RadioGroup rg = root.findViewById(R.id.gp);
        RadioButton rbIndex = root.findViewById(R.id.rbIndex);
        RadioButton rbQr = root.findViewById(R.id.rbQr);
        // Only exactly 1 pre-checks index; any other value pre-checks QR.
        if (pageTpye == 1)
            rbIndex.setChecked(true);
        else
            rbQr.setChecked(true);
        // The custom layout replaces the window content after show(), so the dialog shows root
        // instead of the builder's own content.
        Dialog dialog = builder.create();
        dialog.show();
        dialog.getWindow().setContentView(root);
        // The listener is set after the pre-check, so that setChecked call neither saves a value
        // nor closes the dialog.
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rbIndex:
                        pageTpye = 1;
                        SharePreferenceUtils.putInt("page", 1);
                        break;
                    case R.id.rbQr:
                        pageTpye = 0;
                        SharePreferenceUtils.putInt("page", 0);
                        break;
                }
                dialog.dismiss();
            }
        });
        // Runs on every dismissal, including back or a tap outside; initView reloads the
        // preference and updates the label.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                initView();
            }
        });
    }


}
