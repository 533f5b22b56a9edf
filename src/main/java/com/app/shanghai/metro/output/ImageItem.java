/*
 * One image: its name, path, MIME type, pixel width and height, size and add time.
 */
package com.app.shanghai.metro.output;

import java.io.Serializable;

public class ImageItem implements Serializable {
    public long addTime;
    public int height;
    public String mimeType;
    public String name;
    public String path;
    public long size;
    public int width;
}
