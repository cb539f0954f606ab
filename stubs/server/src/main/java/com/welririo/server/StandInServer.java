// School server stand-in (stubs/server): a small HTTP server on 127.0.0.1 that answers the
// endpoints the app's jobs call, from in-memory state loaded from seed.json.
package com.welririo.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Serves the school's REST API on 127.0.0.1 (port 18080 unless told otherwise; the app's
 * assets/hbb_configs.xml points there). Each part's endpoints are in its own *Routes class.
 * Usage: StandInServer [port] [seed.json].
 */
public final class StandInServer {

    public static final int DEFAULT_PORT = 18080;

    private final HttpServer httpServer;
    private final State state;

    private StandInServer(HttpServer httpServer, State state) {
        this.httpServer = httpServer;
        this.state = state;
    }

    public static StandInServer start(int port, Path seed) throws IOException {
        State state = State.load(seed);
        Router router = new Router();
        AccountRoutes.register(router, state);
        DataRoutes.register(router, state);
        StartRoutes.register(router, state);
        CommonRoutes.register(router, state);
        HomeRoutes.register(router, state);
        MomentsRoutes.register(router, state);
        MessagesRoutes.register(router, state);
        AttendanceRoutes.register(router, state);
        DiscoverRoutes.register(router, state);

        HttpServer httpServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        httpServer.createContext("/", exchange -> answer(router, exchange));
        httpServer.start();
        return new StandInServer(httpServer, state);
    }

    public State state() {
        return state;
    }

    public int port() {
        return httpServer.getAddress().getPort();
    }

    public void stop() {
        httpServer.stop(0);
    }

    private static void answer(Router router, HttpExchange exchange) throws IOException {
        try {
            Request request = new Request(exchange.getRequestMethod(), exchange.getRequestURI().getPath(),
                    exchange.getRequestURI().getRawQuery(), exchange.getRequestHeaders(),
                    read(exchange.getRequestBody()));
            Response response;
            try {
                response = router.dispatch(request);
            } catch (RuntimeException e) {
                response = Response.error(500, "server error: " + e);
            }
            byte[] bytes = response.file != null ? response.file : response.body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", response.contentType);
            exchange.sendResponseHeaders(response.status, bytes.length == 0 ? -1 : bytes.length);
            if (bytes.length > 0) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            }
        } finally {
            exchange.close();
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        Path seed = Paths.get(args.length > 1 ? args[1] : "stubs/server/seed.json");
        StandInServer server = start(port, seed);
        System.out.println("school server stand-in on http://127.0.0.1:" + server.port() + "/");
    }
}
