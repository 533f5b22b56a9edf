/*
 * Holds a fixed cache folder name as a constant.
 */
package com.torderix.lib.core.util;

/** 本地缓存目录名 */
public class CachePaths {
    public static final String webCacheDir = "bwt_webcache";
}
