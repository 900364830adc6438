// Stand-in for the app maker's ad-configuration server (api.calendar-service.example), which can't be had.
package example.calendar_service.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * Answers POST /cloud/entrance/getAdvertByAppAndChannel (form fields app_mark, channel_mark) from a
 * JSON data file {app_mark: {channel_mark: [configuration, ...]}}, read on every request: code 200
 * with the configurations when the pair is known, code 404 and no data when not.
 */
public class AdConfigServer {
    public static final File DEFAULT_DATA = new File("stubs/data/ad_config.json");

    private final HttpServer server;
    private final File data;

    private AdConfigServer(File data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/cloud/entrance/getAdvertByAppAndChannel", this::handle);
        server.start();
    }

    /** Starts on 127.0.0.1 with a free port, serving DEFAULT_DATA. */
    public static AdConfigServer start() throws IOException {
        return new AdConfigServer(DEFAULT_DATA);
    }

    public static AdConfigServer start(File data) throws IOException {
        return new AdConfigServer(data);
    }

    /** "http://127.0.0.1:port", the value for OkHttpUtil's base-address setting. */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            if (!"POST".equals(exchange.getRequestMethod())) {
                send(exchange, 405, "");
                return;
            }
            Map<String, String> form = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            JsonObject apps = JsonParser.parseString(Files.readString(data.toPath())).getAsJsonObject();
            JsonElement channels = apps.get(form.getOrDefault("app_mark", ""));
            JsonElement configs = channels == null ? null : channels.getAsJsonObject().get(form.getOrDefault("channel_mark", ""));
            JsonObject reply = new JsonObject();
            if (configs != null) {
                reply.addProperty("code", 200);
                reply.addProperty("message", "success");
                reply.add("data", configs);
            } else {
                reply.addProperty("code", 404);
                reply.addProperty("message", "no advert configuration for this app and channel");
            }
            send(exchange, 200, reply.toString());
        } catch (RuntimeException e) {
            send(exchange, 500, "");
        }
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
