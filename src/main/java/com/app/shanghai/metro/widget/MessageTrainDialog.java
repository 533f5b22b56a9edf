/*
 * Shows a centered confirm dialog with a title, an HTML-rendered message, a sure button and an
 * optional cancel button, and reports the tapped button to an OnSelectListener. The constructors
 * only store values. The views are inflated and bound in onCreate, and initView then copies the
 * stored title, message, button text and cancel flag onto them. The bound fields stay null until
 * onCreate runs, so the chainable setters belong after show() or showDialog(). When showSplash is
 * set, splashTime runs a once-per-second countdown that updates tvSecond and closes the dialog at
 * the end; the subscription is kept in disposable and released in onDetachedFromWindow.
 */
package com.app.shanghai.metro.widget;

import app.dialog.timer.MessageTrainDialogTimeFilter;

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

public class MessageTrainDialog extends Dialog {


    @BindView(R.id.tvSure)
    public TextView mTvSure;
    @BindView(R.id.tvCancel)
    public TextView mTvCancel;
    @BindView(R.id.spaceLine)
    public View mSpaceLine;
    /**
     * This field is not bound by annotation. initView looks it up by id only when the default
     * layout is in use, so it stays null with a custom layoutId.
     */
    public TextView tvSecond;
    /**
     * Holds the subscription of the countdown started by splashTime; it is null when no countdown
     * has run.
     */
    private Disposable disposable;

    /**
     * A layoutId equal to this value selects R.layout.dialog_check. The three constructors that
     * take no layoutId leave the field at 0, so they get that layout.
     */
    public static final int DEFAULT_LAYOUT_ID = 0;

    @BindView(R.id.dialogLayout)
    public LinearLayout mDialogLayout;
    @BindView(R.id.tvTips)
    public TextView tvTips;
    @BindView(R.id.tvTitle)
    public TextView mTvTitle;
    @BindView(R.id.tvMsg)
    public TextView mTvMsg;

    private String mTitle;
    private String mMsg;
    private String buttonText;
    private boolean mShowCancel;
    private OnSelectListener mOnSelectListener;
    private Context mContext;
    /**
     * Read once in the constructor; only initView uses it, to size the dialog from the screen
     * width.
     */
    private final Display mDisplay;
    private int layoutId;
    /**
     * Set only by the timer constructor; when true, initView starts splashTime.
     */
    private boolean showSplash;

    public Context getLocalContext() {
        return mContext;
    }

    public MessageTrainDialog(Context context, String title, String msg, boolean showCancel, OnSelectListener onSelectListener) {
        super(context, R.style.ActionSheetDialogStyle);
        mOnSelectListener = onSelectListener;
        mTitle = title;
        mMsg = msg;
        mShowCancel = showCancel;
        mContext = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mDisplay = windowManager.getDefaultDisplay();
    }

    //custom text for the sure button
    public MessageTrainDialog(Context context, String title, String msg, String button, boolean showCancel, OnSelectListener onSelectListener) {
        super(context, R.style.ActionSheetDialogStyle);
        mOnSelectListener = onSelectListener;
        mTitle = title;
        mMsg = msg;
        buttonText = button;
        mShowCancel = showCancel;
        mContext = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mDisplay = windowManager.getDefaultDisplay();
    }


    //new layout
    public MessageTrainDialog(Context context, String title, String msg, boolean showCancel, OnSelectListener onSelectListener, int layoutId) {
        super(context, R.style.ActionSheetDialogStyle);
        mOnSelectListener = onSelectListener;
        mTitle = title;
        mMsg = msg;
        mShowCancel = showCancel;
        this.layoutId = layoutId;
        mContext = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mDisplay = windowManager.getDefaultDisplay();
    }

    //have timer
    public MessageTrainDialog(Context context, String title, String msg, boolean showCancel, boolean showSplash, OnSelectListener onSelectListener) {
        super(context, R.style.ActionSheetDialogStyle);
        // This constructor leaves layoutId at 0, so the countdown always runs on the default
        // layout, which holds tvSecond.
        this.showSplash=showSplash;
        mOnSelectListener = onSelectListener;
        mTitle = title;
        mMsg = msg;
        mShowCancel = showCancel;
        mContext = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mDisplay = windowManager.getDefaultDisplay();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any nonzero layoutId replaces the default layout. That layout must contain every id that
        // ButterKnife binds, or binding fails.
        setContentView(layoutId == DEFAULT_LAYOUT_ID ? R.layout.dialog_check : layoutId);
        // Binding must happen before initView, which writes to the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops an unfinished countdown once the window goes away, so no later tick writes to
        // tvSecond and onComplete does not call dismiss again.
        if (disposable!= null)
            disposable.dispose();
    }

