/*
 * Renders a view into a white-backed ARGB bitmap, either at its on-screen size or, for a
 * container, tall enough to reach its lowest child. save then writes that bitmap into the external
 * Pictures files directory, or a Pictures folder in internal storage when that is missing.
 * Characters that file names do not allow are replaced, and the image is compressed at JPEG
 * quality 90. A zero width or height yields no bitmap, and save turns that into the empty result.
 */
package com.app.shanghai.metro.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves a view (or a bitmap) as a JPEG in the app's Pictures folder and tells the media scanner,
 * so it shows in the gallery. Each save returns the file's path, or "" when it fails.
 */
public class ViewSavePicutreUtil {

    /**
     * Returns null for a view with no size yet, so save reports failure instead of
     * Bitmap.createBitmap throwing on a zero dimension.
     */
    private static Bitmap draw(View view, int width, int height) {
        if (width <= 0 || height <= 0) return null;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // White fill first, because JPEG keeps no transparency.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Paints the container by hand: its background stretched over the given height, then each
     * visible child drawn at its own left and top. The result depends on where the children sit,
     * not on the container's own height.
     */
    private static Bitmap drawContent(ViewGroup group, int width, int height) {
        if (width <= 0 || height <= 0) return null;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Drawable background = group.getBackground();
        if (background != null) {
            // The container's own background, stretched to the whole content, then put back.
            Rect bounds = background.copyBounds();
            background.setBounds(0, 0, width, height);
            background.draw(canvas);
            background.setBounds(bounds);
        }
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // INVISIBLE and GONE children are skipped, so the white fill shows where they would
            // be.
            if (child.getVisibility() != View.VISIBLE) continue;
            // save and restoreToCount undo the translate, so each child is placed from the
            // container's origin and not from the previous child's offset.
            int saved = canvas.save();
            canvas.translate(child.getLeft(), child.getTop());
            child.draw(canvas);
            canvas.restoreToCount(saved);
        }
        return bitmap;
    }

    private static String save(Context context, Bitmap bitmap, String name) {
        if (bitmap == null) return "";
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir returns null when shared storage is unavailable.
        if (dir == null) dir = new File(context.getFilesDir(), "Pictures");
        // If the folder cannot be created there is nowhere to write, and the empty result is
        // returned.
        if (!dir.exists() && !dir.mkdirs()) return "";
        // Each of \ / : * ? " < > | becomes _, so trip:1/2 is saved as trip_1_2.jpg, and an
        // existing file of that name is overwritten.
        File file = new File(dir, name.replaceAll("[\\\\/:*?\"<>|]", "_") + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return "";
        }
        // The scan runs only after try-with-resources has closed the stream, so the media scanner
        // sees the finished file.
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, new String[]{"image/jpeg"}, null);
        return file.getAbsolutePath();
    }

    /** The view as laid out on screen. */
    public static String viewSaveToImage(Context context, View view, String name) {
        return save(context, draw(view, view.getWidth(), view.getHeight()), name);
    }

    /**
     * Gives the same output as viewSaveToImage.
     */
    public static String viewSaveToImageInvoice(Context context, View view, String name) {
        return viewSaveToImage(context, view, name);
    }

    /** The view at its full content height, including what is scrolled out of sight. */
    public static String viewSaveToScrollImageShare(Context context, View view, String name) {
        // The height starts at the on-screen height and only grows. Example: height 800 with
        // children ending at 1500 and bottom padding 20 gives 1520.
        int height = view.getHeight();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            int content = 0;
            for (int i = 0; i < group.getChildCount(); i++) content = Math.max(content, group.getChildAt(i).getBottom());
            height = Math.max(height, content + view.getPaddingBottom());
        }
        // A view that is not a container has no children to measure, so it is drawn whole at its
        // own height.
        return save(context, view instanceof ViewGroup ? drawContent((ViewGroup) view, view.getWidth(), height) : draw(view, view.getWidth(), height), name);
    }

    public static boolean savePicture(Context context, Bitmap bitmap, String name) {
        // True only when a path came back, meaning the bitmap was not null and writing succeeded.
        return !save(context, bitmap, name).isEmpty();
    }
}
