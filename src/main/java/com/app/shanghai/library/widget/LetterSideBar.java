/*
 * Vertical letter index: the view's height is split into equal bands, one per letter, each drawn
 * centred, and a touch's y picks a band. While a finger moves, each change of band reports the
 * letter to the listener, shows it in the optional overlay TextView and highlights it in black.
 * Lifting or cancelling clears the highlight and hides the overlay. Drawing and touch read the
 * same list, and both do nothing until setLetter fills it.
 */
package com.app.shanghai.library.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * A vertical index of letters; touching one tells the listener and shows it in the overlay.
 */
public class LetterSideBar extends View {
    private final List<String> letters = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int textColor = Color.GRAY;
    /**
     * Index of the highlighted letter, or -1 when no finger is down.
     */
    private int choose = -1;
    private OnTouchLetterListener listener;
    private TextView overlay;

    public LetterSideBar(Context context) {
        this(context, null);
    }

    public LetterSideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LetterSideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextAlign(Paint.Align.CENTER);
        // 12 sp converted to pixels with the user's font scale.
        paint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    /** The letters in alphabetical order, "#" last; null entries are skipped. */
    public void setLetter(Collection<String> set) {
        letters.clear();
        // Duplicates are dropped while copying, keeping the first occurrence.
        for (String s : set) if (s != null && !letters.contains(s)) letters.add(s);
        // The comparator puts "#" after every other entry; for example {"B", "#", "A"} becomes A,
        // B, #.
        Collections.sort(letters, (a, b) -> "#".equals(a) ? 1 : "#".equals(b) ? -1 : a.compareTo(b));
        requestLayout();
        invalidate();
    }

    public void setLetter(List<String> list, int colorRes) {
        textColor = getResources().getColor(colorRes);
        letters.clear();
        // This overload copies the list as given, with no sorting, no duplicate removal and no
        // null filtering; it also sets the colour of unselected letters.
        letters.addAll(list);
        requestLayout();
        invalidate();
    }

    public List<String> getLetters() {
        // Returns the live list rather than a copy, so a caller's changes affect drawing and
        // touch.
        return letters;
    }

    public void setOverLayTextView(TextView textView) {
        this.overlay = textView;
    }

    public void setOnTouchLetterListener(OnTouchLetterListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (letters.isEmpty()) return;
        // With 27 letters on a 540 px view, each band is 20 px.
        float cell = (float) getHeight() / letters.size();
        for (int i = 0; i < letters.size(); i++) {
            paint.setColor(i == choose ? Color.BLACK : textColor);
            // The baseline is the band's centre lowered by a third of the text size, which roughly
            // centres the glyph.
            canvas.drawText(letters.get(i), getWidth() / 2f, cell * i + cell / 2 + paint.getTextSize() / 3, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (letters.isEmpty()) return false;
        // Maps y to a band: y 250 on 540 px with 27 letters gives (int) 12.5 = 12. The index is
        // then bounded so touches above or below the view pick the first or last letter.
        int index = (int) (event.getY() / getHeight() * letters.size());
        index = Math.max(0, Math.min(letters.size() - 1, index));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Any up or cancel clears the highlight, whatever band the finger was in.
                choose = -1;
                if (overlay != null) overlay.setVisibility(GONE);
                invalidate();
                return true;
            default:
                // Down, move and every other action except up and cancel land here; the listener
                // fires only when the band changes.
                if (index != choose) {
                    choose = index;
                    String letter = letters.get(index);
                    if (listener != null) listener.onTouchLetter(letter);
                    if (overlay != null) {
                        overlay.setText(letter);
                        overlay.setVisibility(VISIBLE);
                    }
                    invalidate();
                }
                return true;
        }
    }

    public interface OnTouchLetterListener {
        void onTouchLetter(String letter);
    }
}
