// Stands in for the metro app's backend (the mPaaS gateway and the servers behind it), which
// can't be had: a small JDK HttpServer. Each call is a POST to /rpc with the operation in the
// Operation-Type header and the request as JSON. An operation answers from a handler registered
// in code (register(...)), else from its JSON file data/<operation>.json. Answers are beans with
// errCode "9999" on success; a refusal is a bean with another errCode and errMsg, and a gateway
// refusal (unknown operation, login needed) a non-200 status with {"code","msg"}. What writes
// send is kept (put/get) so that later reads return it. Data files write this backend's own
// address as {backend} (filled in when read); the pages they name are HTML files under data/ (h5/,
// page/), their pictures (img/*.png) plain placeholders and their downloads small files.
// Run: java -cp target/classes:<gson> backend.MetroBackend [port] (default 8765, data from
// -Dmetro.backend.data=stubs/backend/data); tests call MetroBackend.start(0).
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class MetroBackend {

    public static final String SUCCESS = "9999";
    public static final String TOKEN_HEADER = "authToken";
    /** Gateway codes. */
    public static final int UNKNOWN_OPERATION = 6001;
    public static final int LOGIN_REQUIRED = 2000;

    /** One operation: answers a call or refuses it. */
    public interface Operation {
        JsonElement answer(Call call) throws Refusal;
    }

    /** A refused call: a bean with errCode/errMsg, or (gateway) a status with code/msg. */
    public static class Refusal extends Exception {
        final int status;
        final String code;

        public Refusal(String errCode, String errMsg) {
            this(200, errCode, errMsg);
        }

        Refusal(int status, String code, String msg) {
            super(msg);
            this.status = status;
            this.code = code;
        }
    }

    /** What a handler sees of a call. */
    public static class Call {
        public final String operation;
        public final JsonObject request;
        public final String token;
        public final MetroBackend backend;

        Call(String operation, JsonObject request, String token, MetroBackend backend) {
            this.operation = operation;
            this.request = request;
            this.token = token;
            this.backend = backend;
        }

        /** A request field, "" when absent. */
        public String field(String name) {
            JsonElement e = request.get(name);
            return e == null || e.isJsonNull() ? "" : e.getAsString();
        }

        /** A request field that must not be empty. */
        public String required(String name) throws Refusal {
            String value = field(name).trim();
            if (value.isEmpty()) {
                throw new Refusal("0001", name + " must not be empty");
            }
            return value;
        }

        /** The user of the call's login token; a gateway refusal without a valid one. */
        public String user() throws Refusal {
            String mobile = signedIn();
            if (mobile == null) {
                throw new Refusal(401, String.valueOf(LOGIN_REQUIRED), "login required");
            }
            return mobile;
        }

        /** The user of the call's login token; null without a valid one. */
        public String signedIn() {
            return token == null ? null : backend.sessions.get(token);
        }
    }

    private final HttpServer server;
    private final File dataDir;
    private final Map<String, Operation> operations = new ConcurrentHashMap<>();
    private final Map<String, JsonElement> store = new ConcurrentHashMap<>();
    final Map<String, String> sessions = new ConcurrentHashMap<>();
    /** When the backend started: the trains it follows (data/trains.json) stand where the file puts them then (a test moves it back to run them on). */
    public volatile long started = System.currentTimeMillis();
    private final Gson gson = new Gson();

    private MetroBackend(int port, File dataDir) throws IOException {
        this.dataDir = dataDir;
        this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/rpc", this::handle);
        server.createContext("/monitor/", this::monitor);
        for (String path : new String[]{"/h5/", "/page/", "/img/", "/download/"}) {
            server.createContext(path, this::file);
        }
        CoreOperations.register(this);
        InterconOperations.register(this);
        TorderixOperations.register(this);
        SdkOperations.register(this);
        HomeOperations.register(this);
        TravelOperations.register(this);
        ServicesOperations.register(this);
        TicketOperations.register(this);
        CitiesOperations.register(this);
        MineOperations.register(this);
        RealNameOperations.register(this);
        WalletOperations.register(this);
        BillsOperations.register(this);
        InvoiceOperations.register(this);
        BluetoothOperations.register(this);
        BeijingHefeiXiamenTianjinOperations.register(this);
        StationDetailOperations.register(this);
        RideRecordOperations.register(this);
        TransitRouteOperations.register(this);
        ReminderDiscountOperations.register(this);
        AccountOperations.register(this);
        TrainOperations.register(this);
        TicketCountGuangzhouBillOperations.register(this);
        CityRegistrationOperations.register(this);
        RideCodeFamilyTicketOperations.register(this);
        TicketMenuThirdPartyOperations.register(this);
        CityRideCodeOperations.register(this);
        CityPayChannelOperations.register(this);
        GuangzhouXiamenOperations.register(this);
        StationNavigationOperations.register(this);
        MapSearchOperations.register(this);
    }

    /** Starts on port (0 = a free one) with the data of stubs/backend/data (or -Dmetro.backend.data). */
    public static MetroBackend start(int port) throws IOException {
        return start(port, new File(System.getProperty("metro.backend.data", "stubs/backend/data")));
    }

    public static MetroBackend start(int port, File dataDir) throws IOException {
        MetroBackend backend = new MetroBackend(port, dataDir);
        backend.server.start();
        return backend;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        MetroBackend backend = start(port);
        System.out.println("metro backend on " + backend.baseUrl() + " (data " + backend.dataDir + ")");
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
    }

    /** Serves a plain HTTP path: the ride-code SDKs talk to their own servers, not to /rpc. */
    public void route(String path, com.sun.net.httpserver.HttpHandler handler) {
        server.createContext(path, handler);
    }

    /** The handler registered for an operation, or null. */
    public Operation operation(String operationType) {
        return operations.get(operationType);
    }

    public void register(String operationType, Operation operation) {
        operations.put(operationType, operation);
    }

    /** Keeps what a write sent. */
    public void put(String key, JsonElement value) {
        store.put(key, value);
    }

    /** What a write kept, else null. */
    public JsonElement get(String key) {
        return store.get(key);
    }

    /** Moves what writes kept under a user's number ("<kind>/<mobile>", "<kind>/<mobile>/...") to another number. */
    public void moveUser(String from, String to) {
        for (String key : new ArrayList<>(store.keySet())) {
            String[] parts = key.split("/", 3);
            if (parts.length > 1 && parts[1].equals(from)) {
                store.put(parts[0] + "/" + to + (parts.length > 2 ? "/" + parts[2] : ""), store.remove(key));
            }
        }
    }

    /** A data file's JSON (data/name.json) with this backend's address for {backend}, else null. */
    public JsonElement data(String name) {
        File file = new File(dataDir, name + ".json");
        if (!file.isFile()) {
            return null;
        }
        try {
            return JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).replace("{backend}", baseUrl()));
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + file, e);
        }
    }

    /** Opens a session for mobile and returns its token. */
    public String login(String mobile) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, mobile);
        return token;
    }

    public void logout(String token) {
        if (token != null) {
            sessions.remove(token);
        }
    }

    /** A success bean with the given fields. */
    public static JsonObject success(JsonObject fields) {
        JsonObject bean = fields == null ? new JsonObject() : fields.deepCopy();
        bean.addProperty("errCode", SUCCESS);
        if (!bean.has("errMsg")) {
            bean.addProperty("errMsg", "success");
        }
        return bean;
    }

    /** Ad monitoring hits (banner data points its impUrl/clickUrl here): counted under monitor/<path>. */
    private void monitor(HttpExchange exchange) throws IOException {
        String key = "monitor" + exchange.getRequestURI().getPath().substring("/monitor".length());
        JsonElement count = store.get(key);
        store.put(key, new JsonPrimitive(count == null ? 1 : count.getAsInt() + 1));
        exchange.sendResponseHeaders(204, -1);
        exchange.close();
    }

    /** A plain placeholder picture, in one light colour a name. */
    static byte[] placeholder(String name) throws IOException {
        int hash = name.hashCode();
        return SdkOperations.png(320, 160, 0xC0 | hash & 0x3F, 0xC0 | hash >> 6 & 0x3F, 0xC0 | hash >> 12 & 0x3F);
    }

    /** A page of data/h5 or data/page, a placeholder picture (one light colour a name), or a download (a zip with a note). */
    private void file(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        File page = new File(dataDir, path);
        int status = 200;
        String type = "text/html; charset=utf-8";
        byte[] body;
        if (path.startsWith("/img/") && name.endsWith(".png")) {
            body = placeholder(name);
            type = "image/png";
        } else if (path.startsWith("/download/") && !name.isEmpty()) {
            ByteArrayOutputStream zip = new ByteArrayOutputStream();
            try (ZipOutputStream out = new ZipOutputStream(zip)) {
                out.putNextEntry(new ZipEntry("README.txt"));
                out.write(("Stand-in for the download " + name + " of the metro backend.\n").getBytes(StandardCharsets.UTF_8));
            }
            body = zip.toByteArray();
            type = "application/octet-stream";
        } else if (name.endsWith(".html") && page.isFile()) {
            body = Files.readAllBytes(page.toPath());
        } else {
            status = 404;
            body = ("<html><body>No page " + path + "</body></html>").getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String operation = exchange.getRequestHeaders().getFirst("Operation-Type");
        String token = exchange.getRequestHeaders().getFirst(TOKEN_HEADER);
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        int status = 200;
        JsonElement answer;
        try {
            JsonElement parsed = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body);
            JsonObject request = parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
            Call call = new Call(operation, request, token, this);
            Operation handler = operation == null ? null : operations.get(operation);
            if (handler != null) {
                answer = handler.answer(call);
            } else {
                answer = operation == null ? null : data(operation);
                if (answer == null) {
                    throw new Refusal(404, String.valueOf(UNKNOWN_OPERATION), "unknown operation " + operation);
                }
                if (answer.isJsonObject() && !answer.getAsJsonObject().has("errCode")) {
                    answer = success(answer.getAsJsonObject());
                }
            }
        } catch (Refusal r) {
            JsonObject error = new JsonObject();
            if (r.status == 200) {
                error.addProperty("errCode", r.code);
                error.addProperty("errMsg", r.getMessage());
            } else {
                status = r.status;
                error.addProperty("code", Integer.parseInt(r.code));
                error.addProperty("msg", r.getMessage());
            }
            answer = error;
        } catch (RuntimeException e) {
            status = 500;
            JsonObject error = new JsonObject();
            error.addProperty("code", 3001);
            error.addProperty("msg", "server error: " + e);
            answer = error;
        }
        byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** For handlers: an array of the objects of a data file list whose field equals value, first one or null. */
    public static JsonObject find(JsonElement list, String field, String value) {
        if (list == null || !list.isJsonArray()) {
            return null;
        }
        JsonArray array = list.getAsJsonArray();
        for (JsonElement e : array) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && value.equals(o.get(field).getAsString())) {
                return o;
            }
        }
        return null;
    }
}
