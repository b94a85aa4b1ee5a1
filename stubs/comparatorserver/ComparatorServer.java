// Stand-in for the operator comparator's REST backend (not available): a small local HTTP server answering
// GET /prod/get_cell_usage_ratio?operator=<name|ALL>&state=<state> with the rows of a JSON data file
// (cell_usage_ratio, operator, rat_family, start_date, state) that match the query.
// Run: java -cp target/classes:<gson jar> comparatorserver.ComparatorServer [port] [data file]
// (port 8089 and stubs/comparatorserver/cell_usage_ratio.json by default; also -Dport=, -Ddata=).
package comparatorserver;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ComparatorServer {
    static final String PATH = "/prod/get_cell_usage_ratio";

    private final List<Map<String, Object>> rows;
    private final Gson gson = new Gson();

    ComparatorServer(String dataJson) {
        rows = gson.fromJson(dataJson, new TypeToken<List<Map<String, Object>>>() {}.getType());
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("port", "8089"));
        String data = args.length > 1 ? args[1] : System.getProperty("data", "stubs/comparatorserver/cell_usage_ratio.json");
        ComparatorServer server = new ComparatorServer(new String(Files.readAllBytes(Paths.get(data)), StandardCharsets.UTF_8));
        HttpServer http = HttpServer.create(new InetSocketAddress(port), 0);
        http.createContext(PATH, server::handle);
        http.start();
        System.out.println("Comparator server on port " + port + ", " + server.rows.size() + " rows from " + data);
    }

    /** Rows whose operator (unless "ALL") and state equal the query's, ignoring case. */
    private List<Map<String, Object>> select(Map<String, String> query) {
        List<Map<String, Object>> result = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            if (matches(row, "operator", query.get("operator")) && matches(row, "state", query.get("state"))) {
                result.add(row);
            }
        }
        return result;
    }

    private static boolean matches(Map<String, Object> row, String field, String wanted) {
        return wanted == null || (field.equals("operator") && wanted.equalsIgnoreCase("ALL"))
                || wanted.equalsIgnoreCase(String.valueOf(row.get(field)));
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status;
        String body;
        if (!"GET".equals(exchange.getRequestMethod()) || !PATH.equals(exchange.getRequestURI().getPath())) {
            status = 404;
            body = "{\"message\":\"Not Found\"}";
        } else {
            status = 200;
            body = gson.toJson(select(parseQuery(exchange.getRequestURI().getRawQuery())));
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery == null) return query;
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return query;
    }
}
