/* Part of the backend stand-in: its state in memory, seeded from stubs/server/seed.json. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Store {

    public static final String DEFAULT_SEED = "stubs/server/seed.json";

    /** Seeded tables (Units, Departments, Users, Menus, ...) and tables the app's calls fill (Bags, Boxes, Traces, Forms, ...). */
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    /** token -> user id */
    public final Map<String, String> sessions = new HashMap<>();
    /** uploaded files by name, served back at /files/{name} */
    public final Map<String, byte[]> files = new HashMap<>();
    private long nextId = 1500000000000000000L;

    public static Store load(String path) throws IOException {
        Store s = new Store();
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            List<JsonObject> rows = s.table(e.getKey());
            for (JsonElement row : e.getValue().getAsJsonArray()) {
                rows.add(row.getAsJsonObject());
            }
        }
        return s;
    }

    /** The rows of a table (created empty on first use). */
    public List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** The first row of a table whose field equals value (as text), or null. */
    public JsonObject find(String table, String field, String value) {
        if (value == null) {
            return null;
        }
        for (JsonObject row : table(table)) {
            if (value.equals(str(row, field))) {
                return row;
            }
        }
        return null;
    }

    /** Every row of a table whose field equals value (as text). */
    public List<JsonObject> all(String table, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : table(table)) {
            if (value != null && value.equals(str(row, field))) {
                out.add(row);
            }
        }
        return out;
    }

    /** A new numeric id, as the app expects (it tests ids with isNumeric). */
    public String newId() {
        return String.valueOf(nextId++);
    }

    public String newToken(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, str(user, "Id"));
        return token;
    }

    /** The user behind an Authorization header (its last space-separated word is the token), or null. */
    public JsonObject userByToken(String authorization) {
        if (authorization == null || authorization.trim().isEmpty()) {
            return null;
        }
        String[] words = authorization.trim().split("\\s+");
        String id = sessions.get(words[words.length - 1]);
        return id == null ? null : find("Users", "Id", id);
    }

    /** Times as the app cuts them: yyyy-MM-dd HH:mm:ss.000 */
    public static String now() {
        return format(new Date());
    }

    public static String format(Date d) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(d) + ".000";
    }

    /** A field by name in any letter case, as text; null when absent or null. */
    public static String str(JsonObject o, String name) {
        if (o == null) {
            return null;
        }
        JsonElement e = o.get(name);
        if (e == null) {
            for (Map.Entry<String, JsonElement> entry : o.entrySet()) {
                if (entry.getKey().equalsIgnoreCase(name)) {
                    e = entry.getValue();
                    break;
                }
            }
        }
        if (e == null || e.isJsonNull()) {
            return null;
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static double num(JsonObject o, String name) {
        String s = str(o, name);
        try {
            return s == null || s.isEmpty() ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A weight to three decimals, as the replies carry them. */
    public static double round(double v) {
        return Math.round(v * 1000) / 1000.0;
    }

    public static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** A copy of a row holding only the named fields. */
    public static JsonObject pick(JsonObject row, String... fields) {
        JsonObject o = new JsonObject();
        for (String f : fields) {
            JsonElement e = row.get(f);
            if (e != null) {
                o.add(f, e.deepCopy());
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
