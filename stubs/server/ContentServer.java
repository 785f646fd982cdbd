// Stand-in for the app's content back end (audio summaries, daily videos, audios, push images):
// a small HTTP server on 127.0.0.1 serving from stubs/server/data.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContentServer {
    private static HttpServer server;

    /** Data folder: property cartao.serverdata, else <project dir>/stubs/server/data. */
    private static File dataDir() {
        return new File(System.getProperty("cartao.serverdata",
                System.getProperty("user.dir") + "/stubs/server/data"));
    }

    /** Starts the server on 127.0.0.1 (port 0 = any free port); returns its address "127.0.0.1:<port>". */
    public static synchronized String start(int port) {
        if (server == null) {
            try {
                server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            } catch (IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
            server.createContext("/", ContentServer::handle);
            server.start();
        }
        return "127.0.0.1:" + port();
    }

    public static String start() {
        return start(0);
    }

    public static int port() {
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    public static void main(String[] args) {
        System.out.println("Content server at http://" + start(args.length > 0 ? Integer.parseInt(args[0]) : 8765));
    }

    private static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (path.equals("/testesphp/audiomsg.php")) {
            Map<String, String> f = fields(ex.getRequestURI().getRawQuery());
            f.putAll(fields(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            send(ex, HttpURLConnection.HTTP_OK, "application/json; charset=utf-8", audioMsg(f).getBytes(StandardCharsets.UTF_8));
            return;
        }
        File root = dataDir().getCanonicalFile();
        File file = new File(root, path).getCanonicalFile();
        if (!file.toPath().startsWith(root.toPath()) || !file.isFile()) {
            send(ex, HttpURLConnection.HTTP_NOT_FOUND, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = path.endsWith(".png") ? "image/png" : "application/octet-stream";
        send(ex, HttpURLConnection.HTTP_OK, type, Files.readAllBytes(file.toPath()));
    }

    /** do=selectmsg: the rows of data/audiomsg/<tipo>.txt ("id<TAB>resumo") whose id matches, as a JSON array. */
    private static String audioMsg(Map<String, String> f) throws IOException {
        StringBuilder sb = new StringBuilder("[");
        String tipo = f.getOrDefault("tipo", "");
        File data = new File(dataDir(), "audiomsg/" + tipo + ".txt");
        if ("selectmsg".equals(f.get("do")) && tipo.matches("[a-z]+") && data.isFile()) {
            List<String> lines = Files.readAllLines(data.toPath(), StandardCharsets.UTF_8);
            for (String line : lines) {
                String[] row = line.split("\t", 2);
                if (row.length == 2 && row[0].equals(f.get("id"))) {
                    if (sb.length() > 1) sb.append(',');
                    sb.append("{\"id\":\"").append(json(row[0])).append("\",\"resumo\":\"")
                            .append(json(row[1])).append("\"}");
                }
            }
        }
        return sb.append(']').toString();
    }

    private static String json(String s) {
        StringBuilder sb = new StringBuilder();
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') sb.append('\\').append(c);
            else if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
            else sb.append(c);
        }
        return sb.toString();
    }

    private static Map<String, String> fields(String form) {
        Map<String, String> m = new HashMap<>();
        if (form == null || form.isEmpty()) return m;
        for (String pair : form.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) m.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
