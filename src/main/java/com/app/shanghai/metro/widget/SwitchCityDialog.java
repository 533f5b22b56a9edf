/*
 * Shows a centered dialog with two lines of text about the city in a QrMarchant. The second line's
 * wording depends on QrMarchant.state. Tapping yes passes the current QrMarchant to the optional
 * listener and then dismisses; tapping no only dismisses. onCreate binds views before initView
 * runs. update swaps the QrMarchant and redraws the texts, so it also relies on the views already
 * being bound.
 */
package com.app.shanghai.metro.widget;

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

import com.app.shanghai.metro.R;
import com.app.shanghai.metro.output.QrMarchant;

public class SwitchCityDialog extends Dialog {
    @BindView(R.id.tvTips1)
    public TextView tvTips1;
    @BindView(R.id.tvTips2)
    public TextView tvTips2;
    @BindView(R.id.dialogLayout)
    public LinearLayout mDialogLayout;
    private QrMarchant qrMarchant;
    private OnSelectListener mOnSelectListener;
    /**
     * Captured in the constructor so that initView can size the layout from the display width.
     */
    private final Display mDisplay;

    public SwitchCityDialog(Context context, QrMarchant qrMarchant, OnSelectListener onSelectListener) {
        super(context, R.style.ActionSheetDialogStyle);
        this.mOnSelectListener = onSelectListener;
        this.qrMarchant = qrMarchant;
        //获取窗口管理类
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        mDisplay = windowManager.getDefaultDisplay();
    }

    private void initView() {
        Window dialogWindow = this.getWindow();
        // 85% of the display width, e.g. 1080 px gives 918. The height wraps the content.
        mDialogLayout.setLayoutParams(
                new FrameLayout.LayoutParams((int) (mDisplay.getWidth() * 0.85), FrameLayout.LayoutParams.WRAP_CONTENT));
        dialogWindow.setGravity(Gravity.CENTER);

        // The first line is the switchCityContent1 format with cityName as its only argument.
        tvTips1.setText(String.format(getContext().getString(R.string.switchCityContent1), qrMarchant.cityName));
        // Both branches use the switchCityContent2 format with cityName. A true state puts the
        // switcha string first, and false puts the open string first.
        if (qrMarchant.state){
            tvTips2.setText(String.format(getContext().getString(R.string.switchCityContent2), getContext().getString(R.string.switcha), qrMarchant.cityName));
        }else {
            tvTips2.setText(String.format(getContext().getString(R.string.switchCityContent2), getContext().getString(R.string.open), qrMarchant.cityName));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_switch_city_back);
        ButterKnife.bind(this);

        initView();
    }

    @OnClick({R.id.tvNo, R.id.tvYes})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvNo:
                dismiss();
                break;
            // The listener is optional; when it is null, yes behaves like no.
            case R.id.tvYes:
                if (mOnSelectListener != null) {
                    mOnSelectListener.OnSureClick(qrMarchant);
                }
                dismiss();
                break;
        }
    }

    public interface OnSelectListener {
        void OnSureClick(QrMarchant qrMarchant);
    }

    /**
     * Calls initView again, which also resets the layout width. It must not run before onCreate
     * has bound the views.
     */
    public void update(QrMarchant qrMarchant) {
        this.qrMarchant = qrMarchant;
        initView();
    }
}
