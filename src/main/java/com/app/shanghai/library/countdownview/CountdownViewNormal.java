/*
 * A text view whose start runs a CountDownTimer with one-second ticks. Each tick and the finish
 * pass through updateShow, which stores the remaining time, rebuilds the minute and second text
 * from the current display flags, and may fire the interval listener. dynamicShow changes those
 * flags and redraws the stored time, so a config can be applied before or during a countdown.
 * start cancels any previous timer, and detaching cancels without calling the end listener.
 */
package com.app.shanghai.library.countdownview;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Counts down from start(millis) once a second, showing minutes and/or seconds as the
 * DynamicConfig says ("3 min 05 s"); calls the end listener at zero and the interval listener
 * every interval.
 */
public class CountdownViewNormal extends AppCompatTextView {
    private CountDownTimer timer;
    private long remainTime;
    /**
     * Both default to true. The minute part is drawn whenever showMinute is set or seconds are
     * hidden, so at least one part always appears.
     */
    private boolean showMinute = true;
    private boolean showSecond = true;
    /**
     * Margins come from DynamicConfig, but only their sign matters: any positive value adds a
     * single space next to the unit text.
     */
    private int minuteLeft, minuteRight, secondLeft, secondRight;
    private OnCountdownEndListener endListener;
    private OnCountdownIntervalListener intervalListener;
    private long interval;
    /**
     * Remaining time at the last interval callback; the listener fires once the time has dropped
     * by about one interval since then.
     */
    private long previousIntervalCallbackTime;

    public CountdownViewNormal(Context context) {
        this(context, null);
    }

    public CountdownViewNormal(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public CountdownViewNormal(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void start(long millisecond) {
        stop();
        // Zero or less shows 0 and starts no timer, so the end listener is not called.
        if (millisecond <= 0) {
            updateShow(0);
            return;
        }
        // With the full duration as the baseline, an interval above 50 ms first fires roughly one
        // interval after start, not on the immediate redraw below.
        previousIntervalCallbackTime = millisecond;
        updateShow(millisecond);
        timer = new CountDownTimer(millisecond, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                updateShow(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                updateShow(0);
                timer = null;
                if (endListener != null) endListener.onEnd(CountdownViewNormal.this);
            }
        };
        timer.start();
    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * The last value passed to updateShow; it is 0 before anything is shown.
     */
    public long getRemainTime() {
        return remainTime;
    }

    public void dynamicShow(DynamicConfig config) {
        if (config == null) return;
        showMinute = config.isShowMinute();
        showSecond = config.isShowSecond();
        minuteLeft = config.getSuffixMinuteLeftMargin();
        minuteRight = config.getSuffixMinuteRightMargin();
        secondLeft = config.getSuffixSecondLeftMargin();
        secondRight = config.getSuffixSecondRightMargin();
        // Redraws with the stored time, which also runs the interval check.
        updateShow(remainTime);
    }

    public void setOnCountdownEndListener(OnCountdownEndListener listener) {
        this.endListener = listener;
    }

    /**
     * An interval of 0 or less disables the callbacks through updateShow's interval > 0 test.
     */
    public void setOnCountdownIntervalListener(long interval, OnCountdownIntervalListener listener) {
        this.interval = interval;
        this.intervalListener = listener;
    }

    /** Shows the remaining time; minutes include the hours when seconds are shown too. */
    public void updateShow(long ms) {
        remainTime = ms;
        // Whole seconds, rounded up: 185,200 ms gives 186 s, shown as 3 minutes and 06 seconds.
        long totalSeconds = (ms + 999) / 1000;
        long minutes = totalSeconds / 60;
        long seconds = totalSeconds % 60;
        SpannableStringBuilder sb = new SpannableStringBuilder();
        if (showMinute || !showSecond) {
            // Without seconds the minute count rounds up, so 30 s left still reads "1 min".
            long shownMinutes = showSecond ? minutes : (totalSeconds + 59) / 60;
            sb.append(String.valueOf(shownMinutes)).append(space(minuteLeft)).append(getContext().getString(com.app.shanghai.metro.R.string.lib_countdown_minute)).append(space(minuteRight));
        }
        if (showSecond) {
            // With minutes hidden the seconds show the full total, so 186 rather than 06.
            sb.append(showMinute ? String.format("%02d", seconds) : String.valueOf(totalSeconds))
                    .append(space(secondLeft)).append(getContext().getString(com.app.shanghai.metro.R.string.lib_countdown_second)).append(space(secondRight));
        }
        // trim drops the trailing space that a positive right margin adds at the end.
        setText(sb.toString().trim());
        if (intervalListener != null && interval > 0 && ms > 0
                && previousIntervalCallbackTime - ms >= interval - 50) {
            previousIntervalCallbackTime = ms;
            intervalListener.onInterval(this, ms);
        }
    }

    /**
     * The pixel amount is not used beyond the test for being positive.
     */
    private static String space(int px) {
        return px > 0 ? " " : "";
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }

    public interface OnCountdownEndListener {
        void onEnd(CountdownViewNormal cv);
    }

    public interface OnCountdownIntervalListener {
        void onInterval(CountdownViewNormal cv, long remainTime);
    }
}
