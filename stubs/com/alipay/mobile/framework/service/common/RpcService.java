// Stands in for mPaaS's RPC client (com.alipay.mobile.framework.service.common.RpcService):
// getRpcProxy(Api.class) gives a java.lang.reflect.Proxy that sends each call, its @OperationType
// and its request as JSON (Gson), by HTTP POST to the backend at getBaseUrl() and maps the JSON
// answer onto the method's return type. The base URL comes from setBaseUrl() or the system
// property metro.backend.url, default http://127.0.0.1:8765 (this machine). An answer with a
// non-200 status is a gateway refusal: {"code":..,"msg":..} becomes an RpcException.
package com.alipay.mobile.framework.service.common;

import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.framework.service.annotation.OperationType;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;
import java.util.function.Supplier;

public class RpcService {

    public static final String BASE_URL_PROPERTY = "metro.backend.url";
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8765";
    /** The header that names the operation. */
    public static final String OPERATION_HEADER = "Operation-Type";

    private static volatile String sBaseUrl;
    private static volatile Supplier<Map<String, String>> sHeaders = Collections::emptyMap;
    private static final Gson GSON = new Gson();

    public static void setBaseUrl(String baseUrl) {
        sBaseUrl = baseUrl;
    }

    public static String getBaseUrl() {
        String url = sBaseUrl;
        return url != null ? url : System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
    }

    /** Headers sent with every call (the app puts its login token there). */
    public static void setHeaders(Supplier<Map<String, String>> headers) {
        sHeaders = headers;
    }

    @SuppressWarnings("unchecked")
    public static <T> T getRpcProxy(Class<T> api) {
        return (T) Proxy.newProxyInstance(api.getClassLoader(), new Class<?>[]{api}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.invoke(RpcService.class, args);
            }
            OperationType op = method.getAnnotation(OperationType.class);
            if (op == null) {
                throw new RpcException(RpcException.NETWORK_ERROR, method.getName() + " has no @OperationType");
            }
            String body = args == null || args.length == 0 ? "{}" : GSON.toJson(args[0]);
            return call(op.value(), body, method.getGenericReturnType());
        });
    }

    /** Sends one operation and maps the answer onto type. */
    public static Object call(String operationType, String jsonBody, Type type) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(getBaseUrl() + "/rpc").openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(20000);
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            conn.setRequestProperty(OPERATION_HEADER, operationType);
            for (Map.Entry<String, String> h : sHeaders.get().entrySet()) {
                if (h.getValue() != null) {
                    conn.setRequestProperty(h.getKey(), h.getValue());
                }
            }
            try (OutputStream out = conn.getOutputStream()) {
                out.write(jsonBody.getBytes(StandardCharsets.UTF_8));
            }
            int status = conn.getResponseCode();
            String answer = read(status < 400 ? conn.getInputStream() : conn.getErrorStream());
            if (status != 200) {
                JsonObject error = JsonParser.parseString(answer).getAsJsonObject();
                throw new RpcException(error.get("code").getAsInt(), error.get("msg").getAsString());
            }
            return type == void.class ? null : GSON.fromJson(answer, type);
        } catch (IOException | RuntimeException e) {
            if (e instanceof RpcException) {
                throw (RpcException) e;
            }
            throw new RpcException(RpcException.NETWORK_ERROR, String.valueOf(e.getMessage()), e);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        try (InputStream input = in) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = input.read(buf)) > 0; ) {
                bytes.write(buf, 0, n);
            }
            return bytes.toString(StandardCharsets.UTF_8.name());
        }
    }
}
