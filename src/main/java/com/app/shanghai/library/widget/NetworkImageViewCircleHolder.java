/*
 * ConvenientBanner holder: createView builds one centre-cropped ImageView per page, and UpdateUI
 * loads the page's URL into it with 8 dp rounded corners through ImageLoaderUtils.
 */
package com.app.shanghai.library.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.app.shanghai.library.utils.ImageLoaderUtils;
import com.bigkoo.convenientbanner.holder.Holder;

/**
 * A banner page showing the image at a URL with rounded corners.
 */
public class NetworkImageViewCircleHolder implements Holder<String> {
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, String url) {
        // Relies on createView having set imageView; while it is null, the loader returns without
        // loading.
        ImageLoaderUtils.displayRound(context, imageView, url, 8);
    }
}
