package com.app.shanghai.library.video2;

/**
 * What a player plays: a URL (http, file, content) or, without a scheme, an asset's name.
 */
public class JZDataSource {
    public String url;
    public String title = "";
    public boolean looping;

    public JZDataSource(String url) {
        this.url = url;
    }

    public JZDataSource(String url, String title) {
        this.url = url;
        this.title = title;
    }

    public boolean isAsset() {
        return url != null && !url.contains("://");
    }
}
