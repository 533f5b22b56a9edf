/*
 * Shows a centered confirmation dialog asking whether to open a city's ride code for one merchant
 * id. onCreate sets dialog_switch_city_back, binds views through ButterKnife, then initView sizes
 * the panel and fills the prompt. "Yes" starts an open flow when a user is logged in, "No" does
 * nothing more, and both close the dialog.
 */
package com.app.shanghai.metro.ui.ticket.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.ui.ticket.thirdcity.CityCode;
import com.app.shanghai.metro.utils.AppUserInfoUitl;
import com.app.shanghai.metro.utils.StringUtils;

public class SwitchOpenDialog extends Dialog {

    @BindView(R.id.dialogLayout)
    public LinearLayout mDialogLayout;

    @BindView(R.id.tvTips1)
    public TextView tvTips1;

    @BindView(R.id.tvTips2)
    public TextView tvTips2;

    private Context context;
    /**
     * The merchant id as a string. It is compared with city codes in string form, for example the
     * Hangzhou code + "".
     */
    private String mechNo;

    /**
     * Taken from the WindowManager default display in the constructor and read only to size the
     * panel.
     */
    private final Display mDisplay;

    public SwitchOpenDialog(Context context, String merchantId) {
        super(context, R.style.ActionSheetDialogStyle);

        this.mechNo = merchantId;
        this.context = context;
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        mDisplay = wm.getDefaultDisplay();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_switch_city_back);
        ButterKnife.bind(this);
        initView();


    }

    /**
     * Must run after ButterKnife.bind, because mDialogLayout and tvTips1/tvTips2 are null until
     * then.
     */
    private void initView() {

        Window window = SwitchOpenDialog.this.getWindow();
        // The width is 85% of the display, truncated to int; for example, a 1080 px wide display
        // gives (int)(1080 * 0.85) = 918 px.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                (int) (mDisplay.getWidth() * 0.85), //设置宽度0.85
                FrameLayout.LayoutParams.WRAP_CONTENT);
        SwitchOpenDialog.this.mDialogLayout.setLayoutParams(lp);
        window.setGravity(Gravity.CENTER);

        // tvTips1 is hidden. tvTips2 is filled from switchCityContent2 with the "open" text and
        // the city name for five city codes, and any other id keeps the layout's own text.
        tvTips1.setVisibility(View.GONE);
        if ((CityCode.CityCodeHz.getCityCode() + "").equals(mechNo)) {
            tvTips2.setText(String.format(getContext().getString(R.string.switchCityContent2)
                    , getContext().getString(R.string.open),
                    getContext().getString(R.string.hangzhou)));
        } else if ((CityCode.CityCodeNb.getCityCode() + "").equals(mechNo)) {
            tvTips2.setText(String.format(getContext().getString(R.string.switchCityContent2)
                    , getContext().getString(R.string.open),
                    getContext().getString(R.string.ningbo)));
        } else if ((CityCode.CityCodeWz.getCityCode() + "").equals(mechNo)) {
            tvTips2.setText(String.format(getContext().getString(R.string.switchCityContent2)
                    , getContext().getString(R.string.open),
                    getContext().getString(R.string.wenzhou)));
        } else if ((CityCode.CityCodeHf.getCityCode() + "").equals(mechNo)) {
            tvTips2.setText(String.format(getContext().getString(R.string.switchCityContent2)
                    , getContext().getString(R.string.open),
                    getContext().getString(R.string.hefei)));
        } else if ((CityCode.CityCodeXm.getCityCode() + "").equals(mechNo)) {
            tvTips2.setText(String.format(getContext().getString(R.string.switchCityContent2)
                    , getContext().getString(R.string.open),
                    getContext().getString(R.string.xiamen)));
        }


    }

    /**
     * "Yes" needs a logged-in user. Hangzhou and Ningbo use the dedicated open activity and all
     * other ids use the common one. The dialog closes even when no user is present.
     */
    @OnClick({R.id.tvYes, R.id.tvNo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvNo:
                dismiss();
                break;
            case R.id.tvYes:

                if (AppUserInfoUitl.getInstance().getUserInfo() != null) {

                    if (StringUtils.equals(CityCode.CityCodeHz.getCityCode() + "", mechNo)) {
                        NavigateManager.startThridOpenRidingAct(context, mechNo);
                    } else if (StringUtils.equals(CityCode.CityCodeNb.getCityCode() + "", mechNo)) {
                        NavigateManager.startThridOpenRidingAct(context, mechNo);

                    } else {
                        NavigateManager.startThridCityCommonRidingAct(context, mechNo);
                    }
                }

                dismiss();

                break;
        }
    }


}
