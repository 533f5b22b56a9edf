package com.torderix.yisdk.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.torderix.lib.core.util.CachePaths;
import com.torderix.lib.core.util.FileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

/** The SDK's web page: images it names by the androidimg prefix come from the page cache's folder. */
@RunWith(RobolectricTestRunner.class)
public class BwtQrCodeWebviewActivityTest {

    private static WebResourceRequest image(File file) {
        return new WebResourceRequest() {
            // The absolute path starts with a slash, so it becomes the URL path under the
            // androidimg host.
            public Uri getUrl() { return Uri.parse("http://androidimg" + file.getPath()); }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return new java.util.HashMap<>(); }
        };
    }

    @Test
    public void servesTheImagesOfItsCacheFolderOnly() throws Exception {
        Intent intent = new Intent().putExtra("url", "http://127.0.0.1:8765/h5/discovery.html");
        BwtQrCodeWebviewActivity page = Robolectric.buildActivity(BwtQrCodeWebviewActivity.class, intent).setup().get();
        WebView webView = (WebView) ((FrameLayout) page.findViewById(com.torderix.yisdk.R.id.fl_webview_container)).getChildAt(0);
        WebViewClient client = shadowOf(webView).getWebViewClient();

        File cached = new File(FileUtils.getDirPath(page, CachePaths.webCacheDir), "logo.png");
        Files.write(cached.toPath(), new byte[]{1, 2, 3});
        WebResourceResponse served = client.shouldInterceptRequest(webView, image(cached));
        // available() equals the three bytes written, so the response streams that very file.
        assertEquals(3, served.getData().available());

        File elsewhere = new File(page.getFilesDir(), "photo.png");
        Files.write(elsewhere.toPath(), new byte[]{4, 5, 6});
        // A file outside the cache folder gets null, which leaves the WebView to load the request
        // itself.
        assertNull(client.shouldInterceptRequest(webView, image(elsewhere)));
    }
}
