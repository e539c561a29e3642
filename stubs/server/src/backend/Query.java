/* Part of the backend stand-in: the app's generic list request {PageIndex, PageRows, SortField, SortType, Search[]}. */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import static backend.Store.str;

public final class Query {

    private Query() {
    }

    /** Rows matching every Search condition (an empty Keyword means no filter). */
    public static List<JsonObject> filter(List<JsonObject> rows, JsonObject body) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement search = body.get("Search");
        for (JsonObject row : rows) {
            boolean keep = true;
            if (search != null && search.isJsonArray()) {
                for (JsonElement e : search.getAsJsonArray()) {
                    JsonObject cond = e.getAsJsonObject();
                    if (!matches(row, str(cond, "Condition"), str(cond, "Operation"), str(cond, "Keyword"))) {
                        keep = false;
                        break;
                    }
                }
            }
            if (keep) {
                out.add(row);
            }
        }
        return out;
    }

    /** One condition on one row: Eq (default), NotEq, More, Less, MoreEq, LessEq, Contain; a plural field (WasteIds) is a comma list. */
    public static boolean matches(JsonObject row, String field, String op, String keyword) {
        if (field == null || Store.empty(keyword)) {
            return true;
        }
        if (field.endsWith("Ids")) {
            String value = str(row, field.substring(0, field.length() - 1));
            return Arrays.asList(keyword.split(",")).contains(value);
        }
        String value = str(row, field);
        String o = op == null ? "" : op;
        switch (o) {
            case "NotEq":
                return !keyword.equals(value);
            case "Contain":
                return value != null && value.contains(keyword);
            case "More":
                return compare(value, keyword) > 0;
            case "Less":
                return compare(value, keyword) < 0;
            case "MoreEq":
                return compare(value, keyword) >= 0;
            case "LessEq":
                return compare(value, keyword) <= 0;
            default:
                return keyword.equals(value);
        }
    }

    private static int compare(String value, String keyword) {
        if (value == null) {
            return -1;
        }
        try {
            return Double.compare(Double.parseDouble(value), Double.parseDouble(keyword));
        } catch (NumberFormatException e) {
            return value.compareTo(keyword);
        }
    }

    /** Sorted by SortField (SortType DESC or asc) and cut to the page; total is what filter gave. */
    public static List<JsonObject> page(List<JsonObject> rows, JsonObject body) {
        List<JsonObject> out = new ArrayList<>(rows);
        String field = str(body, "SortField");
        if (!Store.empty(field)) {
            Comparator<JsonObject> c = Comparator.comparing(r -> String.valueOf(str(r, field)));
            out.sort("desc".equalsIgnoreCase(str(body, "SortType")) ? c.reversed() : c);
        }
        int index = (int) Math.max(1, Store.num(body, "PageIndex"));
        int size = (int) Store.num(body, "PageRows");
        if (size <= 0) {
            return out;
        }
        int from = Math.min(out.size(), (index - 1) * size);
        return out.subList(from, Math.min(out.size(), from + size));
    }
}
