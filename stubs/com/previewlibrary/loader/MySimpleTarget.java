// Stand-in for the ZoomPreviewPicture preview library (com.previewlibrary), not served by Maven Central:
// told whether a preview picture loaded.
package com.previewlibrary.loader;

import android.graphics.drawable.Drawable;

public interface MySimpleTarget {
    void onResourceReady();

    void onLoadFailed(Drawable errorDrawable);
}
