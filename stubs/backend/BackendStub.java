package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * STAND-IN for the app's backend, which cannot be had here; it is not the real server. It listens
 * on 127.0.0.1 at the port of R.string.WIFI_HOME_URL and serves only api/app/feedback as
 * HttpManager.feedback sends it (a form POST): it keeps each feedback (content, contact and the
 * basic fields) and answers in the CommonResponse shape.
 * Start: java stubs/backend/BackendStub.java [port]
 */
public class BackendStub {
    public static final int PORT = 18080;

    private final HttpServer server;
    private final List<Map<String, String>> feedbacks = new CopyOnWriteArrayList<>();

    public BackendStub(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/app/feedback", this::feedback);
        server.start();
    }

    /** Every feedback received, as its form fields. */
    public List<Map<String, String>> feedbacks() {
        return feedbacks;
    }

    public void stop() {
        server.stop(0);
    }

    private void feedback(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        String answer;
        if (!"POST".equals(exchange.getRequestMethod()) || form.getOrDefault("content", "").isEmpty()) {
            answer = "{\"code\":\"0\",\"message\":\"反馈内容不能为空\"}";
        } else {
            feedbacks.add(form);
            System.out.println("feedback: " + form);
            answer = "{\"code\":\"1\",\"message\":\"反馈成功\"}";
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : PORT;
        new BackendStub(port);
        System.out.println("backend stand-in listening on http://127.0.0.1:" + port + "/");
    }
}
