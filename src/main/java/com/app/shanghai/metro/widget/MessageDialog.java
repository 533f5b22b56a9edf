/*
 * Shows a centred message dialog with a title, an HTML message, an optional tips line, a sure
 * button, an optional cancel button and an optional countdown that closes it after about ten
 * seconds. The constructors only store settings. onCreate picks the layout, binds the views and
 * runs initView, which applies those settings and starts the countdown when asked. A button tap
 * dismisses the dialog and dispatches through OnSelectListener's onSure and onCancel, whose
 * defaults the sub-interfaces override to fit different callback shapes. The chained setters need
 * bound views, so they belong after showDialog.
 */
package com.app.shanghai.metro.widget;

import app.dialog.timer.MessageDialogTimeFilter;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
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

import com.app.shanghai.library.utils.DimenUtils;
import com.app.shanghai.metro.R;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * 消息弹出框
 */

public class MessageDialog extends Dialog {
    /**
     * A layoutId equal to this means no custom layout was given, so dialog_check is used.
     */
    public static final int defaultValue = 0;
    @BindView(R.id.dialogLayout)
    public LinearLayout mDialogLayout;
    @BindView(R.id.tvTitle)
    public TextView mTvTitle;
    @BindView(R.id.tvMsg)
    public TextView mTvMsg;
    @BindView(R.id.tvTips)
    public TextView tvTips;

    @BindView(R.id.tvCancel)
    public TextView mTvCancel;
    @BindView(R.id.spaceLine)
    public View mSpaceLine;
    @BindView(R.id.tvSure)
    public TextView mTvSure;
    /**
     * Not bound with the other views; initView looks it up only in the default layout, so it stays
     * null with a custom one.
     */
    public TextView tvSecond;//倒计时 剩余秒数
    private final Display mDisplay;
    private String mTitle;
    private String mMsg;
    /**
     * Set only by the second constructor; it replaces the sure button's text only when it is
     * neither null nor empty.
     */
    private String buttonText;
    private boolean mShowCancel;
    /**
     * When true, initView starts splashTime; only the third constructor sets it.
     */
    private boolean showSplash;
    private int layoutId;
    /**
     * Kept as passed in, for getLocalContext and the dp conversion in setMsgPadding.
     */
    private Context mContext;

