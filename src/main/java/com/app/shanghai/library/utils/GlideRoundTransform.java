/*
 * Glide transformation that redraws an image with rounded corners. The constructor turns the dp
 * radius into pixels, transform hands the work to round, and getId gives Glide a cache key that
 * differs by radius.
 */
package com.app.shanghai.library.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Glide transformation that rounds the corners by a radius in dp.
 */
public class GlideRoundTransform extends BitmapTransformation {
    private final float radius;

    public GlideRoundTransform(Context context, int dp) {
        super(context);
        // Radius in pixels; for example, 8 dp at density 3.0 gives 24 px.
        this.radius = context.getResources().getDisplayMetrics().density * dp;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // The output keeps the source's size; outWidth and outHeight are not used.
        return round(pool, toTransform, radius);
    }

    static Bitmap round(BitmapPool pool, Bitmap source, float radius) {
        if (source == null) return null;
        // A pooled bitmap of the source size is reused when Glide has one; otherwise a new one is
        // allocated.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The CLAMP shader paints source pixels at their own coordinates, so a rounded rectangle
        // the size of the bitmap shows the whole image with only the corners cut off.
        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radius, radius, paint);
        return result;
    }

    @Override
    public String getId() {
        // The class name plus the rounded pixel radius, so transforms with different radii are
        // cached apart.
        return getClass().getName() + Math.round(radius);
    }
}
