// Stand-in for Matisse 0.5 (com.zhihu.matisse), not served by Maven Central:
// where a captured photo would be stored (public or private, through which FileProvider).
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {
    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
