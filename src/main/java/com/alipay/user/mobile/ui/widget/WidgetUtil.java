/*
 * Helpers for input-form widgets. They swap a row's background between focused and unfocused
 * drawables as its EditText gains or loses focus, and push an EditText's left margin past a
 * preceding label. They also hide the soft keyboard and play a short horizontal shake. Focus
 * styling prefers a drawable from UIConfigManager and falls back to bundled resources.
 */
package com.alipay.user.mobile.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.alipay.user.mobile.common.api.UIConfigManager;
import com.alipay.user.mobile.log.AliUserLog;
import com.alipay.user.mobile.security.ui.R;

@SuppressLint("NewApi")
public class WidgetUtil {

    /**
     * Only the focused state consults UIConfigManager; the unfocused state always uses the bundled
     * drawable.
     */
    static void updateFocusBackground(View child, boolean hasFocus) {
        if (hasFocus) {
            Drawable drawable = UIConfigManager.getInputBackgroundLineFocused();
            if (drawable == null)
                child.setBackgroundResource(R.drawable.alipay_bg_input_focus);
            else
                setViewBackgroudDrawable(child, drawable);
        } else
            child.setBackgroundResource(R.drawable.alipay_bg_input_unfocus);
    }

    /**
     * 根据前面的文本单词的长度，调整输入框所在layout，避免重叠
     */
    public static int adjustInputLayout(Resources resources, EditText edit,
                                        int topMargin, int length) {
        // The cast requires the EditText's parent to be a RelativeLayout; other layout params
        // would throw ClassCastException.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) edit.getLayoutParams();
        lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        int defaultMargin = resources.getDimensionPixelOffset(R.dimen.alipay_dp_10);

        int defaultLeftMargin = resources.getDimensionPixelOffset(R.dimen.alipay_dp_85);
        int defaultRightMargin = resources.getDimensionPixelOffset(R.dimen.alipay_dp_10);

        // The left margin is length plus the alipay_dp_10 gap, but never below the alipay_dp_85
        // offset. For example, if those resolve to 10 and 85 px, length 100 gives 110 and length
        // 40 gives 85.
        int leftMargin = Math.max(defaultLeftMargin, length + defaultMargin);

        int rightMargin = defaultRightMargin;
        lp.setMargins(leftMargin, topMargin, rightMargin, 0);
        edit.setLayoutParams(lp);
        return leftMargin;
    }

    public static void closeInputMethod(Context context, View v) {
        try {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Any exception here, including a null manager or view, is logged and swallowed.
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        } catch (Exception e) {
            AliUserLog.d("WidgetUtil", "closeInputMethod exception" + e.getMessage());
        }
    }

    public static void initFocusChangeBackground(final View child, EditText editText) {
        // The previous listener is captured before replacement so it still runs, after the
        // background update.
        final View.OnFocusChangeListener listener = editText.getOnFocusChangeListener();
        // The row starts in the unfocused style whatever the field's current focus.
        updateFocusBackground(child, false);
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                updateFocusBackground(child, hasFocus);
                if (listener != null) {
                    listener.onFocusChange(v, hasFocus);
                }
            }
        });
    }

    public static void setViewBackgroudDrawable(View view, Drawable drawable) {
        if (view == null) {
            return;
        }
        view.setBackground(drawable);
    }

    public static void shake(View view) {
        if (view == null)
            return;
        // It translates 0 to 10 px on x, and CycleInterpolator(3) repeats that swing three times
        // within 400 ms.
        Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
        translateAnimation.setInterpolator(new CycleInterpolator(3));
        translateAnimation.setDuration(400);
        view.startAnimation(translateAnimation);
    }

}
