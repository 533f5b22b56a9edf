package com.app.shanghai.metro.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.widget.ImageView;

import java.util.HashMap;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Video helpers.
 */
public class MediaUtils {
    /** Shows the video's first frame in the view once it has been read (off the main thread). */
    public static void setFirstBitmap(String videoUrl, ImageView imageView) {
        if (videoUrl == null || imageView == null) return;
        Observable.fromCallable(() -> {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(videoUrl, new HashMap<String, String>());
                Bitmap frame = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                if (frame == null) throw new IllegalStateException("no frame");
                return frame;
            } finally {
                retriever.release();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(imageView::setImageBitmap, error -> { /* the cover stays as it was */ });
    }
}
