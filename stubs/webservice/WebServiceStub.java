// Stand-in for the app's web service, CDN and YouTube thumbnail host: a local HTTP server answering from data.json.
package webservice;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.function.Predicate;

public class WebServiceStub {
    static final List<String> HOSTS = List.of("api.horoscope.example", "cdn.example", "img.youtube.com");
    static final String SITE = "https://www.horoscope.example/", CDN = "https://cdn.example/";
    static JsonObject data;

    // Starts the server and sends the hosts to it once per JVM (a sandbox class loader may load this class
    // again: the port is kept in a System property); returns the port.
    public static synchronized int start() {
        String running = System.getProperty("webservice.port");
        if (running != null) return Integer.parseInt(running);
        try {
            data = JsonParser.parseReader(new InputStreamReader(
                    WebServiceStub.class.getResourceAsStream("data.json"), StandardCharsets.UTF_8)).getAsJsonObject();
            for (JsonElement a : data.getAsJsonArray("articles")) {
                JsonObject o = a.getAsJsonObject(), c = data.getAsJsonObject("categories").getAsJsonObject(o.get("category_id").getAsString());
                o.add("category", c);
                // Three path segments: a push carrying an article's link opens the article
                o.addProperty("link", SITE + "noticias/" + c.get("slug").getAsString() + "/" + o.get("slug").getAsString());
            }
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", WebServiceStub::handle);
            Thread starter = new Thread(server::start); // its threads inherit daemon: they don't keep the JVM up
            starter.setDaemon(true);
            starter.start();
            starter.join();
            int port = server.getAddress().getPort();
            // A URL made before the factory keeps the JDK's https handler; URL(context, spec) passes it on.
            URL jdkHttps = new URL("https://localhost/");
            // HTTPS requests to the three listed hosts never reach the real hosts or use TLS. They
            // go as plain HTTP to the loopback server, with the host name made the first path
            // segment.
            URL.setURLStreamHandlerFactory(protocol -> !protocol.equals("https") ? null : new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL u) throws IOException {
                    return HOSTS.contains(u.getHost())
                            ? new URL("http", "127.0.0.1", port, "/" + u.getHost() + u.getFile()).openConnection(Proxy.NO_PROXY)
                            : new URL(jdkHttps, u.toString()).openConnection();
                }
            });
            System.setProperty("webservice.port", "" + port);
            return port;
        } catch (IOException | InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    static void handle(HttpExchange exchange) throws IOException {
        String[] parts = exchange.getRequestURI().getPath().split("/", 3); // "", host, path
        byte[] body;
        String type = "application/json; charset=utf-8";
        if (parts[1].equals("api.horoscope.example")) {
            Map<String, String> query = new HashMap<>();
            if (exchange.getRequestURI().getRawQuery() != null)
                for (String kv : exchange.getRequestURI().getRawQuery().split("&"))
                    query.put(kv.split("=", 2)[0], URLDecoder.decode(kv.split("=", 2)[1], StandardCharsets.UTF_8));
            JsonElement answer;
            try {
                answer = answer(parts[2].replaceFirst("^index\\.php/", "").split("/"), query);
            } catch (RuntimeException e) {
                answer = null;
            }
            JsonObject meta = new JsonObject(), response = new JsonObject();
            meta.addProperty("code", answer == null ? 404 : 200);
            meta.addProperty("message", answer == null ? data.get("notFound").getAsString() : "OK");
            response.add("metadata", meta);
            response.add("data", answer);
            body = response.toString().getBytes(StandardCharsets.UTF_8);
        } else {
            // cdn.example/img/300/1.png -> img/1.png; img.youtube.com/vi/<id>/mqdefault.jpg -> img/<id>.png
            String file = parts[1].equals("img.youtube.com") ? "img/" + parts[2].split("/")[1] + ".png" : parts[2].replaceAll("/\\d+/", "/");
            InputStream in = WebServiceStub.class.getResourceAsStream(file);
            if (in == null) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            body = in.readAllBytes();
            type = file.endsWith(".svg") ? "image/svg+xml" : "image/png";
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    // The answer's data, or null for an unknown item.
    static JsonElement answer(String[] path, Map<String, String> query) {
        String arg = path.length > 2 ? path[2] : "";
        LocalDate today = LocalDate.now(ZoneId.of("Europe/Madrid"));
        switch (path[0] + "/" + path[1]) {
            case "version/check": {
                int code = Integer.parseInt(arg);
                JsonObject version = data.getAsJsonObject("version");
                return new JsonPrimitive(code < version.get("minimum").getAsInt() ? 3 : code < version.get("recommended").getAsInt() ? 2 : 1);
            }
            case "tagtegory/signs": {
                JsonArray signs = new JsonArray(), all = data.getAsJsonArray("signs");
                for (int i = 0; i < all.size(); i++) {
                    JsonObject s = all.get(i).getAsJsonObject(), t = new JsonObject();
                    String slug = s.get("slug").getAsString();
                    t.addProperty("id", i + 1);
                    t.addProperty("order", i + 1);
                    t.add("name", s.get("name"));
                    t.addProperty("topic", slug);
                    t.addProperty("enabled", true);
                    t.add("description", s.get("description"));
                    t.addProperty("image", "signs/" + slug + ".svg");
                    t.add("alt_image", t.get("image"));
                    signs.add(t);
                }
                return signs;
            }
            case "tagtegory/times": {
                JsonArray times = new JsonArray();
                times.add(data.get("times"));
                return times;
            }
            case "prediction/byType": {
                int offset = List.of("yesterday", "", "tomorrow").indexOf(query.getOrDefault("slug", "")) - 1;
                return offset < -1 ? null : prediction(Integer.parseInt(arg), today.plusDays(offset));
            }
            case "prediction/bySlug": {
                int dash = arg.indexOf('-'), type = 1;
                for (JsonElement t : data.getAsJsonArray("types")) {
                    if (t.getAsJsonObject().get("prefix").getAsString().equals(arg.substring(0, dash)))
                        return prediction(type, LocalDate.parse(arg.substring(dash + 1)));
                    type++;
                }
                return null;
            }
            // get(0) of no article throws: 404
            case "article/byId": return articles(o -> o.get("id").getAsString().equals(arg)).get(0);
            case "article/bySlug": return articles(o -> o.get("slug").getAsString().equals(arg)).get(0);
            case "article/byLink": return articles(o -> o.get("link").getAsString().equals(query.get("link").replaceFirst("/$", ""))).get(0);
            case "article/related": return articles(o -> o.get("category_id").getAsString().equals(arg) && !o.get("id").getAsString().equals(query.get("exclude")));
        }
        return null;
    }

    static JsonArray articles(Predicate<JsonObject> match) {
        JsonArray found = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("articles"))
            if (match.test(e.getAsJsonObject())) found.add(e);
        return found;
    }

    // The prediction of the period (1 day, 2 week, 3 month, 4 year) holding the date; texts combine the data's
    // phrases by sign, period and date.
    static JsonObject prediction(int type, LocalDate date) {
        JsonObject period = data.getAsJsonArray("types").get(type - 1).getAsJsonObject(), result = new JsonObject();
        LocalDate start = type == 1 ? date : type == 2 ? date.with(DayOfWeek.MONDAY) : type == 3 ? date.withDayOfMonth(1) : date.withDayOfYear(1);
        String slug = period.get("prefix").getAsString() + "-" + start;
        result.addProperty("id", (int) start.toEpochDay() * 10 + type);
        result.addProperty("slug", slug);
        result.addProperty("title", start.format(DateTimeFormatter.ofPattern(period.get("title").getAsString(), new Locale("es", "ES"))));
        result.addProperty("date", start + "T00:00:00Z");
        result.add("category", period.get("category"));
        result.addProperty("link", SITE + period.getAsJsonObject("category").get("slug").getAsString() + "/" + slug);
        result.addProperty("prediction_type", type);
        result.add("video_src", period.get("video_src"));
        JsonArray bodies = new JsonArray(), signs = data.getAsJsonArray("signs");
        for (int i = 0; i < signs.size(); i++) {
            JsonObject s = signs.get(i).getAsJsonObject(), b = new JsonObject();
            JsonArray traits = s.getAsJsonArray("traits");
            long seed = start.toEpochDay() * 31 + type * 7 + i;
            StringBuilder html = new StringBuilder("<p>" + period.get("lead").getAsString() + " " + traits.get(Math.floorMod(seed, traits.size())).getAsString() + ".</p>");
            int k = 0;
            for (Map.Entry<String, JsonElement> section : data.getAsJsonObject("sections").entrySet()) {
                JsonArray phrases = section.getValue().getAsJsonArray();
                html.append("<p><b>").append(section.getKey()).append(":</b> ")
                        .append(phrases.get(Math.floorMod(seed * 13 + ++k * 5, phrases.size())).getAsString()).append("</p>");
            }
            b.addProperty("tagtegory_id", i + 1);
            b.add("title", s.get("name"));
            b.addProperty("image_url", CDN + "signs/" + s.get("slug").getAsString() + ".svg");
            b.addProperty("content", html.toString());
            bodies.add(b);
        }
        result.add("predictions", bodies);
        return result;
    }
}
