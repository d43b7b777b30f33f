// Stand-in for the video content service: a small local HTTP server answering ServerApi's two calls from stubs/content/videos.json.
package contentserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ContentServer {
    static final int PAGE_SIZE = 10;

    static class Data {
        List<Category> categories;
    }

    static class Category {
        String title;
        List<Video> videos;
    }

    static class Video {
        String id, title, description, publishedAt, thumbDefault, thumbMedium;
    }

    private final HttpServer server;
    private final Data data;

    private ContentServer(int port) throws IOException {
        try (Reader in = new InputStreamReader(Files.newInputStream(Paths.get(
                System.getProperty("content.data", "stubs/content/videos.json"))), StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(in, Data.class);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                answer(exchange);
            }
        });
        server.start();
    }

    public static ContentServer start(int port) throws IOException {
        return new ContentServer(port);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        ContentServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Content server at http://localhost:" + s.getPort() + "/");
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        JsonObject body = null;
        int status = 200;
        try {
            if (!"GET".equals(exchange.getRequestMethod())) {
                status = 405;
            } else if (path.equals("/videos")) {
                body = videos();
            } else if (path.equals("/search")) {
                String q = param(exchange, "q"), page = param(exchange, "page");
                body = search(q == null ? "" : q, page == null ? 0 : Integer.parseInt(page));
            } else {
                status = 404;
            }
        } catch (IllegalArgumentException e) {
            status = 400;
        }
        byte[] bytes = (body == null ? "{}" : body.toString()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String param(HttpExchange exchange, String name) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        if (query == null) return null;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                return URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            }
        }
        return null;
    }

    private JsonObject videos() {
        JsonArray items = new JsonArray();
        for (Category c : data.categories) {
            JsonObject item = new JsonObject();
            item.addProperty("title", c.title);
            items.add(item);
        }
        JsonObject body = new JsonObject();
        body.add("items", items);
        return body;
    }

    // Scores each video by how many query words (split on spaces and underscores) its title and
    // description contain; best first, ties in data order.
    private JsonObject search(String q, int page) {
        if (page < 0) throw new IllegalArgumentException();
        Set<String> words = new HashSet<>(Arrays.asList(q.toLowerCase().split("[\\s_]+")));
        words.remove("");
        final List<Video> found = new ArrayList<>();
        final List<Integer> scores = new ArrayList<>();
        for (Category c : data.categories) {
            for (Video v : c.videos) {
                Set<String> text = new HashSet<>(Arrays.asList(
                        (v.title + " " + v.description).toLowerCase().split("[^\\p{L}\\p{N}]+")));
                int score = 0;
                for (String w : words) {
                    if (text.contains(w)) score++;
                }
                if (score > 0) {
                    found.add(v);
                    scores.add(score);
                }
            }
        }
        List<Integer> order = new ArrayList<>();
        for (int i = 0; i < found.size(); i++) order.add(i);
        Collections.sort(order, new Comparator<Integer>() {
            @Override
            public int compare(Integer a, Integer b) {
                return scores.get(b) - scores.get(a);
            }
        });
        JsonArray items = new JsonArray();
        for (int i = page * PAGE_SIZE; i < Math.min(found.size(), (page + 1) * PAGE_SIZE); i++) {
            items.add(item(found.get(order.get(i))));
        }
        JsonObject body = new JsonObject();
        body.add("items", items);
        return body;
    }

    private JsonObject item(Video v) {
        JsonObject thumbnails = new JsonObject();
        thumbnails.add("default", url(v.thumbDefault));
        thumbnails.add("medium", url(v.thumbMedium));
        JsonObject snippet = new JsonObject();
        snippet.addProperty("title", v.title);
        snippet.addProperty("description", v.description);
        snippet.addProperty("publishedAt", v.publishedAt);
        snippet.add("thumbnails", thumbnails);
        JsonObject id = new JsonObject();
        id.addProperty("videoId", v.id);
        JsonObject item = new JsonObject();
        item.add("id", id);
        item.add("snippet", snippet);
        return item;
    }

    private static JsonObject url(String url) {
        JsonObject o = new JsonObject();
        o.addProperty("url", url);
        return o;
    }
}
