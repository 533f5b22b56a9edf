/*
 * Centred confirmation dialog that shows a message and calls a no-argument OnSureClick when
 * confirmed, with an optional cancel button. The constructor stores the message, the flag, the
 * listener and the default display. onCreate inflates dialog_image, binds the views and runs
 * initView. initView sizes the panel to 85% of the screen width, shows the message and shows or
 * hides cancel together with its divider.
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

public class ImageDialog extends Dialog {
    private final Display mDisplay;
    private String mTitle;
    private String mMsg;
    private boolean mShowCancel;
    private OnSelectListener mOnSelectListener;
    @BindView(R.id.dialogLayout)
    public LinearLayout mDialogLayout;
    @BindView(R.id.tvCaseReturnInfo)
    public TextView mTvCaseReturnInfo;
    @BindView(R.id.tvCancel)
    public TextView mTvCancel;
    @BindView(R.id.spaceLine)
    public View mSpaceLine;
    @BindView(R.id.tvSure)
    public TextView mTvSure;

    // 回调接口，用来传递信息
    public interface OnSelectListener {
        void OnSureClick();
    }

    public ImageDialog(Context context, String msg, boolean mShowCancel, OnSelectListener onSelectListener) {
        super(context, R.style.ActionSheetDialogStyle);
        mOnSelectListener = onSelectListener;
        mMsg = msg;
        this.mShowCancel = mShowCancel;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Held so initView can size the panel from the screen width.
        mDisplay = windowManager.getDefaultDisplay();
    }

    private void initView() {
        Window dialogWindow = this.getWindow();
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                (int) (mDisplay.getWidth() * .85), FrameLayout.LayoutParams.WRAP_CONTENT);
        mDialogLayout.setLayoutParams(lp);

        dialogWindow.setGravity(Gravity.CENTER);

        // The message goes into tvCaseReturnInfo, and the constructor takes no title to show.
        mTvCaseReturnInfo.setText(mMsg);


        // The divider follows the cancel button's visibility, so it never shows without it.
        if (mShowCancel) {
            mTvCancel.setVisibility(View.VISIBLE);
            mSpaceLine.setVisibility(View.VISIBLE);
        } else {
            mTvCancel.setVisibility(View.GONE);
            mSpaceLine.setVisibility(View.GONE);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_image);
        ButterKnife.bind(this);
        initView();
    }

    @OnClick({R.id.tvCancel, R.id.tvSure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvCancel:
                // Cancel only closes the dialog; the listener is not told.
                dismiss();
                break;
            case R.id.tvSure:
                // With no listener, confirm does nothing and the dialog stays open, because
                // dismiss is called only after the callback.
                if (mOnSelectListener != null) {
                    mOnSelectListener.OnSureClick();
                    dismiss();
                }
                break;
        }
    }
}
