/*
 * Stand-in for the app's backend, which can't be had: a small working replacement that serves the
 * endpoints of api.ApiService on this machine, JSON in and out as the app's callers send and read
 * it, with in-memory state seeded from server-data.json. Tests and the start command run it.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public class StubServer {
    /** The state every endpoint reads and changes, seeded from the data file. */
    public final JsonObject data;
    private final Map<String, Function<JsonObject, JsonObject>> endpoints = new HashMap<>();
    private HttpServer http;

    public StubServer() {
        InputStream in = StubServer.class.getResourceAsStream("/server-data.json");
        data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        new AccountEndpoints(this);
        new GameEndpoints(this);
        new WalletEndpoints(this);
    }

    /** The user whose unique_token the request carries, or null. */
    JsonObject user(JsonObject request) {
        String token = text(request, "unique_token");
        for (JsonElement user : data.getAsJsonArray("users")) {
            if (token.equals(text(user.getAsJsonObject(), "unique_token"))) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    /** Whether the request carries the app key that getConfig hands out. */
    boolean keyOk(JsonObject request) {
        return text(data.getAsJsonObject("config"), "app_key").equals(text(request, "app_key"));
    }

    /** A member as text, "" when it is missing or null. */
    static String text(JsonObject object, String name) {
        JsonElement value = object == null ? null : object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** The usual answer: {"status": ..., "msg": ...}. */
    static JsonObject answer(boolean status, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty("msg", msg);
        return answer;
    }

    /** Adds points to (or, negative, takes them from) the user's wallet and records the movement. */
    void move(JsonObject user, int points, String narration) {
        user.addProperty("wallet_amt", user.get("wallet_amt").getAsInt() + points);
        JsonObject movement = new JsonObject();
        movement.addProperty("amount", points);
        movement.addProperty("narration", narration);
        movement.addProperty("date", now());
        if (!user.has("statement")) {
            user.add("statement", new JsonArray());
        }
        user.getAsJsonArray("statement").add(movement);
    }

    /** This moment as the server records it, always with seconds: "2026-12-16 13:00:00". */
    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("uuuu-MM-dd HH:mm:ss"));
    }

    /** Serves POST /{name}: the request's JSON body in, the handler's JSON answer out. */
    void endpoint(String name, Function<JsonObject, JsonObject> handler) {
        endpoints.put(name, handler);
    }

    /** Listens on the host and port of the app's base URL, e.g. "http://127.0.0.1:8089/". */
    public StubServer start(String baseUrl) throws IOException {
        URI uri = URI.create(baseUrl);
        http = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
        http.createContext(uri.getPath(), this::handle);
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Function<JsonObject, JsonObject> handler = endpoints.get(path.substring(path.lastIndexOf('/') + 1));
        // A backend whose endpoint breaks, as data "failing": {"name": code} sets it: 0 drops the connection
        // unanswered, any other code is the HTTP error it answers with.
        JsonElement failing = data.has("failing") ? data.getAsJsonObject("failing").get(path.substring(path.lastIndexOf('/') + 1)) : null;
        if (failing != null) {
            if (failing.getAsInt() != 0) {
                exchange.sendResponseHeaders(failing.getAsInt(), -1);
            }
            exchange.close();
            return;
        }
        byte[] answer = new byte[0];
        int code = 404;
        if (handler != null) {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject request = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
            answer = handler.apply(request).toString().getBytes(StandardCharsets.UTF_8);
            code = 200;
        }
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, answer.length == 0 ? -1 : answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    /** Runs the server alone: java server.StubServer [baseUrl]. */
    public static void main(String[] args) throws IOException {
        new StubServer().start(args.length > 0 ? args[0] : "http://127.0.0.1:8089/");
    }
}
