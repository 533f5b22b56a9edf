/*
 * Static wrappers around Glide that load a URL or drawable resource into an ImageView, optionally
 * with placeholder and error images, rounded corners or a circular crop. Each method returns
 * without doing anything when the context or view is null. The display and displayRound URL loads
 * use DiskCacheStrategy.ALL, which caches both source and transformed images on disk;
 * displayCircle keeps Glide's default disk caching. Rounding comes from GlideRoundTransform, and
 * circles come from the nested CircleTransform.
 */
package com.app.shanghai.library.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Image loading through Glide.
 */
public class ImageLoaderUtils {

    public static void display(Context context, ImageView imageView, String url) {
        if (context == null || imageView == null) return;
        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }

    /**
     * placeholder is shown while loading, and error is shown if the load fails.
     */
    public static void display(Context context, ImageView imageView, String url, int placeholder, int error) {
        if (context == null || imageView == null) return;
        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(placeholder).error(error).into(imageView);
    }

    /**
     * Loads a drawable resource by id, with no explicit disk cache strategy.
     */
    public static void dialpyResource(Context context, ImageView imageView, int resId) {
        if (context == null || imageView == null) return;
        Glide.with(context).load(resId).into(imageView);
    }

    /**
     * GlideRoundTransform converts radiusDp to pixels; a new instance is built on each call, and
     * its getId lets calls with the same radius share cache entries.
     */
    public static void displayRound(Context context, ImageView imageView, String url, int radiusDp) {
        if (context == null || imageView == null) return;
        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new GlideRoundTransform(context, radiusDp)).into(imageView);
    }

    public static void displayCircle(Context context, ImageView imageView, String url) {
        if (context == null || imageView == null) return;
        Glide.with(context).load(url).transform(new CircleTransform(context)).into(imageView);
    }

    /**
     * The placeholder is also the error image, so a failed load still shows it.
     */
    public static void displayCircle(Context context, ImageView imageView, String url, int placeholder) {
        if (context == null || imageView == null) return;
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder)
                .transform(new CircleTransform(context)).into(imageView);
    }

    /** Crops the image to the centred circle. */
    static class CircleTransform extends BitmapTransformation {
        CircleTransform(Context context) {
            super(context);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
            // Crops to the centred square; for 300x200, size is 200, x is 50 and y is 0.
            int size = Math.min(source.getWidth(), source.getHeight());
            int x = (source.getWidth() - size) / 2;
            int y = (source.getHeight() - size) / 2;
            Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);
            // Allocated fresh each time rather than taken from the pool; a new ARGB_8888 bitmap
            // starts transparent, so pixels outside the circle stay clear.
            Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new BitmapShader(squared, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
            // The circle has radius size/2 and is centred in the square, so it touches all four
            // edges.
            float r = size / 2f;
            canvas.drawCircle(r, r, r, paint);
            return result;
        }

        @Override
        public String getId() {
            // The id takes no parameters because every instance draws the same way.
            return getClass().getName();
        }
    }
}
