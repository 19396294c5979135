// Stand-in for the headlines backend at BuildConfig.BASE_URL, which can't be had here: it serves,
// on loopback, the requests of the app's API client (data/network/HeadlinesApi) from its own data
// files, `<data dir>/<request path>.json`; a path without a file answers 404. A POST (the analytics
// events, `v1/events`, and posted URL events) is accepted with 200; every request is recorded.
package backend;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class HeadlinesBackend implements AutoCloseable {
    private final HttpServer server;

    /** A request as it arrived: its method, path with query, and body. */
    public record Request(String method, String path, String body) {}

    /** Every request received, in order. */
    public final List<Request> received = new CopyOnWriteArrayList<>();

    public HeadlinesBackend(int port, Path dataDir) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        Path root = dataDir.toAbsolutePath().normalize();
        server.createContext("/", exchange -> {
            String method = exchange.getRequestMethod();
            received.add(new Request(method, exchange.getRequestURI().toString(), new String(exchange.getRequestBody().readAllBytes())));
            Path file = root.resolve(exchange.getRequestURI().getPath().replaceFirst("^/+", "") + ".json").normalize();
            boolean posted = "POST".equals(method);
            boolean found = posted || "GET".equals(method) && file.startsWith(root) && Files.isRegularFile(file);
            byte[] body = posted ? "{}".getBytes() : found ? Files.readAllBytes(file) : "{\"error\":\"not found\"}".getBytes();
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(found ? 200 : 404, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    /** The base URL the app's `headlines.backend.url` setting takes. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @Override
    public void close() {
        server.stop(0);
    }

    /** Arguments: [port, default 8089] [data dir, default stubs/backend/data]. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/backend/data");
        HeadlinesBackend backend = new HeadlinesBackend(port, data);
        System.out.println("Headlines backend stand-in at " + backend.baseUrl() + " serving " + data);
    }
}
