// Stand-in for the ZoomPreviewPicture preview library (com.previewlibrary), not served by Maven Central:
// one picture to preview: its url, its thumbnail's place on screen, an optional video.
package com.previewlibrary.enitity;

import android.graphics.Rect;
import android.os.Parcelable;

public interface IThumbViewInfo extends Parcelable {
    String getUrl();

    Rect getBounds();

    String getVideoUrl();
}
