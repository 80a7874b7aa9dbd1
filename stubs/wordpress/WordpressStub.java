/*
 * Stand-in for the app's WordPress site.
 *
 * The real site cannot be reached here, so this small server replaces it. It answers only
 * the page calls that model/ApiInterface makes: GET /wp-json/wp/v2/pages/{id}, serving
 * {pagesDir}/{id}.html as content.rendered, the way WordPress's REST API does.
 *
 * Run alone from the repo root: java stubs/wordpress/WordpressStub.java [port] [pagesDir]
 */
package wordpress;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class WordpressStub {

    /**
     * Every path under this prefix reaches the handler, and the page id is whatever follows it.
     */
    private static final String CONTEXT = "/wp-json/wp/v2/pages/";
    /**
     * Unknown or malformed ids get this 404 body, shaped like WordPress's own invalid-id error.
     */
    private static final String INVALID_ID = "{\"code\":\"rest_post_invalid_id\","
            + "\"message\":\"Invalid post ID.\",\"data\":{\"status\":404}}";

    public static HttpServer start(int port, Path pagesDir) throws IOException {
        // The server binds to loopback only. Port 0 picks a free port, which main reports through
        // getAddress.
        HttpServer server = HttpServer.create(
                new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(CONTEXT, exchange -> {
            try {
                handle(exchange, pagesDir);
            } finally {
                // Closing in finally ends the exchange even when reading the page throws, so the
                // client is not left waiting.
                exchange.close();
            }
        });
        server.start();
        return server;
    }

    private static void handle(HttpExchange exchange, Path pagesDir) throws IOException {
        // For example, /wp-json/wp/v2/pages/42 gives "42". A trailing slash gives "42/", and a
        // bare prefix gives "", and both fail the digit check.
        String id = exchange.getRequestURI().getPath().substring(CONTEXT.length());
        Path page = pagesDir.resolve(id + ".html");
        // Only all-digit ids are accepted, so a path such as "../x" is never read. Ids without a
        // matching .html file also get the 404.
        if (!id.matches("\\d+") || !Files.isRegularFile(page)) {
            send(exchange, 404, INVALID_ID);
            return;
        }
        String html = new String(Files.readAllBytes(page), StandardCharsets.UTF_8);
        // The id is inserted unquoted as a JSON number, which is valid because it is digits only.
        // For example: {"id":42,"content":{"rendered":"<p>Hi<\/p>","protected":false}}.
        send(exchange, 200, "{\"id\":" + id + ",\"content\":{\"rendered\":\""
                + escape(html) + "\",\"protected\":false}}");
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        // The length given is the UTF-8 byte count, not the character count, since one character
        // can take several bytes. Headers must be sent before the body is written.
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    /** Escapes text for use inside a JSON string, writing '/' as '\/' like WordPress. */
    static String escape(String s) {
        // The 16 spare characters leave room for escapes without an early resize.
        StringBuilder sb = new StringBuilder(s.length() + 16);
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '"': sb.append("\\\""); break;
                case '\\': sb.append("\\\\"); break;
                case '/': sb.append("\\/"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\t': sb.append("\\t"); break;
                default:
                    if (c < 0x20) {
                        sb.append(String.format("\\u%04x", (int) c));
                    } else {
                        sb.append(c);
                    }
            }
        }
        return sb.toString();
    }

    public static void main(String[] args) throws IOException {
        // The port defaults to 8089. The pages folder path is relative, so it resolves from the
        // working directory.
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        Path pagesDir = Paths.get(args.length > 1 ? args[1] : "stubs/wordpress/pages");
        HttpServer server = start(port, pagesDir);
        // The printed port is the one actually bound, which differs from the argument when 0 is
        // given.
        System.out.println("WordPress stand-in on http://localhost:"
                + server.getAddress().getPort() + "/");
    }
}