    private OnSelectListener mOnSelectListener;
    /**
     * Set when the countdown subscribes; stays null if splashTime never ran.
     */
    private Disposable disposable;//倒计时

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the countdown if the dialog leaves the window before it finishes, so onNext no
        // longer writes to tvSecond.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    public MessageDialog(Context context, String title, String msg, boolean showCancel,
                         OnSelectListener onSelectListener) {
        super(context, R.style.ActionSheetDialogStyle);
        this.mOnSelectListener = onSelectListener;
        this.mTitle = title;
        this.mMsg = msg;
        this.mShowCancel = showCancel;
        this.mContext = context;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mDisplay = wm.getDefaultDisplay();
    }

    public MessageDialog(Context context, String title, String msg, String buttonText, boolean showCancel,
                         OnSelectListener onSelectListener) {
        super(context, R.style.ActionSheetDialogStyle);
        this.mOnSelectListener = onSelectListener;
        this.mTitle = title;
        this.mMsg = msg;
        this.buttonText = buttonText;
        this.mShowCancel = showCancel;
        this.mContext = context;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mDisplay = wm.getDefaultDisplay();
    }

    /**
     * The only constructor that turns on the countdown. It leaves layoutId at 0, so the default
     * layout and its tvSecond are used.
     */
    public MessageDialog(Context context, String title, String msg, boolean showCancel,
                         boolean showSplash, OnSelectListener onSelectListener) {
        super(context, R.style.ActionSheetDialogStyle);
        this.showSplash = showSplash;
        this.mOnSelectListener = onSelectListener;
        this.mTitle = title;
        this.mMsg = msg;
        this.mShowCancel = showCancel;
        this.mContext = context;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mDisplay = wm.getDefaultDisplay();
    }

    /**
     * layoutId replaces dialog_check, but the custom layout must still hold every id bound in
     * MessageDialog_ViewBinding, since each lookup there is required.
     */
    public MessageDialog(Context context, String title, String msg, boolean showCancel,
                           OnSelectListener onSelectListener, int layoutId) {
        super(context, R.style.ActionSheetDialogStyle);
        this.mOnSelectListener = onSelectListener;
        this.mTitle = title;
        this.mMsg = msg;
        this.mShowCancel = showCancel;
        this.layoutId = layoutId;
        this.mContext = context;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mDisplay = wm.getDefaultDisplay();
    }

    /**
     * An overload beside Dialog's own setOnCancelListener that takes the nested type. Its listener
     * is called only from the cancel button in onViewClicked.
     */
    public MessageDialog setOnCancelListener(OnCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
        return this;
    }

    private void initView() {
        if (layoutId == 0) {
            tvSecond = findViewById(R.id.tvSecond);
        }
        Window dialogWindow = getWindow();
        FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(
                (int) (mDisplay.getWidth() * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT);
        mDialogLayout.setLayoutParams(p);
        dialogWindow.setGravity(Gravity.CENTER);
        if (!TextUtils.isEmpty(buttonText)) {
            mTvSure.setText(buttonText);
        }
        mTvTitle.setText(mTitle);
        // mMsg is parsed as HTML, so markup such as <br> makes line breaks and a literal '<' or
        // '&' must be escaped.
        mTvMsg.setText(Html.fromHtml(mMsg));

        if (mShowCancel) {
            mTvCancel.setVisibility(View.VISIBLE);
            mSpaceLine.setVisibility(View.VISIBLE);
        } else {
            mTvCancel.setVisibility(View.GONE);
            mSpaceLine.setVisibility(View.GONE);
        }
        if (showSplash)
            splashTime();
    }

    /**
     * Returns the constructor's context; getContext() on a Dialog built with a theme returns a
     * theme wrapper around it instead.
     */
    public Context getLocalContext() {
        return mContext;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding comes after setContentView because the bindings search the window's decor view.
        setContentView(layoutId == defaultValue ? R.layout.dialog_check : layoutId);
        ButterKnife.bind(this);
        initView();
    }

    @OnClick({R.id.tvCancel, R.id.tvSure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvCancel:
                // Cancel dismisses first, then calls each matching callback in order: the separate
                // OnCancelListener, clickLeft for a DialogClickCallBack, clickCancel for an
                // OnClickListener, and finally onCancel. One listener can get more than one of
                // these; a DialogClickCallBack, for example, receives clickLeft and then the empty
                // default onCancel.
                dismiss();
                if (onCancelListener != null)
                    onCancelListener.OnCancelClick();
                if (mOnSelectListener instanceof DialogClickCallBack)
                    ((DialogClickCallBack) mOnSelectListener).clickLeft();
                if (mOnSelectListener instanceof OnClickListener)
                    ((OnClickListener) mOnSelectListener).clickCancel();
                if (mOnSelectListener != null)
                    mOnSelectListener.onCancel(this, view);
                break;
            case R.id.tvSure:
                // Sure goes only through onSure. Its default calls OnSureClick, which
                // sub-interfaces reroute: an IConfirmBack tap runs onSure, then OnSureClick, then
                // onConfirm.
                dismiss();
                if (mOnSelectListener != null) {
                    mOnSelectListener.onSure(this, view);
                }
                break;
        }
    }

    public MessageDialog setCancelValue(String value) {
        mTvCancel.setText(value);
        return this;
    }

    public MessageDialog setCancelColor() {
        mTvCancel.setTextColor(getContext().getResources().getColor(R.color.font_theme));
        return this;
    }

    public MessageDialog setSureColor() {
        mTvSure.setTextColor(getContext().getResources().getColor(R.color.font_gray_8));
        return this;
    }

    public MessageDialog setTvSureStyle() {
        mTvSure.getPaint().setFakeBoldText(true);
        return this;
    }

    public MessageDialog setSureColorThirdOpen() {
        mTvSure.setTextColor(getContext().getResources().getColor(R.color.third_open));
        return this;
    }

    public MessageDialog setSureValue(String value) {
        mTvSure.setText(value);
        return this;
    }

    public MessageDialog setMsgValue(String value) {
        // The only setter that checks for null, so before onCreate it does nothing instead of
        // throwing; the others need bound views. It also centres the message.
        if (mTvMsg != null) {
            mTvMsg.setText(Html.fromHtml(value));
            mTvMsg.setGravity(Gravity.CENTER);
        }
        return this;
    }

    public MessageDialog setMsgValueNoHtml(String value) {
        mTvMsg.setText(value);
        return this;
    }

    public MessageDialog setTipsValue(String value) {
        tvTips.setText(Html.fromHtml(value));
        tvTips.setGravity(Gravity.CENTER);
        tvTips.setVisibility(View.VISIBLE);
        return this;
    }

    public MessageDialog setMsgLeft() {
        mTvMsg.setGravity(Gravity.LEFT);
        return this;
    }

    public MessageDialog setMsgPadding(int top, int bottom) {
        // Left and right padding are fixed at 25 dp converted by DimenUtils.dp2px. Top and bottom
        // are passed straight through as pixels, which is what setPadding takes.
        mTvMsg.setPadding(DimenUtils.dp2px(mContext, 25), top, DimenUtils.dp2px(mContext, 25), bottom);
        return this;
    }

    public MessageDialog setTitleVisible(int visibility) {
        mTvTitle.setVisibility(visibility);
        return this;
    }

    public MessageDialog showDialog() {
        show();
        return this;
    }

    /**
     * A listener that takes the sure button's view (a one-argument lambda).
     */
    public MessageDialog(Context context, String title, String msg, boolean showCancel,
                         OnSureViewListener onSureViewListener) {
        // The cast selects the OnSelectListener constructor; without it the call would resolve to
        // this same constructor.
        this(context, title, msg, showCancel, (OnSelectListener) onSureViewListener);
    }

    /**
     * OnSureClick is the one abstract method, so a zero-argument lambda fits here, while a
     * one-argument lambda matches only OnSureViewListener.
     */
    public interface OnSelectListener {
        void OnSureClick();

        /** The dialog calls this on sure; listeners that need the dialog or the view override it. */
        default void onSure(MessageDialog dialog, View view) {
            OnSureClick();
        }

        /** The dialog calls this on cancel, after the OnCancelListener. */
        default void onCancel(MessageDialog dialog, View view) {
        }
    }

    /** Sure only, with the tapped view. */
    public interface OnSureViewListener extends OnSelectListener {
        void onSureView(View view);

        /**
         * Never reached from the dialog, because onSure below is overridden and no longer calls
         * OnSureClick.
         */
        @Override
        default void OnSureClick() {
        }

        @Override
        default void onSure(MessageDialog dialog, View view) {
            onSureView(view);
        }
    }

    /** Sure and cancel, the sure side with the dialog. */
    public interface Click extends OnSelectListener {
        /**
         * With two abstract methods this interface cannot be a lambda; the onSure and onCancel
         * overrides route taps here and skip OnSureClick.
         */
        void onClickNegative();

        void onClickPositive(MessageDialog dialog);

        @Override
        default void OnSureClick() {
        }

        @Override
        default void onSure(MessageDialog dialog, View view) {
            onClickPositive(dialog);
        }

        @Override
        default void onCancel(MessageDialog dialog, View view) {
            onClickNegative();
        }
    }

    /** Sure and cancel without arguments. */
    public interface DialogActionListener extends OnSelectListener {
        void onConfirmAction();

        void onCancelAction();

        /**
         * onSure is not overridden, so a sure tap goes onSure, then OnSureClick, then
         * onConfirmAction.
         */
        @Override
        default void OnSureClick() {
            onConfirmAction();
        }

        @Override
        default void onCancel(MessageDialog dialog, View view) {
            onCancelAction();
        }
    }

    /** Sure and cancel, each with the dialog and the tapped view. */
    public interface MsgDialogClickListener extends OnSelectListener {
        /**
         * Both buttons arrive with the dialog and the tapped view through the onSure and onCancel
         * overrides below.
         */
        void onOkClicked(MessageDialog dialog, View view);

        void onCancelClicked(MessageDialog dialog, View view);

        @Override
        default void OnSureClick() {
        }

        @Override
        default void onSure(MessageDialog dialog, View view) {
            onOkClicked(dialog, view);
        }

        @Override
        default void onCancel(MessageDialog dialog, View view) {
            onCancelClicked(dialog, view);
        }
    }

    /** Sure only. */
    public interface IConfirmBack extends OnSelectListener {
        void onConfirm();

        @Override
        default void OnSureClick() {
            onConfirm();
        }
    }

    /** Sure only. */
    public interface ICallback1 extends OnSelectListener {
        /**
         * Routed like IConfirmBack: a sure tap reaches onClick through the default onSure and
         * OnSureClick, and cancel calls nothing here.
         */
        void onClick();

        @Override
        default void OnSureClick() {
            onClick();
        }
    }

    /** A listener of both buttons: right is sure, left is cancel. */
    public interface DialogClickCallBack extends OnSelectListener {
        void clickRight();

        /**
         * Reached only through the instanceof check in onViewClicked, since onCancel is not
         * overridden here.
         */
        void clickLeft();

        @Override
        default void OnSureClick() {
            clickRight();
        }
    }

    /** A listener of both buttons: ok is sure, cancel is cancel. */
    public interface OnClickListener extends OnSelectListener {
        void clickOk();

        /**
         * Like clickLeft, called only through the instanceof check in onViewClicked.
         */
        void clickCancel();

        @Override
        default void OnSureClick() {
            clickOk();
        }
    }

    private OnCancelListener onCancelListener;

    public interface OnCancelListener {
        void OnCancelClick();
    }

    /**
     * Requires tvSecond, which initView finds only in the default layout.
     */
    public void splashTime() {
        tvSecond.setVisibility(View.VISIBLE);
        // interval emits 0, 1, 2 and on, one second apart, starting at once. take(11) keeps ticks
        // 0 to 10, so completion comes about ten seconds after subscribing. Each tick is mapped
        // through a MessageDialogTimeFilter built with 10 before it is shown.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(11)
                .map(new MessageDialogTimeFilter(10))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        tvSecond.setText(String.format(getContext().getString(R.string.autoclose), aLong));
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // After the last tick the dialog closes itself without notifying any
                        // listener.
                        dismiss();
                    }
                });
    }
}
