/*
 * Shows a centered dialog with a title, an HTML message and three buttons. tvCancel closes the
 * dialog, while tvTel and tvKeFu report the codes 1 and 2 to an OnSelectListener and leave it
 * open. Constructor values are applied in initView once onCreate has set the layout and bound the
 * views, so the setters that touch views belong after show() or showDialog(). The cancel callback
 * is held separately and can be replaced later with setOnCancelListener.
 */
package com.app.shanghai.metro.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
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

import com.app.shanghai.library.utils.DimenUtils;
import com.app.shanghai.metro.R;

import io.reactivex.disposables.Disposable;

public class MessageVerDialog extends Dialog {
    @BindView(R.id.dialogLayout)
    public LinearLayout mDialogLayout;
    @BindView(R.id.tvTitle)
    public TextView mTvTitle;
    @BindView(R.id.tvMsg)
    public TextView mTvMsg;
    private Disposable disposable;


    private String mTitle;
    private String mMsg;
    private OnSelectListener mOnSelectListener;
    private OnCancelListener onCancelListener;
    private Context mContext;
    private final Display mDisplay;


    public MessageVerDialog(Context context, String title, String msg, OnSelectListener onSelectListener, OnCancelListener onCancelListener) {
        super(context, R.style.ActionSheetDialogStyle);
        mOnSelectListener = onSelectListener;
        this.onCancelListener = onCancelListener;
        mTitle = title;
        mMsg = msg;
        mContext = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mDisplay = windowManager.getDefaultDisplay();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_ver);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (disposable != null)
            disposable.dispose();
    }

    private void initView() {
        Window window = getWindow();
        // The width is 85% of the display and the height wraps the content; for example, a 720 px
        // wide screen gives 612 px.
        mDialogLayout.setLayoutParams(new FrameLayout.LayoutParams((int) (mDisplay.getWidth() * .85), FrameLayout.LayoutParams.WRAP_CONTENT));
        window.setGravity(Gravity.CENTER);
        mTvTitle.setText(mTitle);
        mTvMsg.setText(Html.fromHtml(mMsg));

    }

    @OnClick({R.id.tvCancel, R.id.tvTel, R.id.tvKeFu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvCancel:
                // The cancel callback runs before dismiss is requested; with a null callback the
                // tap only closes the dialog.
                if (onCancelListener != null)
                    onCancelListener.OnCancelClick();
                dismiss();
                break;
            case R.id.tvTel:
                if (mOnSelectListener != null) {
                    // The dialog stays open after this; closing it is left to the handler of code
                    // 1.
                    mOnSelectListener.OnSureClick(1);
                }
                break;
            case R.id.tvKeFu:
                if (mOnSelectListener != null) {
                    // Same as tvTel, but with code 2 and again without dismissing.
                    mOnSelectListener.OnSureClick(2);
                }
                break;
        }
    }


    public Context getLocalContext() {
        return mContext;
    }

    public MessageVerDialog setMsgLeft() {
        mTvMsg.setGravity(Gravity.LEFT);
        return this;
    }

    public MessageVerDialog setMsgPadding(int top, int bottom) {
        // top and bottom are raw pixels; the sides are fixed at 25 dp converted to pixels.
        mTvMsg.setPadding(DimenUtils.dp2px(mContext, 25), top, DimenUtils.dp2px(mContext, 25), bottom);
        return this;
    }


    public MessageVerDialog setMsgValue(String value) {
        // Before onCreate, mTvMsg is still null and this does nothing. Otherwise it also
        // re-centres the text, which cancels setMsgLeft.
        if (mTvMsg != null) {
            mTvMsg.setText(Html.fromHtml(value));
            mTvMsg.setGravity(Gravity.CENTER);
        }

        return this;
    }

    public MessageVerDialog setMsgValueNoHtml(String value) {
        mTvMsg.setText(value);
        return this;
    }


    /**
     * Replaces the callback given to the constructor; only tvCancel uses it.
     */
    public MessageVerDialog setOnCancelListener(OnCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
        return this;
    }

    public MessageVerDialog setTitleVisible(int visibility) {
        mTvTitle.setVisibility(visibility);
        return this;
    }


    public MessageVerDialog showDialog() {
        show();
        return this;
    }


    public interface OnSelectListener {
        /**
         * type is 1 for tvTel and 2 for tvKeFu.
         */
        void OnSureClick(int type);
    }

    public interface OnCancelListener {
        void OnCancelClick();
    }
}
