/*
 * Shows a centered confirm dialog, 85% of the screen width, with a title, an HTML message, a sure
 * button, an optional cancel button with divider and an optional auto-close countdown. The
 * constructors only store settings. onCreate inflates the layout, ButterKnife binds the views and
 * initView applies the settings, so the bound views exist only after the dialog is first shown.
 * The chained setters then restyle those views and return this. Each button dismisses before
 * calling its listener; the countdown dismisses when it completes and is disposed when the window
 * detaches.
 */
package com.app.shanghai.metro.widget;

import app.dialog.timer.MessageNoBlodDialogTimeFilter;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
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

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * 确定取消对话框
 */
public class MessageNoBlodDialog extends Dialog {
    /**
     * Filled by ButterKnife.bind in onCreate. A custom layout passed as layoutId must contain
     * every one of these ids, since the binding looks each one up as a required view.
     */
    @BindView(R.id.dialogLayout)
    public LinearLayout mDialogLayout;
    @BindView(R.id.tvTitle)
    public TextView mTvTitle;
    @BindView(R.id.tvTips)
    public TextView tvTips;
    @BindView(R.id.tvMsg)
    public TextView mTvMsg;
    @BindView(R.id.tvCancel)
    public TextView mTvCancel;
    @BindView(R.id.spaceLine)
    public View mSpaceLine;
    @BindView(R.id.tvSure)
    public TextView mTvSure;
    private String mTitle;
    private String mMsg;
    /**
     * Looked up by hand in initView, and only for the default layout, so it stays null with a
     * custom layoutId; splashTime depends on it.
     */
    public TextView tvSecond;
    private OnSelectListener mOnSelectListener;
    private OnCancelListener onCancelListener;
    /**
     * Captured at construction and read in initView to size the dialog from the display width.
     */
    private final Display mDisplay;
    /**
     * showSplash is set only by the constructor that takes it, and it makes initView start the
     * countdown.
     */
    private boolean mShowCancel, showSplash;
    /**
     * The constructors without a layoutId parameter leave this at zero (DEFAULT_LAYOUT_ID), which
     * selects dialog_check_noblod in onCreate.
     */
    private int layoutId;
    private Context mContext;
    public final static int DEFAULT_LAYOUT_ID = 0;
    /**
     * Set only by the constructor that takes it; when null or empty the sure button keeps the
     * layout's text.
     */
    private String buttonText;
    /**
     * Holds the countdown subscription from splashTime so onDetachedFromWindow can stop it.
     */
    private Disposable disposable;

    public MessageNoBlodDialog(Context context, String title, String msg, boolean showCancel, OnSelectListener listener) {
        super(context, R.style.ActionSheetDialogStyle);
        this.mOnSelectListener = listener;
        this.mTitle = title;
        this.mMsg = msg;
        this.mShowCancel = showCancel;
        this.mContext = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        mDisplay = windowManager.getDefaultDisplay();
    }

    public MessageNoBlodDialog(Context context, String title, String msg, boolean showCancel, boolean showSplash, OnSelectListener listener) {
        super(context, R.style.ActionSheetDialogStyle);
        this.showSplash = showSplash;
        this.mOnSelectListener = listener;
        this.mTitle = title;
        this.mMsg = msg;
        this.mShowCancel = showCancel;
        this.mContext = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        mDisplay = windowManager.getDefaultDisplay();
    }

    public MessageNoBlodDialog(Context context, String title, String msg, String buttonText, boolean showCancel, OnSelectListener listener) {
        super(context, R.style.ActionSheetDialogStyle);
        this.mOnSelectListener = listener;
        this.mTitle = title;
        this.mMsg = msg;
        this.buttonText = buttonText;
        this.mShowCancel = showCancel;
        this.mContext = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        mDisplay = windowManager.getDefaultDisplay();
    }

    /**
     * A nonzero layoutId replaces the default layout and skips the tvSecond lookup. showSplash
     * stays false in this constructor, so the countdown never runs with a custom layout.
     */
    public MessageNoBlodDialog(Context context, String title, String msg, boolean showCancel, OnSelectListener listener, int layoutId) {
        super(context, R.style.ActionSheetDialogStyle);
        this.mOnSelectListener = listener;
        this.mTitle = title;
        this.mMsg = msg;
        this.mShowCancel = showCancel;
        this.layoutId = layoutId;
        this.mContext = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        mDisplay = windowManager.getDefaultDisplay();
    }


    /**
     * Runs once from onCreate, after binding, and copies the stored constructor values into the
     * views.
     */
    private void initView() {
        if (this.layoutId == DEFAULT_LAYOUT_ID)
            tvSecond = findViewById(R.id.tvSecond);
        Window dialogWindow = getWindow();

        // Width is 85% of the display width; for example, 1080 px gives (int) 918.0 = 918 px.
        // Height wraps the content.
        mDialogLayout.setLayoutParams(
                new FrameLayout.LayoutParams((int) (mDisplay.getWidth() * 0.85),
                        FrameLayout.LayoutParams.WRAP_CONTENT));
        dialogWindow.setGravity(Gravity.CENTER);
        if (!TextUtils.isEmpty(buttonText)) {
            mTvSure.setText(buttonText);
        }
        mTvTitle.setText(mTitle);
        // The message is parsed as HTML, so tags in msg format the text rather than showing
        // literally.
        mTvMsg.setText(Html.fromHtml(mMsg));
        // The divider is hidden together with the cancel button, so the sure button stands alone.
        if (mShowCancel) {
            mTvCancel.setVisibility(View.VISIBLE);
            mSpaceLine.setVisibility(View.VISIBLE);
        } else {
            mTvCancel.setVisibility(View.GONE);
            mSpaceLine.setVisibility(View.GONE);
        }
        if (showSplash) {
            splashTime();
        }
    }

