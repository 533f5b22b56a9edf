/*
 * Supplies one banner page: createView builds the ImageView once, and UpdateUI, which needs that
 * view to exist already, loads the page's URL into it.
 */
package com.app.shanghai.library.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.app.shanghai.library.utils.ImageLoaderUtils;
import com.bigkoo.convenientbanner.holder.Holder;

/**
 * A banner page showing the image at a URL.
 */
public class NetworkImageViewHolder implements Holder<String> {
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        // FIT_XY stretches the picture to the page's size, ignoring its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, String url) {
        ImageLoaderUtils.display(context, imageView, url);
    }
}
