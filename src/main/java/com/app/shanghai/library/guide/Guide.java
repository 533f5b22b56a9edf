/*
 * Shows a full-window overlay on the activity's decor view. It dims everything except a padded
 * hole around the target view and places each component's view beside that hole. show measures the
 * target's position relative to the decor and sets the hole. It then uses place/fitAlong to turn
 * each component's anchor and fit into margins, and adds the overlay. Touches on the overlay
 * decide, through the builder's flags, whether to dismiss it and whether to click the target
 * first. isShowing, show and dismiss all depend on the mask field, which is null whenever no
 * overlay is attached.
 */
package com.app.shanghai.library.guide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A guide layer over the whole activity: dims the screen except a hole around the target and
 * places the components beside the hole. A touch dismisses it (a touch on the target only when
 * the builder overlays the target).
 */
public class Guide {
    private final GuideBuilder config;
    private MaskView mask;

    Guide(GuideBuilder config) {
        this.config = config;
    }

    public boolean isShowing() {
        return mask != null && mask.getParent() != null;
    }

    public void show(Activity activity) {
        // A second show while the overlay is up does nothing, and so does a show with no target
        // set.
        if (isShowing() || config.targetView == null) return;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        mask = new MaskView(activity);
        float density = activity.getResources().getDisplayMetrics().density;
        int[] target = new int[2];
        int[] origin = new int[2];
        config.targetView.getLocationInWindow(target);
        decor.getLocationInWindow(origin);
        float pad = config.padding * density;
        // The hole is in decor coordinates: the target's window position minus the decor's,
        // widened by the padding on every side. For example, target at (100, 300), decor at (0,
        // 0), padding 4dp at density 2 gives pad 8 and a hole starting at (92, 292) that is 16px
        // wider and taller than the target.
        float left = target[0] - origin[0] - pad;
        float top = target[1] - origin[1] - pad;
        mask.hole.set(left, top, left + config.targetView.getWidth() + 2 * pad, top + config.targetView.getHeight() + 2 * pad);
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (Component c : config.components) {
            View view = c.getView(inflater);
            // Measuring with an unspecified spec lets the component report its own wanted size,
            // which place needs before layout has happened.
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            float[] pos = place(mask.hole, view.getMeasuredWidth(), view.getMeasuredHeight(), c.getAnchor(), c.getFitPosition());
            // Offsets are given in dp and scaled here. The margins position the view absolutely,
            // since FrameLayout children default to top-left gravity.
            lp.leftMargin = (int) (pos[0] + c.getXOffset() * density);
            lp.topMargin = (int) (pos[1] + c.getYOffset() * density);
            mask.addView(view, lp);
        }
        decor.addView(mask, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // onShown fires only after the mask is in the decor, so isShowing is already true inside
        // the callback.
        if (config.listener != null) config.listener.onShown();
    }

    /** Top-left corner of a w x h view at the anchor side of the hole, lined up by fit. */
    static float[] place(RectF hole, int w, int h, int anchor, int fit) {
        float x;
        float y;
        // LEFT puts the view's right edge at hole.left, and RIGHT puts its left edge at
        // hole.right. TOP puts its bottom at hole.top, and OVER puts its top at hole.top so it
        // covers the hole. BOTTOM, and any unknown anchor, puts it just below the hole.
        switch (anchor) {
            case Component.ANCHOR_LEFT:
                x = hole.left - w;
                y = fitAlong(hole.top, hole.bottom, h, fit);
                break;
            case Component.ANCHOR_RIGHT:
                x = hole.right;
                y = fitAlong(hole.top, hole.bottom, h, fit);
                break;
            case Component.ANCHOR_TOP:
                x = fitAlong(hole.left, hole.right, w, fit);
                y = hole.top - h;
                break;
            case Component.ANCHOR_OVER:
                x = fitAlong(hole.left, hole.right, w, fit);
                y = hole.top;
                break;
            case Component.ANCHOR_BOTTOM:
            default:
                x = fitAlong(hole.left, hole.right, w, fit);
                y = hole.bottom;
                break;
        }
        return new float[]{x, y};
    }

    private static float fitAlong(float start, float end, int size, int fit) {
        // FIT_END aligns the far edges, and FIT_CENTER centres the view. FIT_START and any other
        // value align the start edges. For example, a span of 92..292 and a size of 100 with
        // FIT_CENTER gives (92 + 292 − 100) / 2 = 142.
        if (fit == Component.FIT_END) return end - size;
        if (fit == Component.FIT_CENTER) return (start + end - size) / 2;
        return start;
    }

    public void dismiss() {
        if (!isShowing()) return;
        ((ViewGroup) mask.getParent()).removeView(mask);
        // Clearing mask makes a repeated dismiss a no-op, and lets a later show build a new
        // overlay.
        mask = null;
        if (config.listener != null) config.listener.onDismiss();
    }

    private class MaskView extends FrameLayout {
        final RectF hole = new RectF();
        private final Paint dim = new Paint();
        private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);

        MaskView(Context context) {
            super(context);
            // ViewGroups skip onDraw by default, so without this the dim layer and hole would
            // never be painted.
            setWillNotDraw(false);
            // With a software layer, the CLEAR paint erases pixels of this view's own layer and
            // leaves a transparent hole over the target. Without that layer, it would not reveal
            // the views underneath.
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            dim.setColor(Color.argb(config.alpha, 0, 0, 0));
            clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawRect(0, 0, getWidth(), getHeight(), dim);
            if (config.graphStyle == GuideBuilder.CIRCLE) {
                // The circle's radius is half the hole's longer side, so the circle spans the full
                // width and height of the padded hole.
                float r = Math.max(hole.width(), hole.height()) / 2;
                canvas.drawCircle(hole.centerX(), hole.centerY(), r, clear);
            } else {
                float r = 8 * getResources().getDisplayMetrics().density;
                canvas.drawRoundRect(hole, r, r, clear);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                boolean onTarget = hole.contains(event.getX(), event.getY());
                // Outside the hole, outsideTouchable decides whether to dismiss. On the target
                // with overlayTarget set, the overlay dismisses without passing the click on. On
                // the target otherwise, the target is clicked and the overlay dismissed. Outside
                // with outsideTouchable false, nothing happens.
                if (!onTarget ? config.outsideTouchable : config.overlayTarget) {
                    dismiss();
                } else if (onTarget && config.targetView != null) {
                    config.targetView.performClick();
                    dismiss();
                }
            }
            // Every touch is consumed, so views under the overlay never receive it directly.
            return true;
        }
    }
}
