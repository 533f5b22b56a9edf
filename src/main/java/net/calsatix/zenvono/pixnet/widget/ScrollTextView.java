/*
 * Draws a list of coloured strings in one row and moves them left on a 30ms timer posted to the
 * view's own queue. The calls must come in order: setContent fills the list, init measures it and
 * parks it at the right edge, startScroll begins the ticks, and stopScroll or detaching from the
 * window ends them.
 */
package net.calsatix.zenvono.pixnet.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

/**
 * A one-line marquee of coloured notices, moving right to left and starting over.
 */
public class ScrollTextView extends View {
    private static final long FRAME_MS = 30;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<StringColor> content = new ArrayList<>();
    private float offset;
    private float textWidth;
    private boolean scrolling;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!scrolling) {
                return;
            }
            // Moves 2dp each frame: at density 3 that is 6px every 30ms, about 200px a second.
            offset -= 2 * getResources().getDisplayMetrics().density;
            // Once the whole row has left on the left side, it restarts just past the right edge.
            if (offset < -textWidth) {
                offset = getWidth();
            }
            invalidate();
            postDelayed(this, FRAME_MS);
        }
    };

    public ScrollTextView(Context context) {
        this(context, null);
    }

    public ScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The text size is 14sp, so it follows the user's font-size setting.
        paint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setContent(List<StringColor> items) {
        content.clear();
        // The row is not remeasured here; init must follow so the wrap point matches the new text.
        content.addAll(items);
    }

    /** measures the text; the window manager is not needed here */
    public void init(WindowManager windowManager) {
        textWidth = 0;
        for (StringColor item : content) {
            textWidth += paint.measureText(item.getContent() + "    ");
        }
        // Before layout getWidth() is 0, so the text then starts at the left edge.
        offset = getWidth();
    }

    public void startScroll() {
        // The flag stops a second post, which would make the text move twice as fast.
        if (!scrolling) {
            scrolling = true;
            post(tick);
        }
    }

    public void stopScroll() {
        scrolling = false;
        removeCallbacks(tick);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopScroll();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float x = offset;
        // Centres the text vertically: with ascent -30 and descent 8, the baseline sits 11px below
        // the middle.
        float y = getHeight() / 2f - (paint.descent() + paint.ascent()) / 2f;
        for (StringColor item : content) {
            paint.setColor(item.getColor());
            // Uses the same four-space gap that init measured, so the drawn and measured widths
            // agree.
            String text = item.getContent() + "    ";
            canvas.drawText(text, x, y, paint);
            x += paint.measureText(text);
        }
    }

    /** one notice and its colour */
    public static class StringColor {
        private String content = "";
        private int color = Color.BLACK;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getColor() {
            return color;
        }

        public void setColor(int color) {
            this.color = color;
        }
    }
}
