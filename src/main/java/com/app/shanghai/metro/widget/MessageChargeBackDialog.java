/*
 * Shows a centred message dialog with a title, a message, a sure button and an optional cancel
 * button, and reports the tapped button to a listener. onCreate sets the layout, binds its views
 * and only then runs initView, so the views exist before they are sized and filled. Each
 * constructor stores just one listener, either for sure or for cancel, so a tap on the other
 * button only closes the dialog.
 */
package com.app.shanghai.metro.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.shanghai.metro.R;

/**
 * 消息弹出框
 */

public class MessageChargeBackDialog extends Dialog {

    @BindView(R.id.dialogLayout)
    public LinearLayout mDialogLayout;
    @BindView(R.id.tvTitle)
    public TextView mTvTitle;
    @BindView(R.id.tvMsg)
    public TextView mTvMsg;
    @BindView(R.id.tvCancel)
    public TextView mTvCancel;
    @BindView(R.id.spaceLine)
    public View mSpaceLine;
    @BindView(R.id.tvSure)
    public TextView mTvSure;
    /**
     * Read in initView to size the dialog's layout to the screen width.
     */
    private final Display mDisplay;
    private String mTitle;
    private String mMsg;
    private boolean mShowCancel;

    private OnSelectListener mOnSelectListener;

    /**
     * Sure-only variant: mOnCancelListener stays null, so a cancel tap just dismisses.
     */
    public MessageChargeBackDialog(Context context, String title, String msg, boolean showCancel,
                             OnSelectListener onSelectListener) {
        super(context, R.style.ActionSheetDialogStyle);
        this.mOnSelectListener = onSelectListener;
        this.mTitle = title;
        this.mMsg = msg;
        this.mShowCancel = showCancel;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mDisplay = wm.getDefaultDisplay();
    }

    /**
     * Cancel-only variant: mOnSelectListener stays null, so a sure tap just dismisses.
     */
    public MessageChargeBackDialog(Context context, String title, String msg, boolean showCancel,
                             OnCancelListener onCancelListener) {
        super(context, R.style.ActionSheetDialogStyle);
        this.mOnCancelListener = onCancelListener;
        this.mTitle = title;
        this.mMsg = msg;
        this.mShowCancel = showCancel;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mDisplay = wm.getDefaultDisplay();
    }

    private void initView() {
        Window dialogWindow = getWindow();
        // The layout gets 85% of the display width, cut down to whole pixels. A 1080-pixel display
        // gives (int) 918.0 = 918. The height wraps the content.
        FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(
                (int) (mDisplay.getWidth() * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT);
        mDialogLayout.setLayoutParams(p);
        dialogWindow.setGravity(Gravity.CENTER);
        mTvTitle.setText(mTitle);

        mTvMsg.setText(mMsg);

        // The cancel button and mSpaceLine are shown or hidden together; GONE also removes them
        // from the layout, so they take no space.
        if (mShowCancel){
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
        setContentView(R.layout.dialog_charge_back);
        ButterKnife.bind(this);
        initView();
    }

    @OnClick({R.id.tvCancel, R.id.tvSure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvCancel:
                // Cancel dismisses first and then notifies, while sure notifies first and then
                // dismisses.
                dismiss();
                if (mOnCancelListener != null){
                    mOnCancelListener.OnCancellick();
                }
                break;
            case R.id.tvSure:
                if (mOnSelectListener != null) {
                    mOnSelectListener.OnSureClick();
                }
                dismiss();
                break;
        }
    }

    /**
     * Touches a bound view, which is null until onCreate has run, so call this only after
     * showDialog.
     */
    public MessageChargeBackDialog setCancelValue(String value) {
        mTvCancel.setText(value);
        return this;
    }

    public MessageChargeBackDialog setSureValue(String value) {
        mTvSure.setText(value);
        return this;
    }


    public MessageChargeBackDialog showDialog() {
        show();
        return this;
    }

    public interface OnSelectListener {
        void OnSureClick();
    }

    /**
     * Set only by the second constructor and called only from the cancel button, not when the
     * dialog is cancelled another way.
     */
    private OnCancelListener mOnCancelListener;
    public interface OnCancelListener {
        void OnCancellick();
    }
}