    private void initView() {
        if (layoutId == DEFAULT_LAYOUT_ID) {
            //default layout
            tvSecond =findViewById(R.id.tvSecond);
        }
        Window window = getWindow();
        // The width is 85% of the display and the height follows the content; for example, a 1080
        // px wide screen gives (int)(1080 * .85) = 918 px.
        mDialogLayout.setLayoutParams(new FrameLayout.LayoutParams((int) (mDisplay.getWidth() * .85), FrameLayout.LayoutParams.WRAP_CONTENT));
        window.setGravity(Gravity.CENTER);
        // A null or empty buttonText keeps the layout's own label; every constructor except the
        // custom-button one leaves it null.
        if (!TextUtils.isEmpty(buttonText)) {
            mTvSure.setText(buttonText);
        }
        mTvTitle.setText(mTitle);
        mTvMsg.setText(Html.fromHtml(mMsg));
        // The divider is hidden together with the cancel button, so no line is left beside a lone
        // sure button.
        if (mShowCancel) {
            mTvCancel.setVisibility(View.VISIBLE);
            mSpaceLine.setVisibility(View.VISIBLE);
        } else {
            mTvCancel.setVisibility(View.GONE);
            mSpaceLine.setVisibility(View.GONE);
        }
        if (showSplash){
            splashTime();
        }
    }

    @OnClick({R.id.tvCancel, R.id.tvSure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvCancel:
                // Both buttons request dismiss before calling the listener. With a null listener
                // the tap just closes the dialog.
                dismiss();
                if (mOnSelectListener != null) {
                    mOnSelectListener.OnCancelClick();
                }
                break;
            case R.id.tvSure:
                dismiss();
                if (mOnSelectListener != null) {
                    mOnSelectListener.OnSureClick();
                }
                break;
        }
    }


    public MessageTrainDialog setCancelColor(int color) {
        // color is a color resource id, not an ARGB value; it is resolved through the app
        // resources.
        mTvCancel.setTextColor(getContext().getResources().getColor(color));
        return this;
    }


    public MessageTrainDialog setCancelValue(String value) {
        mTvCancel.setText(value);
        return this;
    }

    public MessageTrainDialog setMsgLeft() {
        mTvMsg.setGravity(Gravity.LEFT);
        return this;
    }

    public MessageTrainDialog setMsgPadding(int top, int bottom) {
       // top and bottom are used as raw pixels, while left and right are fixed at 25 dp converted
       // to pixels.
       mTvMsg.setPadding(DimenUtils.dp2px(mContext,25),top,DimenUtils.dp2px(mContext,25),bottom);
        return this;
    }


    public MessageTrainDialog setMsgValue(String value) {
        // Before onCreate, mTvMsg is null and this setter does nothing. Otherwise it also
        // re-centres the text, which undoes setMsgLeft.
        if (mTvMsg!=null){
           mTvMsg.setText(Html.fromHtml(value));
           mTvMsg.setGravity(Gravity.CENTER);
        }

        return this;
    }

    public MessageTrainDialog setMsgValueNoHtml(String value) {
        mTvMsg.setText(value);
        return this;
    }

    public MessageTrainDialog setSureColor(int color) {
        mTvSure.setTextColor(getContext().getResources().getColor(color));
        return this;
    }

    public MessageTrainDialog setSureColorThirdOpen() {
        mTvSure.setTextColor(getContext().getResources().getColor(R.color.third_open));
        return this;
    }

    public MessageTrainDialog setSureValue(String value) {
        mTvSure.setText(value);
        return this;
    }


    public MessageTrainDialog setTitleVisible(int visibility) {
        mTvTitle.setVisibility(visibility);
        return this;
    }

    public MessageTrainDialog setTipsValue(String value) {
        // Besides setting the text, this makes tvTips visible and centred, whatever visibility the
        // layout gave it.
        tvTips.setText(Html.fromHtml(value));
        tvTips.setGravity(Gravity.CENTER);
        tvTips.setVisibility(View.VISIBLE);
        return this;
    }


    public MessageTrainDialog setTvSureStyle() {
        // Fake bold thickens the stroke through the paint instead of switching to a bold typeface.
        mTvSure.getPaint().setFakeBoldText(true);
        return this;
    }

    public MessageTrainDialog showDialog() {
        show();
        return this;
    }

    /**
     * Needs tvSecond, so it depends on the default layout being in use.
     */
    public void splashTime() {
        tvSecond.setVisibility(View.VISIBLE);
        // interval(0, 1 s) emits 0 at once and then one value per second. take(time + 1) keeps 11
        // values, 0 through 10, so the last one arrives after 10 seconds and completion follows
        // it.
        int time=10;
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(time+1)
                .map(new MessageTrainDialogTimeFilter(time))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Saved so onDetachedFromWindow can cancel the countdown.
                        disposable=d;

                    }

                    @Override
                    public void onNext(Long aLong) {
                        // Formats the mapped Long into the R.string.autoclose text, so that string
                        // needs a format specifier that accepts a Long.
                        tvSecond.setText(String.format(getContext().getString(R.string.autoclose),aLong));
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                       // Runs only after all 11 values have arrived, so the dialog closes itself
                       // when the countdown ends.
                       dismiss();
                    }
                });
    }


    /**
     * Callers implement this to react to the buttons. OnCancelClick can only fire when the cancel
     * button was made visible.
     */
    public interface OnSelectListener {
        void OnCancelClick();

        void OnSureClick();
    }
}
