package com.app.shanghai.metro.utils;

import android.content.Context;
import android.widget.ImageView;

import com.app.shanghai.library.utils.ImageLoaderUtils;
import com.app.shanghai.metro.R;

/**
 * The user's head picture: round, with the default head while loading or when missing.
 */
public class GlideUtils {
    public static void loadHead(Context context, ImageView imageView, String url) {
        ImageLoaderUtils.displayCircle(context, imageView, url, R.drawable.ic_normal_head);
    }
}
