package stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** One call: its query, form and multipart fields (a repeated name keeps all values) and uploaded files. */
public class Request {
    public final Map<String, List<String>> params = new LinkedHashMap<>();
    /** Uploaded files by field name: the file names, in order. */
    public final Map<String, List<String>> files = new HashMap<>();
    private final Headers headers;
    /** The logged-in user, for routes that need a token. */
    public JsonObject user;

    Request(URI uri, Headers headers, byte[] body) {
        this.headers = headers;
        parseQuery(uri.getRawQuery());
        String type = headers.getFirst("Content-Type");
        if (type == null || body.length == 0) {
            return;
        }
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseQuery(new String(body, StandardCharsets.UTF_8));
        } else if (type.startsWith("multipart/")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
        }
    }

    private void parseQuery(String raw) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = decode(eq < 0 ? pair : pair.substring(0, eq));
            add(name, eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
    }

    private void parseMultipart(byte[] body, String boundary) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String value = part.substring(split + 4);
            if (value.endsWith("\r\n")) {
                value = value.substring(0, value.length() - 2);
            }
            String name = attribute(head, "name");
            String fileName = attribute(head, "filename");
            if (name == null) {
                continue;
            }
            if (fileName != null) {
                files.computeIfAbsent(name, k -> new ArrayList<>()).add(fileName);
            } else {
                add(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String attribute(String head, String key) {
        int at = head.indexOf(" " + key + "=\"");
        if (at < 0) {
            at = head.indexOf(";" + key + "=\"");
        }
        if (at < 0) {
            return null;
        }
        int start = at + key.length() + 3;
        return head.substring(start, head.indexOf('"', start));
    }

    private void add(String name, String value) {
        params.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The field's value, or null when it is absent. */
    public String get(String name) {
        List<String> values = params.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    /** The field's value, or "" when absent. */
    public String str(String name) {
        String value = get(name);
        return value == null ? "" : value;
    }

    public List<String> all(String name) {
        List<String> values = params.get(name);
        return values == null ? new ArrayList<>() : values;
    }

    /** The field as a number; def when it is absent, empty or not a number. */
    public int num(String name, int def) {
        try {
            return Integer.parseInt(str(name).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The field's value; an absent or empty field is refused with msg. */
    public String require(String name, String msg) {
        String value = get(name);
        if (value == null || value.trim().isEmpty()) {
            throw new ApiError(msg);
        }
        return value.trim();
    }

    /** The login token, from the token query or form field or the token header. */
    public String token() {
        String token = get("token");
        return token != null && !token.isEmpty() ? token : headers.getFirst("token");
    }
}
