// Stand-in for the maker's catalogue server, which cannot be reached: it answers the app's startup
// request (GET /api/v2/initial-request) and serves the mod files, thumbnails and icons it names,
// all read from a local data folder holding one sub-folder per bundle (X-BUNDLE value).
package catalogue;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CatalogueServer {
    private static final String API = "/api/v2/initial-request";
    private static final String FILES = "/files/";

    private final File dataDir;
    private final int port;
    private HttpServer server;
    private ExecutorService executor;

    public CatalogueServer(File dataDir, int port) {
        this.dataDir = dataDir;
        this.port = port;
    }

    public void start() throws IOException {
        // Loopback only: an emulator reaches it as 10.0.2.2, Robolectric as localhost.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newFixedThreadPool(4);
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The port actually bound (useful when constructed with port 0). */
    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) server.stop(0);
        if (executor != null) executor.shutdownNow();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.equals(API)) catalogue(ex);
            else if (path.startsWith(FILES)) file(ex, path.substring(FILES.length()));
            else send(ex, 404, "text/plain", bytes("not found"));
        } finally {
            ex.close();
        }
    }

    /** Answers the startup request with the bundle's catalogue, relative addresses made absolute. */
    @SuppressWarnings("deprecation")
    private void catalogue(HttpExchange ex) throws IOException {
        String bundle = ex.getRequestHeaders().getFirst("X-BUNDLE");
        File dir = bundleDir(bundle);
        File json = dir == null ? null : new File(dir, "catalogue.json");
        if (json == null || !json.isFile()) {
            send(ex, 404, "text/plain", bytes("unknown bundle"));
            return;
        }
        JsonObject root;
        try (Reader r = Files.newBufferedReader(json.toPath(), StandardCharsets.UTF_8)) {
            // The instance parse (not the static parseReader) also exists in the Gson 2.8.5 of Retrofit.
            root = new JsonParser().parse(r).getAsJsonObject();
        }
        String host = ex.getRequestHeaders().getFirst("Host");
        if (host == null) host = "localhost:" + getPort();
        String base = "http://" + host + FILES + bundle + "/";
        for (JsonElement mod : array(root, "data")) {
            absolute(mod.getAsJsonObject().getAsJsonObject("thumbnail"), "url", base);
            absolute(mod.getAsJsonObject().getAsJsonObject("file"), "url", base);
        }
        JsonObject config = root.getAsJsonObject("config");
        if (config != null) for (JsonElement app : array(config, "more_apps")) absolute(app.getAsJsonObject(), "icon", base);
        send(ex, 200, "application/json; charset=utf-8", bytes(root.toString()));
    }

    /** Serves files/&lt;bundle&gt;/&lt;path&gt; from the bundle folder, never from outside it. */
    private void file(HttpExchange ex, String rest) throws IOException {
        int slash = rest.indexOf('/');
        File dir = slash < 0 ? null : bundleDir(rest.substring(0, slash));
        File f = dir == null ? null : new File(dir, rest.substring(slash + 1));
        if (f == null || !f.isFile() || !f.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator)) {
            send(ex, 404, "text/plain", bytes("not found"));
            return;
        }
        ex.getResponseHeaders().set("Content-Type", type(f.getName()));
        ex.sendResponseHeaders(200, f.length() == 0 ? -1 : f.length()); // 0 would mean chunked
        try (OutputStream out = ex.getResponseBody()) {
            Files.copy(f.toPath(), out);
        }
    }

    private File bundleDir(String bundle) {
        if (bundle == null || bundle.isEmpty() || bundle.startsWith(".") || bundle.contains("..")
                || bundle.contains("/") || bundle.contains("\\")) return null;
        File dir = new File(dataDir, bundle);
        return dir.isDirectory() ? dir : null;
    }

    private static JsonArray array(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static void absolute(JsonObject o, String name, String base) {
        if (o == null || !o.has(name) || !o.get(name).isJsonPrimitive()) return;
        String value = o.get(name).getAsString();
        if (!value.matches("^[a-zA-Z][a-zA-Z0-9+.-]*://.*")) o.addProperty(name, base + value.replaceFirst("^/+", ""));
    }

    private static String type(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".zip")) return "application/zip";
        if (n.endsWith(".json")) return "application/json";
        return "application/octet-stream";
    }

    private static byte[] bytes(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        File dir = new File(args.length > 0 ? args[0] : "stubs/data");
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8765;
        CatalogueServer s = new CatalogueServer(dir, port);
        s.start();
        System.out.println("Catalogue server on http://localhost:" + s.getPort() + "/ serving " + dir.getAbsolutePath());
    }
}
