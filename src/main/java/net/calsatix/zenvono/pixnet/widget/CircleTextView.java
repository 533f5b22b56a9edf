/*
 * Draws a filled circle behind a centred label. The circle's colour is gray by default and is
 * changed with setBackColor.
 */
package net.calsatix.zenvono.pixnet.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A line number in a filled circle of the line's colour.
 */
public class CircleTextView extends TextView {
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleTextView(Context context) {
        this(context, null);
    }

    public CircleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        circlePaint.setColor(Color.GRAY);
        setGravity(Gravity.CENTER);
    }

    public void setBackColor(int color) {
        circlePaint.setColor(color);
        // The paint is not part of TextView's own state, so the redraw has to be requested here.
        invalidate();
    }

    public void setMyTextColor(int color) {
        setTextColor(color);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius is half the shorter side: a 40x30 view gets a 15px circle centred at (20,15).
        // Drawing the circle before super puts the text on top of it.
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, circlePaint);
        super.onDraw(canvas);
    }
}
