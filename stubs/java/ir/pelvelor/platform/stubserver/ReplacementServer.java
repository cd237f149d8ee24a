// Stand-in for the app's own backend server (the POST endpoints of Interface/APIInterface_Server plus
// the content images), JDK only. Content bodies come from a data file: one JSON object whose
// top-level keys are endpoint paths and whose values are the exact JSON bodies to answer, with the
// word PORT replaced by this server's port. Images are served from the folder "images" beside the
// data file. Sign-in codes are printed instead of sent by SMS. Purchases stay UNPAID unless a test
// calls markPaid.
// Run: java ir.pelvelor.platform.stubserver.ReplacementServer <port, 0 = any free> <data file>
package ir.pelvelor.platform.stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import static java.nio.charset.StandardCharsets.UTF_8;

public class ReplacementServer {
    private static final long CODE_LIFETIME_MS = 120_000;
    private static final String JSON = "application/json; charset=utf-8";
    private static final String TEXT = "text/plain; charset=utf-8";

    private record Code(String value, long issuedAt) {
    }

    private final HttpServer server;
    private final Map<String, String> bodies;
    private final Path imagesDir;
    private final Map<String, Code> codes = new ConcurrentHashMap<>();
    private final Set<String> paid = ConcurrentHashMap.newKeySet();
    private final List<Map<String, String>> payReports = Collections.synchronizedList(new ArrayList<>());
    private final Random random = new Random();

    public static void main(String[] args) throws IOException {
        ReplacementServer server = start(Integer.parseInt(args[0]), args[1]);
        System.out.println("listening on port " + server.getPort());
    }

    public static ReplacementServer start(int port, String dataPath) throws IOException {
        return new ReplacementServer(port, Paths.get(dataPath).toAbsolutePath());
    }

    private ReplacementServer(int port, Path dataFile) throws IOException {
        bodies = topLevelValues(new String(Files.readAllBytes(dataFile), UTF_8));
        imagesDir = dataFile.getParent().resolve("images").normalize();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The sign-in code last issued for this phone and not yet used, or null. */
    public String codeFor(String phone) {
        Code code = codes.get(phone);
        return code == null ? null : code.value;
    }

    /** For tests: makes the code issued for this phone count as older than 120 s. */
    public void expireCode(String phone) {
        codes.computeIfPresent(phone, (p, code) -> new Code(code.value, 0));
    }

    /** For tests: zarinpalPay/check answers "Purchased" for this sku and mobile from now on. */
    public void markPaid(String sku, String mobile) {
        paid.add(sku + "\n" + mobile);
    }

    /** The form fields of every zarinpalPay/addNewPay report received, in order. */
    public List<Map<String, String>> payReports() {
        return payReports;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            String path = exchange.getRequestURI().getPath().substring(1);
            Map<String, String> form = form(new String(exchange.getRequestBody().readAllBytes(), UTF_8));
            switch (path) {
                case "payamak/login.php":
                    answer(exchange, 200, JSON, login(form.get("number")));
                    return;
                case "payamak/validation.php":
                    answer(exchange, 200, JSON, validate(form.get("phone"), form.get("code")));
                    return;
                case "zarinpalPay/check":
                    answer(exchange, 200, TEXT, paid.contains(form.get("sku") + "\n" + form.get("mobile")) ? "Purchased" : "NotPurchased");
                    return;
                case "zarinpalPay/addNewPay":
                    payReports.add(form);
                    answer(exchange, 200, TEXT, "OK");
                    return;
                case "bazaar-pay/check":
                    answer(exchange, 200, JSON, "{\"status\":\"Error\"}");
                    return;
            }
            if (path.startsWith("images/")) {
                Path image = imagesDir.resolve(path.substring(7)).normalize();
                if (imagesDir.equals(image.getParent()) && Files.isRegularFile(image))
                    answer(exchange, 200, "image/png", Files.readAllBytes(image));
                else
                    answer(exchange, 404, TEXT, "not found");
                return;
            }
            String body = bodies.get(path);
            if (body == null)
                answer(exchange, 404, TEXT, "not found");
            else
                answer(exchange, 200, JSON, body.replaceAll("\\bPORT\\b", String.valueOf(getPort())));
        }
    }

    private String login(String number) {
        if (number == null || !number.matches("[0-9]{10}")) return response("error", "invalid number");
        String code = String.valueOf(10000 + random.nextInt(90000));
        codes.put(number, new Code(code, System.currentTimeMillis()));
        System.out.println("sign-in code for " + number + ": " + code);
        return response("success", "success");
    }

    private String validate(String phone, String code) {
        Code issued = phone == null ? null : codes.get(phone);
        if (issued == null || System.currentTimeMillis() - issued.issuedAt > CODE_LIFETIME_MS)
            return response("error", "expired");
        if (!issued.value.equals(code)) return response("error", "wrong");
        codes.remove(phone);
        return response("success", "success");
    }

    private static String response(String status, String message) {
        return "{\"status\":\"" + status + "\",\"message\":\"" + message + "\"}";
    }

    private static void answer(HttpExchange exchange, int status, String type, String body) throws IOException {
        answer(exchange, status, type, body.getBytes(UTF_8));
    }

    private static void answer(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> form(String body) {
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            form.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), UTF_8));
        }
        return form;
    }

    /** Raw text of each top-level value of a JSON object, by key. */
    static Map<String, String> topLevelValues(String json) {
        Map<String, String> values = new HashMap<>();
        int i = skipSpace(json, 0);
        if (json.charAt(i) != '{') throw new IllegalArgumentException("data file is not a JSON object");
        i = skipSpace(json, i + 1);
        while (json.charAt(i) != '}') {
            int keyEnd = valueEnd(json, i);
            String key = json.substring(i + 1, keyEnd - 1);
            int start = skipSpace(json, skipSpace(json, keyEnd) + 1);
            int end = valueEnd(json, start);
            values.put(key, json.substring(start, end));
            i = skipSpace(json, end);
            if (json.charAt(i) == ',') i = skipSpace(json, i + 1);
        }
        return values;
    }

    private static int skipSpace(String s, int i) {
        while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
        return i;
    }

    /** Index just past the JSON value (string, object, array or literal) that starts at i. */
    private static int valueEnd(String s, int i) {
        int depth = 0;
        boolean inString = false;
        for (; i < s.length(); i++) {
            char c = s.charAt(i);
            if (inString) {
                if (c == '\\') i++;
                else if (c == '"') {
                    inString = false;
                    if (depth == 0) return i + 1;
                }
            } else if (c == '"') inString = true;
            else if (c == '{' || c == '[') depth++;
            else if (c == '}' || c == ']') {
                if (--depth == 0) return i + 1;
                if (depth < 0) return i;
            } else if (depth == 0 && (c == ',' || Character.isWhitespace(c))) return i;
        }
        return i;
    }
}
