/*
 * Shows a centered notice dialog with a caller-chosen content layout, a title, a tip text and one
 * handle button. The caller must call setLayout before the dialog is shown, because onCreate
 * inflates layoutId and then binds the views. setTitle and setTips write into views that exist
 * only after that bind, so they belong after show. Clicking the handle notifies the
 * OnSelectListener, if one was given, and then dismisses.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.shanghai.metro.R;

public class NoticeMessageDialog extends Dialog {
    private OnSelectListener mOnSelectListener;
    private final Display mDisplay;

    @BindView(R.id.noticeLayout)
    public LinearLayout mDialogLayout;

    @BindView(R.id.tvNoticeTitle)
    public TextView tvNoticeTitle;

    @BindView(R.id.tvNoticeTips)
    public TextView tvNoticeTips;

    private int layoutId;

    private int status;


    /**
     * Reads the default Display once here; initView later sizes the content from its width and
     * height.
     */
    public NoticeMessageDialog(Context context, OnSelectListener onSelectListener) {
        super(context, R.style.ActionSheetDialogStyle);
        this.mOnSelectListener = onSelectListener;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mDisplay = windowManager.getDefaultDisplay();
    }

    private void initView() {
        Window window = getWindow();
        // Takes 85% of the display width and 55% of its height, truncated to int; a 1080 x 2340
        // display gives 918 x 1287 pixels.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) (mDisplay.getWidth() * 0.85), (int) (mDisplay.getHeight() * 0.55));
        mDialogLayout.setLayoutParams(layoutParams);
        window.setGravity(Gravity.CENTER);
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Inflates the layout stored by setLayout, which must contain noticeLayout, tvNoticeTitle,
        // tvNoticeTips and tvNoticeHandle, or the bind below throws.
        setContentView(layoutId);
        ButterKnife.bind(this);
        initView();
    }


    @OnClick({R.id.tvNoticeHandle})
    public void onViewClicked(View v) {
        if (v.getId() == R.id.tvNoticeHandle) {
            if (mOnSelectListener != null) {
                mOnSelectListener.OnSureClick();
            }
            dismiss();
        }
    }

    public NoticeMessageDialog setLayout(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public NoticeMessageDialog setTips(String tips) {
        tvNoticeTips.setText(tips);
        return this;
    }

    public NoticeMessageDialog setTitle(String title) {
        tvNoticeTitle.setText(title);
        return this;
    }


    public interface OnSelectListener {
        void OnSureClick();
    }
}
