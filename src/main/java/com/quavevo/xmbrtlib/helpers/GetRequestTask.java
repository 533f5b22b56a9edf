/*
 * Fetches a URL with a GET and returns the response body as UTF-8 text. call() opens the
 * connection with 15-second connect and read timeouts and hands it to readBody, which
 * ReplacementTicketTask also uses after writing its POST body. The caller's StringBuilder is
 * shared state: each failure appends its exception text and then rethrows, so the caller can read
 * a message after the task fails.
 */
package com.quavevo.xmbrtlib.helpers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;

/**
 * GET of a URL on a worker thread; the body is the result. A failure is written to errorMessage
 * and thrown.
 */
public class GetRequestTask implements Callable<String> {
    private final NetUtils netUtils;
    private final String url;
    private final StringBuilder errorMessage;

    public GetRequestTask(NetUtils netUtils, String url, StringBuilder errorMessage) {
        this.netUtils = netUtils;
        this.url = url;
        this.errorMessage = errorMessage;
    }

    @Override
    public String call() throws IOException {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            return readBody(conn);
        } catch (IOException e) {
            // Appends rather than replaces, so a builder reused across several tasks collects the
            // text of every failure.
            errorMessage.append(e.toString());
            throw e;
        }
    }

    static String readBody(HttpURLConnection conn) throws IOException {
        try {
            int status = conn.getResponseCode();
            // Any status other than 200 becomes an IOException carrying the code, including other
            // 2xx codes such as 204; a 404, for example, gives "HTTP 404".
            if (status != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + status);
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            in.close();
            return out.toString("UTF-8");
        } finally {
            conn.disconnect();
        }
    }
}
