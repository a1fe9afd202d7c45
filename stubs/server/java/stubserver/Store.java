package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/** What the server holds: named tables of JSON rows, seeded from a data file; each row gets an "id". */
public class Store {
    /** The seed data: every .json file in this folder, an object of table name to rows. */
    public static final String SEED = "stubs/server/seed";
    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    private final Map<String, Integer> nextId = new LinkedHashMap<>();

    public static Store seeded() throws IOException {
        return load(SEED);
    }

    public static Store load(String dir) throws IOException {
        Store store = new Store();
        List<Path> files;
        try (Stream<Path> list = Files.list(Paths.get(dir))) {
            files = list.filter(p -> p.toString().endsWith(".json")).sorted().collect(Collectors.toList());
        }
        for (Path file : files) {
            String text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
            for (Map.Entry<String, JsonElement> table : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                for (JsonElement row : table.getValue().getAsJsonArray()) {
                    store.insert(table.getKey(), row.getAsJsonObject());
                }
            }
        }
        return store;
    }

    public synchronized List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** Adds the row, giving it the next "id" of its table unless it has one. */
    public synchronized JsonObject insert(String table, JsonObject row) {
        int next = nextId.getOrDefault(table, 1);
        if (row.has("id")) {
            next = Math.max(next, row.get("id").getAsInt() + 1);
        } else {
            row.addProperty("id", next++);
        }
        nextId.put(table, next);
        table(table).add(row);
        return row;
    }

    public synchronized List<JsonObject> where(String table, Predicate<JsonObject> test) {
        return table(table).stream().filter(test).collect(Collectors.toList());
    }

    /** The row whose field equals value (compared as text), or null. */
    public synchronized JsonObject find(String table, String field, Object value) {
        for (JsonObject row : table(table)) {
            if (row.has(field) && !row.get(field).isJsonNull() && text(row.get(field)).equals(String.valueOf(value))) {
                return row;
            }
        }
        return null;
    }

    /** Like find, but a missing row is refused with msg. */
    public JsonObject get(String table, String field, Object value, String msg) {
        JsonObject row = find(table, field, value);
        if (row == null) {
            throw new ApiError(msg);
        }
        return row;
    }

    public JsonObject userByToken(String token) {
        return token == null || token.isEmpty() ? null : find("users", "token", token);
    }

    static String text(JsonElement e) {
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** The page'th slice (from 1) of size rows. */
    public static <T> List<T> page(List<T> rows, int page, int size) {
        int from = Math.max(0, (Math.max(page, 1) - 1) * size);
        return new ArrayList<>(rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size())));
    }

    /** A JSON object from name, value pairs. */
    public static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            Object v = pairs[i + 1];
            String k = (String) pairs[i];
            if (v == null) {
                o.add(k, null);
            } else if (v instanceof JsonElement) {
                o.add(k, (JsonElement) v);
            } else if (v instanceof Number) {
                o.addProperty(k, (Number) v);
            } else if (v instanceof Boolean) {
                o.addProperty(k, (Boolean) v);
            } else {
                o.addProperty(k, v.toString());
            }
        }
        return o;
    }

    public static JsonArray array(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        rows.forEach(a::add);
        return a;
    }
}
