/*
 * Stand-in for the accommodation portal's search, a server that can't be had here. The JDK's own
 * HTTP server answers GET /search.php?q=TERM with the houses of stubs/houses.txt whose title or
 * location holds the term (case ignored), as a JSON array of {id, title, location, image}, and
 * serves the houses' images from stubs/bilder/. Paths are taken from the working directory, the
 * project's root.
 */
package portal;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;

public class SearchServer {
    static final Path DIR = Path.of("stubs");

    /** Starts the server on a free port of the loopback address. */
    public static HttpServer start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/search.php", exchange -> {
            String query = exchange.getRequestURI().getRawQuery();
            String term = "";
            for (String pair : query == null ? new String[0] : query.split("&")) {
                if (pair.startsWith("q=")) {
                    term = URLDecoder.decode(pair.substring(2), StandardCharsets.UTF_8).toLowerCase(Locale.ROOT);
                }
            }
            String images = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/bilder/";
            StringBuilder json = new StringBuilder("[");
            for (String line : Files.readAllLines(DIR.resolve("houses.txt"), StandardCharsets.UTF_8)) {
                String[] house = line.split("\\|");
                if (line.startsWith("#") || house.length != 4) {
                    continue;
                }
                if (house[1].toLowerCase(Locale.ROOT).contains(term) || house[2].toLowerCase(Locale.ROOT).contains(term)) {
                    json.append(json.length() > 1 ? "," : "")
                            .append("{\"id\":").append(quote(house[0]))
                            .append(",\"title\":").append(quote(house[1]))
                            .append(",\"location\":").append(quote(house[2]))
                            .append(",\"image\":").append(quote(images + house[3])).append('}');
                }
            }
            send(exchange, 200, json.append(']').toString().getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/bilder/", exchange -> {
            Path image = DIR.resolve("bilder").resolve(Path.of(exchange.getRequestURI().getPath()).getFileName());
            if (Files.isRegularFile(image)) {
                send(exchange, 200, Files.readAllBytes(image));
            } else {
                send(exchange, 404, new byte[0]);
            }
        });
        server.start();
        return server;
    }

    static String quote(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
