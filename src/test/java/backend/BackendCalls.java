package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Posts one operation to the backend's /rpc as the signed-in rider, as the app's RPC client does, and reads the JSON answer. */
final class BackendCalls {
    private BackendCalls() {
    }

    static JsonObject call(MetroBackend backend, String token, String operation, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl() + "/rpc").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Operation-Type", operation);
        c.setRequestProperty(MetroBackend.TOKEN_HEADER, token);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }
}
