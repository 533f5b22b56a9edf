/*
 * Sends a JSON order as a UTF-8 POST body and returns the response body once the server answers
 * 200. It shares the status check, body reading and disconnect with GetRequestTask.readBody.
 * Connect and read timeouts are both 15 seconds, and every IOException is appended to the caller's
 * StringBuilder and rethrown.
 */
package com.quavevo.xmbrtlib.helpers;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;

/**
 * POST of a replacement-ticket order (JSON) on a worker thread; the body is the result. A
 * failure is written to errorMessage and thrown.
 */
public class ReplacementTicketTask implements Callable<String> {
    private final NetUtils netUtils;
    private final String url;
    private final String orderDtoJson;
    private final StringBuilder errorMessage;

    public ReplacementTicketTask(NetUtils netUtils, String url, String orderDtoJson, StringBuilder errorMessage) {
        this.netUtils = netUtils;
        this.url = url;
        this.orderDtoJson = orderDtoJson;
        this.errorMessage = errorMessage;
    }

    @Override
    public String call() throws IOException {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(orderDtoJson.getBytes("UTF-8"));
            } catch (IOException e) {
                conn.disconnect();
                throw e;
            }
            // Calling getResponseCode inside readBody completes the request once the body has been
            // written and the stream closed.
            return GetRequestTask.readBody(conn);
        } catch (IOException e) {
            errorMessage.append(e.toString());
            throw e;
        }
    }
}
