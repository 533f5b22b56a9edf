/*
 * Shows a centered notice with a plain-text title and message and a single tvSure button that
 * closes it. The stored text is applied in initView, after onCreate sets the layout and binds the
 * views. The dialog is 85% of the screen wide. A layout-change listener caps it at 60% of the
 * screen height once its content grows past that.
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

public class NoticeDialog extends Dialog {

    @BindView(R.id.noticeLayout)
    public LinearLayout mNoticeLayout;
    @BindView(R.id.tvTitle)
    public TextView mTvTitle;
    @BindView(R.id.tvMsg)
    public TextView mTvMsg;

    private String mTitle;
    private String mMsg;
    private final Display mDisplay;

    public NoticeDialog(Context context, String title, String msg) {
        super(context, R.style.ActionSheetDialogStyle);
        this.mTitle = title;
        this.mMsg = msg;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mDisplay = windowManager.getDefaultDisplay();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_notice);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        Window window = getWindow();
        mNoticeLayout.setLayoutParams(new FrameLayout.LayoutParams((int) (mDisplay.getWidth() * .85), FrameLayout.LayoutParams.WRAP_CONTENT));
        window.setGravity(Gravity.CENTER);
        mTvTitle.setText(mTitle);
        // The message is set as plain text, not through Html.fromHtml, so any markup in msg shows
        // literally.
        mTvMsg.setText(mMsg);
        // limit the dialog height to 60% of the screen
        mNoticeLayout.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            // For example, a 1080 x 2340 px screen gives a cap of 1404 px, and a 1600 px tall
            // layout is reset to 918 x 1404. After the reset the height equals the cap, so this
            // check fails and no further resize follows.
            if (mNoticeLayout.getHeight() > mDisplay.getHeight() * 0.6) {
                mNoticeLayout.setLayoutParams(new FrameLayout.LayoutParams((int) (mDisplay.getWidth() * .85), (int) (mDisplay.getHeight() * 0.6)));
            }
        });
    }

    @OnClick(R.id.tvSure)
    public void onViewClicked(View view) {
        // Only tvSure is wired to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.tvSure:
                dismiss();
                break;
        }
    }


}
