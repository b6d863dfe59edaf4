package passportstub;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in for the sign-in server that the passport client code talks to: a loopback HTTP server
 * that issues nothing. Every request is refused (a token request with invalid_grant, the others
 * with a failed status, whose code the language suggestion gives under "error", as its parser
 * reads it, and the others under "errors"); it keeps the path and body of each request it got.
 */
public final class SignInServer {
    private final HttpServer server;
    private final List<String> requests = new CopyOnWriteArrayList<>();

    private SignInServer(HttpServer server) {
        this.server = server;
    }

    /** Starts on 127.0.0.1 at the given port (0: any free one). */
    public static SignInServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        SignInServer signIn = new SignInServer(http);
        http.createContext("/", signIn::refuse);
        http.start();
        return signIn;
    }

    private void refuse(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String path = exchange.getRequestURI().getPath();
        requests.add(path + " " + body);
        String answer = path.equals("/1/token")
                ? "{\"error\":\"invalid_grant\",\"error_description\":\"sign-in is not available\"}"
                : path.equals("/1/suggest/language/")
                ? "{\"status\":\"error\",\"error\":[\"backend.failed\"]}"
                : "{\"status\":\"error\",\"errors\":[\"backend.failed\"]}";
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(400, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public List<String> requests() {
        return requests;
    }

    public void stop() {
        server.stop(0);
    }
}
