/*
 * Serves bitmaps from a small memory cache and, on a miss, downloads and decodes them in the
 * background, returning null at once and delivering the result later through the handler.
 */
package com.torderix.lib.core.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.util.LruCache;

import com.torderix.sdk.core.util.ThreadUtil;

import java.io.InputStream;
import java.net.URL;

/**
 * 网络图片：有缓存时直接给；没有时后台下载，完成后向 handler 发 what=0、obj=图片、data 里 tag=地址
 */
public class ImageLoader {
    private final Handler handler;
    /**
     * LruCache counts entries by default, so up to 16 bitmaps are kept regardless of their size.
     */
    private final LruCache<String, Bitmap> cache = new LruCache<>(16);

    public ImageLoader(Context context, Handler handler) {
        this.handler = handler;
    }

    public Bitmap loadBitmap(String url) {
        Bitmap cached = cache.get(url);
        if (cached != null) {
            return cached;
        }
        // Each miss starts its own download, so two calls for one url before the first finishes
        // fetch it twice.
        ThreadUtil.execute(() -> {
            try (InputStream in = new URL(url).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                // A failed decode or any exception sends no message, so the caller hears nothing.
                if (bitmap != null) {
                    cache.put(url, bitmap);
                    Message msg = handler.obtainMessage(0, bitmap);
                    msg.getData().putString("tag", url);
                    handler.sendMessage(msg);
                }
            } catch (Exception ignored) {
            }
        });
        return null;
    }
}
