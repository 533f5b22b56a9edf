/*
 * Displays a non-cancelable, centered banner dialog that loads an image from a URL and offers a
 * close button. The constructor stores the URLs and the listener. onCreate inflates
 * dialog_pop_banner, binds the views and calls initView, which sizes the layout and starts the
 * Glide load. Tapping the banner calls the listener's OnImageClick before dismissing; tapping
 * close only dismisses.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.shanghai.metro.R;
import com.bumptech.glide.Glide;

public class PopBannerDialog extends Dialog {
    private OnSelectListener mOnSelectListener;
    private String mImgUrl;
    private String mClickUrl;
    private Context mContext;
    private Display mDisplay;

    @BindView(R.id.dialogLayout)
    public LinearLayout mDialogLayout;

    @BindView(R.id.imgBanner)
    public ImageView mImgBanner;

    @BindView(R.id.imgClose)
    public ImageView mImgClose;


    public PopBannerDialog(Context context, String imgUrl, String clickUrl, OnSelectListener onSelectListener) {
        super(context, R.style.ActionSheetDialogStyle);
        this.mContext = context;
        this.mImgUrl = imgUrl;
        this.mClickUrl = clickUrl;
        this.mOnSelectListener = onSelectListener;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mDisplay = windowManager.getDefaultDisplay();
        // With cancelable false, neither the back key nor an outside touch closes the dialog,
        // leaving imgClose and imgBanner as the ways out.
        setCancelable(false);
    }

    private void initView() {
        Window window = getWindow();
        // FrameLayout params at 85% of the display width and 80% of its height; a 1080 x 2340
        // display gives 918 x 1872 pixels.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) (mDisplay.getWidth() * 0.85), (int) (mDisplay.getHeight() * 0.8));
        mDialogLayout.setLayoutParams(layoutParams);
        window.setGravity(Gravity.CENTER);
        // The same drawable shows while loading and on failure, so a URL that fails to load still
        // leaves a placeholder in the banner.
        Glide.with(mContext).load(mImgUrl).placeholder(R.drawable.ic_default_load).error(R.drawable.ic_default_load).into(mImgBanner);
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pop_banner);
        ButterKnife.bind(this);
        initView();
    }


    @OnClick({R.id.imgClose, R.id.imgBanner})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.imgClose:
                dismiss();
                break;
            case R.id.imgBanner:
                mOnSelectListener.OnImageClick();
                dismiss();
                break;
        }
    }


    public interface OnSelectListener {
        void OnImageClick();
    }
}
