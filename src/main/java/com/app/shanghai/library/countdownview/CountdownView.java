/*
 * A text view that runs an Android CountDownTimer with one-second ticks and writes the remaining
 * time as zero-padded minutes and seconds. start cancels any running timer first, so only one
 * timer runs at a time. onFinish clears the timer field and notifies the listener; detaching from
 * the window cancels the timer without notifying.
 */
package com.app.shanghai.library.countdownview;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Counts down from start(millis), showing "mm:ss", and calls the end listener at zero.
 */
public class CountdownView extends AppCompatTextView {
    private CountDownTimer timer;
    private OnCountdownEndListener endListener;

    public CountdownView(Context context) {
        this(context, null);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public CountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void start(long millisecond) {
        stop();
        // Negative input shows 00:00, and zero or less starts no timer, so the end listener is
        // never called for it.
        show(Math.max(0, millisecond));
        if (millisecond <= 0) return;
        timer = new CountDownTimer(millisecond, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                show(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                show(0);
                // Cleared so a later stop() finds no timer left to cancel.
                timer = null;
                if (endListener != null) endListener.onEnd(CountdownView.this);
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

    private void show(long ms) {
        // Rounds up to whole seconds, so 1500 ms shows 00:02 and 1 ms shows 00:01. Minutes are not
        // capped at 59: 3,725,000 ms shows 62:05.
        long totalSeconds = (ms + 999) / 1000;
        setText(String.format("%02d:%02d", totalSeconds / 60, totalSeconds % 60));
    }

    public void setOnCountdownEndListener(OnCountdownEndListener listener) {
        this.endListener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }

    public interface OnCountdownEndListener {
        void onEnd(CountdownView cv);
    }
}
