/*
 * Maps page resource URLs to local cache files: getCacheFileName names a file, loadResponse serves
 * an existing one to a WebView, and saveToFile fills one in the background for later requests.
 */
package com.torderix.lib.core.util;

import android.webkit.WebResourceResponse;

import com.torderix.sdk.core.util.FileUtil2;
import com.torderix.sdk.core.util.ThreadUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

/**
 * 页面静态资源的本地缓存：文件名为地址的 MD5 加原扩展名
 */
public class WebResourceCache {
    public static String getCacheFileName(String url) {
        // The extension comes from the part before the first "?", but the MD5 covers the whole
        // URL, so "…/a/app.js?v=2" and "…/a/app.js?v=3" get different files that both end in
        // ".js".
        String path = url.split("\\?")[0];
        int dot = path.lastIndexOf('.');
        // A dot counts only after the last slash, so the host dot in "x.com/a" gives no extension.
        String ext = dot > path.lastIndexOf('/') && dot >= 0 ? path.substring(dot) : "";
        return FileUtil2.md5(url) + ext;
    }

    static String mimeOf(String url) {
        String u = url.split("\\?")[0].toLowerCase();
        if (u.endsWith(".js")) return "application/javascript";
        if (u.endsWith(".css")) return "text/css";
        if (u.endsWith(".png")) return "image/png";
        if (u.endsWith(".jpg") || u.endsWith(".jpeg")) return "image/jpeg";
        if (u.endsWith(".gif")) return "image/gif";
        if (u.endsWith(".svg")) return "image/svg+xml";
        return "text/html";
    }

    /** 缓存文件的应答；文件读不了时为 null（交给网络） */
    public static WebResourceResponse loadResponse(File file, String url) {
        try {
            return new WebResourceResponse(mimeOf(url), "utf-8", new FileInputStream(file));
        } catch (java.io.FileNotFoundException e) {
            return null;
        }
    }

    /** 后台下载到文件（先写临时文件，完成后改名） */
    public static void saveToFile(File file, String url) {
        ThreadUtil.execute(() -> {
            // The download goes to a ".tmp" sibling and is renamed only after the copy loop ends,
            // so a partial download never sits under the cached name; on any exception the temp
            // file is deleted.
            File tmp = new File(file.getPath() + ".tmp");
            try (InputStream in = new URL(url).openStream(); FileOutputStream out = new FileOutputStream(tmp)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                }
            } catch (Exception e) {
                tmp.delete();
                return;
            }
            tmp.renameTo(file);
        });
    }
}