    public Context getLocalContext() {
        return this.mContext;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Zero selects the built-in layout; any other value is used as a layout resource id.
        int layout = this.layoutId == DEFAULT_LAYOUT_ID ? R.layout.dialog_check_noblod : this.layoutId;
        setContentView(layout);
        // Binding must follow setContentView, because it looks the views up in the inflated
        // layout, and must precede initView, which uses them.
        ButterKnife.bind(this);
        initView();
    }


    @OnClick({R.id.tvCancel, R.id.tvSure})
    public void onViewClicked(View view) {
        // Both branches dismiss before calling their listener; with a null listener the click only
        // closes the dialog. onCancelListener uses this class's own interface, so only the
        // tvCancel click reaches it, not a back-key cancel handled by Dialog.
        switch (view.getId()) {
            case R.id.tvSure:
                dismiss();
                if (mOnSelectListener != null) {
                    mOnSelectListener.OnSureClick();
                }
                break;
            case R.id.tvCancel:

                dismiss();
                if (onCancelListener != null) {
                    onCancelListener.OnCancelClick();
                }
                break;
        }
    }

    /**
     * 倒计时10秒后自动关闭
     */
    public void splashTime() {
        tvSecond.setVisibility(View.VISIBLE);
        // interval(0, 1 s) emits 0 at once and then one value per second. take(11) keeps 0 through
        // 10, so the last value arrives about 10 seconds in and onComplete follows. Each value
        // passes through MessageNoBlodDialogTimeFilter(10) and is delivered on the main thread for
        // the text update.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(11)
                .map(new MessageNoBlodDialogTimeFilter(10))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so that the ticking stops when the window detaches, rather than
                        // updating or dismissing a dialog that is gone.
                        disposable = d;
                    }

                    @Override
                    public void onNext(Long value) {
                        // The mapped value fills the format placeholder of the autoclose string.
                        tvSecond.setText(String.format(getContext().getString(R.string.autoclose), value));
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // Runs after the eleventh value and closes the dialog without calling
                        // either button listener.
                        dismiss();
                    }
                });
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Null if splashTime never ran.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * Called on a sure-button click, after the dialog has been dismissed.
     */
    public interface OnSelectListener {
        void OnSureClick();
    }


    /**
     * 设置Title是否显示
     */
    public MessageNoBlodDialog setTitleVisible(int visibility) {
        // Like every setter except setMsgValue, this uses a bound view, so it must run after the
        // first show has bound the views.
        mTvTitle.setVisibility(visibility);
        return this;
    }

    /**
     * 设置Msg左对齐
     */
    public MessageNoBlodDialog setMsgLeft() {
        mTvMsg.setGravity(Gravity.LEFT);
        return this;
    }

    /**
     * 显示提示文字
     */
    public MessageNoBlodDialog setTipsValue(String msg) {
        tvTips.setText(Html.fromHtml(msg));
        tvTips.setGravity(Gravity.CENTER);
        tvTips.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * 设置Msg上下内边距
     */
    public MessageNoBlodDialog setMsgPadding(int top, int bottom) {
        // Only top and bottom come from the caller, and they are taken as pixels. Left and right
        // are fixed at 25 dp converted to pixels.
        mTvMsg.setPadding(DimenUtils.dp2px(mContext, 25), top, DimenUtils.dp2px(mContext, 25), bottom);
        return this;
    }

    /**
     * 设置Msg内容并居中
     */
    public MessageNoBlodDialog setMsgValue(String msg) {
        // Before onCreate the bound view is null and this call does nothing; initView later shows
        // the constructor's msg instead.
        if (mTvMsg != null) {
            mTvMsg.setText(Html.fromHtml(msg));
            mTvMsg.setGravity(Gravity.CENTER);
        }
        return this;
    }

    public MessageNoBlodDialog setMsgValueNoHtml(String msg) {
        // Sets plain text, so HTML tags show literally, and it keeps whatever gravity was set
        // earlier.
        mTvMsg.setText(msg);
        return this;
    }

    /**
     * 取消按钮文字
     */
    public MessageNoBlodDialog setCancelValue(String cancel) {
        mTvCancel.setText(cancel);
        return this;
    }

    /**
     * 设置取消按钮颜色
     */
    public MessageNoBlodDialog setCancelColor() {
        mTvCancel.setTextColor(getContext().getResources().getColor(R.color.font_theme));
        return this;
    }

    /**
     * 设置确定按钮颜色
     */
    public MessageNoBlodDialog setSureColor() {
        mTvSure.setTextColor(getContext().getResources().getColor(R.color.font_gray_8));
        return this;
    }

    public MessageNoBlodDialog setTvSureStyle() {
        // Fake bold thickens the strokes through the paint without changing the typeface.
        mTvSure.getPaint().setFakeBoldText(true);
        return this;
    }

    /**
     * 设置确定按钮颜色为第三方开户颜色
     */
    public MessageNoBlodDialog setSureColorThirdOpen() {
        mTvSure.setTextColor(getContext().getResources().getColor(R.color.third_open));
        return this;
    }

    /**
     * 确定文字
     */
    public MessageNoBlodDialog setSureValue(String cancel) {
        mTvSure.setText(cancel);
        return this;
    }

    public MessageNoBlodDialog showDialog() {
        // The first show runs onCreate, which binds the views, so setters chained after showDialog
        // find them.
        this.show();
        return this;
    }

    public interface OnCancelListener {
        void OnCancelClick();
    }

    public MessageNoBlodDialog setOnCancelListener(OnCancelListener onCancelListener) {
        // Overloads Dialog.setOnCancelListener with this class's interface; the listener runs only
        // from the tvCancel click.
        this.onCancelListener = onCancelListener;
        return this;
    }

}
