/*
 * A small menu dialog anchored to the window's top-right corner, styled as an action sheet. Its
 * content is inflated and bound in onCreate, then sized to wrap its content. Both menu entries
 * call the caller's listener with the tapped view and then close the dialog.
 */
package com.app.shanghai.metro.ui.mine.wallet.detail.beijing;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.shanghai.metro.R;

public class RideMenuBeiJingDialog extends Dialog {

    /**
     * Receives each menu tap. It must be non-null because onViewClicked calls it unconditionally.
     */
    private OnSelectListener mOnSelectListener;
    private Display mDisplay;
    @BindView(R.id.line)
    public View line;
    @BindView(R.id.dialogLayout)
    public FrameLayout mDialogLayout;
    @BindView(R.id.tvPauseUse)
    public TextView mTvPauseUse;
    @BindView(R.id.tvRefreshCode)
    public TextView mTvRefreshCode;
    @BindView(R.id.tvUseHelp)
    public TextView mTvUseHelp;
    @BindView(R.id.viewLine)
    public View viewLine;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setContentView has to come before ButterKnife.bind, and bind has to come before
        // initView, because initView uses the bound mDialogLayout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_more_beijing_menu);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * One callback serves both entries, and the caller tells them apart by the view's id, tvFaPiao
     * or tvFaPiaoHistory.
     */
    public interface OnSelectListener {
        void OnSureClick(View v);
    }

    public RideMenuBeiJingDialog(Context context, OnSelectListener listener) {
        // The style resource sets the dialog's theme. The default display from the window service
        // is kept in mDisplay.
        super(context, R.style.ActionSheetDialogStyle);
        this.mOnSelectListener = listener;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        mDisplay = windowManager.getDefaultDisplay();
    }

    private void initView() {
        Window dialogWindow = getWindow();

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);

        mDialogLayout.setLayoutParams(lp);

        // This gravity places the window at the top-right of the screen instead of the default
        // centre.
        dialogWindow.setGravity(Gravity.RIGHT | Gravity.TOP);
    }

    @OnClick({R.id.tvFaPiao, R.id.tvFaPiaoHistory})
    public void onViewClicked(View v) {
        // The listener runs before dismiss, so it still sees the dialog open.
        mOnSelectListener.OnSureClick(v);
        dismiss();
    }

    public void showDialog() {
        show();
    }
}
