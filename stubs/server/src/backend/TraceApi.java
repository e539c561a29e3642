/* Part of the backend stand-in: trace and statistics. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static backend.Backend.ok;
import static backend.Store.empty;
import static backend.Store.num;
import static backend.Store.str;

final class TraceApi {

    /** Backlog tiles: bags waiting at link 1, 2, 3, and bags waiting to be boxed ("5"). */
    private static final String[] WAITING = {"1", "2", "3", "5"};
    /** Throughput rows: links 1..5 passed in the window. */
    private static final String[] PASSED_NAMES = {"", "已产出", "已收集", "已入库", "已出库", "已箱袋绑定"};

    static void register(Backend b) {
        b.route("/Wsd_Trace/wsd_trace/GetDataList", TraceApi::traces);
        b.route("/Wsd_Trace/wsd_trace/GetPadStatisticsList", TraceApi::backlog);
        b.route("/Wsd_Trace/wsd_trace/GetPadHistoryStatisticsList", TraceApi::throughput);
        b.route("/Wsd_Trace/wsd_trace/GetPadStatisticsBag", TraceApi::backlogBags);
        b.route("/Wsd_Trace/wsd_trace/GetPadStatisticsTrace", TraceApi::throughputTraces);
        b.route("/wsd_box/wsd_box/GetAppBoxBindDataList", TraceApi::boxBindings);
        b.route("/Wsd_Trace/wsd_trace/GetDetpCollectStats", c -> collectStats(c, true));
        b.route("/Wsd_Trace/wsd_trace/GetWasteCollectStats", c -> collectStats(c, false));
        b.route("/Sys_Unit/sys_unit/GetDataListByApp", TraceApi::units);
        b.route("/Sys_Unit/sys_unit/GetDataList", c -> filtered(c, "Units", "Id", "Name", "Code", "UnitType", "ParentId", "CreatorId", "Address"));
        b.route("/Sys_Unit/sys_department/GetDataList", TraceApi::departments);
        b.route("/Sys_Link/sys_link/GetDataList", TraceApi::links);
    }

    // ---- the trace of one bag or box ----

    /**
     * The event log of the bag or box named by the Code condition, oldest first (or as SortField/SortType ask):
     * a bag's rows, or a box's own rows (binding, in, out), each with the box's BoxId. Other conditions filter
     * the rows as the generic list does.
     */
    private static JsonObject traces(Backend.Call c) {
        Store s = c.store;
        String code = null;
        JsonObject rest = c.body.deepCopy();
        JsonArray kept = new JsonArray();
        JsonElement search = c.body.get("Search");
        if (search != null && search.isJsonArray()) {
            for (JsonElement e : search.getAsJsonArray()) {
                JsonObject cond = e.getAsJsonObject();
                if ("Code".equalsIgnoreCase(str(cond, "Condition")) && !empty(str(cond, "Keyword"))) {
                    code = QrApi.code(str(cond, "Keyword"));
                } else {
                    kept.add(cond);
                }
            }
        }
        rest.add("Search", kept);
        List<JsonObject> rows = new ArrayList<>();
        if (code == null) {
            rows.addAll(s.table("Traces"));
        } else {
            JsonObject item = item(s, code);
            if (item != null) {
                boolean box = StorageApi.isBox(item);
                for (JsonObject t : s.table("Traces")) {
                    if (box ? StorageApi.isBox(t) && str(item, "Id").equals(str(t, "BoxId"))
                            : str(item, "Id").equals(str(t, "BagId"))) {
                        rows.add(t);
                    }
                }
            }
        }
        rows = Query.filter(rows, rest);
        if (empty(str(rest, "SortField"))) {
            rows.sort(Comparator.comparing(t -> String.valueOf(str(t, "CreateTime"))));
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : Query.page(rows, rest)) {
            out.add(traceView(s, t));
        }
        return Backend.list(out, rows.size());
    }

    /** The live bag or box with this code (box codes start with "X"). */
    private static JsonObject item(Store s, String code) {
        boolean box = code.startsWith("X");
        JsonObject item = QrApi.find(s, box ? "Boxes" : "Bags", code);
        return item != null ? item : QrApi.find(s, box ? "Bags" : "Boxes", code);
    }

    /** A trace row as the trace screens read it: text LinkId, non-null texts they compare, and the bag's or box's extras. */
    private static JsonObject traceView(Store s, JsonObject t) {
        boolean box = StorageApi.isBox(t);
        JsonObject item = box ? s.find("Boxes", "Id", str(t, "BoxId")) : s.find("Bags", "Id", str(t, "BagId"));
        JsonObject o = Store.pick(t, "Id", "Code", "BagId", "CreatorId", "Creator", "CreateTime", "UnitId", "UnitName",
                "DeptId", "WasteId", "StorageId", "StorageName", "OperatorId", "DeviceName", "AbnormalName");
        boolean abnormal = "true".equals(str(t, "IsAbnormal"));
        int link = (int) num(t, "LinkId");
        o.addProperty("LinkId", String.valueOf(link));
        o.addProperty("LinkName", text(str(t, "LinkName"), Chain.linkName(link)));
        o.addProperty("Operator", text(str(t, "Operator"), ""));
        o.addProperty("DeptRealName", text(str(t, "DeptRealName"), ""));
        o.addProperty("WasteName", text(str(t, "WasteName"), ""));
        o.addProperty("Weight", num(t, "Weight"));
        o.addProperty("CheckWeight", num(t, "CheckWeight"));
        o.addProperty("IsAbnormal", abnormal);
        o.addProperty("AbnormalId", abnormal ? str(t, "AbnormalId") : null);
        o.addProperty("BoxId", str(t, "BoxId"));
        o.addProperty("BoxCode", str(t, "BoxCode"));
        o.addProperty("BbId", str(item, "Id"));
        o.addProperty("PackType", box ? "1" : "0");
        o.addProperty("Color", str(item, "Color"));
        o.addProperty("BagNum", box ? (int) num(item, "BagNum") : 0);
        o.addProperty("waste_count", (int) num(item, "waste_count"));
        return o;
    }

    private static String text(String value, String otherwise) {
        return value != null ? value : otherwise;
    }

    // ---- the statistics filter ----

    /** The filters the statistics screens send: units, departments, waste types (comma lists) and a time window. */
    private static final class Filter {
        final Set<String> units;
        final List<String> depts;
        final List<String> wastes;
        final String start;
        final String end;

        Filter(Set<String> units, List<String> depts, List<String> wastes, String start, String end) {
            this.units = units;
            this.depts = depts;
            this.wastes = wastes;
            this.start = bound(start, false);
            this.end = bound(end, true);
        }

        /** A bag or trace row of a chosen unit, department and waste type (an empty choice is all). */
        boolean keeps(JsonObject row) {
            return units.contains(str(row, "UnitId"))
                    && (depts.isEmpty() || depts.contains(str(row, "DeptId")))
                    && (wastes.isEmpty() || wastes.contains(str(row, "WasteId")));
        }

        boolean within(String time) {
            String t = bound(time, false);
            return t != null && (start == null || t.compareTo(start) >= 0) && (end == null || t.compareTo(end) <= 0);
        }
    }

    /** The query-string filter (DeptIDs, WasteIDs, unitId, startTime, endTime); no unit chosen = the caller's units. */
    private static Filter filter(Backend.Call c) {
        List<String> units = csv(c.query("unitId"));
        return new Filter(units.isEmpty() ? visibleUnits(c.store, c.user) : new HashSet<>(units), csv(c.query("DeptIDs")),
                csv(c.query("WasteIDs")), c.query("startTime"), c.query("endTime"));
    }

    private static List<String> csv(String s) {
        List<String> out = new ArrayList<>();
        if (s != null) {
            for (String part : s.split(",")) {
                if (!part.trim().isEmpty()) {
                    out.add(part.trim());
                }
            }
        }
        return out;
    }

    /** The caller's unit and the units under it (a disposal company sees its hospitals). */
    private static Set<String> visibleUnits(Store s, JsonObject user) {
        Set<String> out = new HashSet<>();
        String own = str(user, "UnitId");
        if (!empty(own)) {
            out.add(own);
            for (JsonObject unit : s.all("Units", "ParentId", own)) {
                out.add(str(unit, "Id"));
            }
        }
        return out;
    }

    private static final Pattern TIME = Pattern.compile(
            "(\\d{4})-(\\d{1,2})-(\\d{1,2})(?:[ T](\\d{1,2}):(\\d{1,2})(?::(\\d{1,2})(?:\\.(\\d{1,3}))?)?)?");

    /**
     * A time as yyyy-MM-dd[ HH:mm[:ss[.SSS]]] in the store's form (yyyy-MM-dd HH:mm:ss.SSS), comparable as text.
     * An end bound covers the whole of its last given unit ("2024-05-01 23:59" ends at 23:59:59.999). null when
     * empty or not a time.
     */
    static String bound(String time, boolean end) {
        if (empty(time)) {
            return null;
        }
        Matcher m = TIME.matcher(time.trim());
        if (!m.matches()) {
            return null;
        }
        String ms = m.group(7) != null ? (m.group(7) + "00").substring(0, 3) : end ? "999" : "000";
        return String.format("%s-%02d-%02d %02d:%02d:%02d.%s", m.group(1), Integer.parseInt(m.group(2)),
                Integer.parseInt(m.group(3)), part(m.group(4), end ? 23 : 0), part(m.group(5), end ? 59 : 0),
                part(m.group(6), end ? 59 : 0), ms);
    }

    private static int part(String digits, int otherwise) {
        return digits == null ? otherwise : Integer.parseInt(digits);
    }

    // ---- backlog: bags now waiting ----

    /** Where a unit's bags are boxed: link 2 (BindingPlace "0") or 3 ("1"); 0 when the unit does not box bags. */
    private static int bindingLink(Store s, String unitId) {
        JsonObject config = s.find("UnitConfigs", "UnitId", unitId);
        if (config != null && "false".equals(str(config, "IsBinding"))) {
            return 0;
        }
        return "1".equals(str(config, "BindingPlace")) ? 3 : 2;
    }

    /**
     * The live bags made in the window that wait at a backlog tile: "1", "2", "3" = now at that link; "5" = not yet
     * boxed and at their unit's binding link.
     */
    private static List<JsonObject> waiting(Store s, Filter f, String tile) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject bag : s.table("Bags")) {
            if (StorageApi.voided(bag) || !f.keeps(bag) || !f.within(str(bag, "CreateTime"))) {
                continue;
            }
            int at = (int) num(bag, "LinkId");
            boolean waits = "5".equals(tile) ? !StorageApi.boxed(bag) && at == bindingLink(s, str(bag, "UnitId"))
                    : String.valueOf(at).equals(tile);
            if (waits) {
                out.add(bag);
            }
        }
        return out;
    }

    private static String waitingName(String tile) {
        switch (tile) {
            case "1":
                return "待收集";
            case "2":
                return "待入库";
            case "3":
                return "待出库";
            case "5":
                return "待箱袋绑定";
            default:
                return "";
        }
    }

    private static double sum(List<JsonObject> rows) {
        double total = 0;
        for (JsonObject row : rows) {
            total += StorageApi.weight(row);
        }
        return Store.round(total);
    }

    /** GetPadStatisticsList: per tile 1, 2, 3, 5 the effective weight of the bags waiting there. */
    private static JsonObject backlog(Backend.Call c) {
        Filter f = filter(c);
        List<JsonObject> out = new ArrayList<>();
        for (String tile : WAITING) {
            JsonObject o = new JsonObject();
            o.addProperty("LinkId", tile);
            o.addProperty("LinkName", waitingName(tile));
            o.addProperty("Weight", sum(waiting(c.store, f, tile)));
            out.add(o);
        }
        return ok(out);
    }

    /** When the bag reached the link it is at (its latest trace row there), else when it was made. */
    private static String since(Store s, JsonObject bag) {
        String time = str(bag, "CreateTime");
        for (JsonObject t : s.all("Traces", "BagId", str(bag, "Id"))) {
            if (num(t, "LinkId") == num(bag, "LinkId") && !"true".equals(str(t, "IsAbnormal"))) {
                time = str(t, "CreateTime");
            }
        }
        return time;
    }

    /**
     * GetPadStatisticsBag: the bags behind one backlog tile (LinkId), newest first, with their total weight, count and
     * department count. Row LinkId as the detail list labels it: "1", "2", "3", and "23" for the bags waiting to be boxed.
     */
    private static JsonObject backlogBags(Backend.Call c) {
        Filter f = filter(c);
        String tile = text(c.query("LinkId"), "");
        List<JsonObject> bags = waiting(c.store, f, tile);
        List<JsonObject> rows = new ArrayList<>();
        Set<String> depts = new HashSet<>();
        for (JsonObject bag : bags) {
            JsonObject o = Store.pick(bag, "Id", "CreatorId", "Creator", "UpdateTime", "UnitId", "UnitName", "DeptId",
                    "DeptRealName", "Code", "WasteId", "WasteName", "OperatorId", "Operator", "BoxId", "BoxBatch",
                    "StorageId", "StorageName", "AbnormalName", "QrCode", "Color", "CollectorID", "CollectorName");
            o.addProperty("CreateTime", since(c.store, bag));
            o.addProperty("LinkId", "5".equals(tile) ? "23" : tile);
            o.addProperty("LinkName", Chain.linkName((int) num(bag, "LinkId")));
            o.addProperty("Weight", num(bag, "Weight"));
            o.addProperty("CheckWeight", num(bag, "CheckWeight"));
            o.addProperty("CheckWeightStatus", (int) num(bag, "CheckWeightStatus"));
            o.addProperty("AbnormalId", (int) num(bag, "AbnormalId"));
            o.addProperty("QrCodeType", "QRCODE_MW_007");
            rows.add(o);
            depts.add(String.valueOf(str(bag, "DeptId")));
        }
        rows.sort(Comparator.comparing((JsonObject o) -> String.valueOf(str(o, "CreateTime"))).reversed());
        JsonObject d = new JsonObject();
        d.addProperty("Weight", sum(bags));
        d.addProperty("Number", bags.size());
        d.addProperty("DeptNumber", depts.size());
        d.addProperty("LinkName", waitingName(tile));
        d.addProperty("startTime", c.query("startTime"));
        d.addProperty("endTime", c.query("endTime"));
        d.add("listBag", Store.array(rows));
        return ok(d);
    }

    // ---- throughput: what passed the links in the window ----

    /**
     * The trace rows by which live bags of the filter passed a link (0: any) in the window: one per bag and link
     * (its first), exception reports and box rows left out (a box's bags have rows of their own).
     */
    private static List<JsonObject> passed(Store s, Filter f, int link) {
        Map<String, JsonObject> bags = new HashMap<>();
        for (JsonObject bag : s.table("Bags")) {
            bags.put(str(bag, "Id"), bag);
        }
        Set<String> seen = new HashSet<>();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : s.table("Traces")) {
            JsonObject bag = bags.get(str(t, "BagId"));
            int at = (int) num(t, "LinkId");
            if (bag == null || StorageApi.isBox(t) || StorageApi.voided(bag) || "true".equals(str(t, "IsAbnormal"))
                    || link != 0 && at != link || !seen.add(str(t, "BagId") + "/" + at)) {
                continue;
            }
            if (f.keeps(t) && f.within(str(t, "CreateTime"))) {
                out.add(t);
            }
        }
        return out;
    }

    /** GetPadHistoryStatisticsList: per link 1..5 the effective weight that passed it in the window. */
    private static JsonObject throughput(Backend.Call c) {
        Filter f = filter(c);
        List<JsonObject> out = new ArrayList<>();
        for (int link = 1; link <= 5; link++) {
            JsonObject o = new JsonObject();
            o.addProperty("LinkId", String.valueOf(link));
            o.addProperty("LinkName", PASSED_NAMES[link]);
            o.addProperty("Weight", sum(passed(c.store, f, link)));
            out.add(o);
        }
        return ok(out);
    }

    /**
     * GetPadStatisticsTrace: the trace rows behind one throughput link (LinkId 1..5), newest first, with their total.
     * Row LinkId as the detail list labels it: "1" + link, and "32" for box binding.
     */
    private static JsonObject throughputTraces(Backend.Call c) {
        Filter f = filter(c);
        int link = (int) Math.round(parse(c.query("LinkId")));
        List<JsonObject> traces = link >= 1 && link <= 5 ? passed(c.store, f, link) : new ArrayList<>();
        List<JsonObject> rows = new ArrayList<>();
        Set<String> depts = new HashSet<>();
        for (JsonObject t : traces) {
            JsonObject bag = c.store.find("Bags", "Id", str(t, "BagId"));
            JsonObject o = Store.pick(t, "Id", "Code", "CreatorId", "Creator", "CreateTime", "UnitId", "UnitName", "DeptId",
                    "DeptRealName", "WasteId", "WasteName", "OperatorId", "Operator", "BoxId", "StorageId", "StorageName");
            o.addProperty("LinkId", link == 5 ? "32" : "1" + link);
            o.addProperty("LinkName", Chain.linkName(link));
            o.addProperty("Weight", num(t, "Weight"));
            o.addProperty("CheckWeight", num(t, "CheckWeight"));
            o.addProperty("CheckWeightStatus", (int) num(bag, "CheckWeightStatus"));
            o.addProperty("QrCode", str(bag, "QrCode"));
            o.addProperty("QrCodeType", "QRCODE_MW_007");
            o.addProperty("Color", str(bag, "Color"));
            o.addProperty("CollectorID", str(bag, "CollectorID"));
            o.addProperty("CollectorName", str(bag, "CollectorName"));
            rows.add(o);
            depts.add(String.valueOf(str(t, "DeptId")));
        }
        rows.sort(Comparator.comparing((JsonObject o) -> String.valueOf(str(o, "CreateTime"))).reversed());
        JsonObject d = new JsonObject();
        d.addProperty("Weight", sum(traces));
        d.addProperty("Number", traces.size());
        d.addProperty("DeptNumber", depts.size());
        d.addProperty("LinkName", link >= 1 && link <= 5 ? PASSED_NAMES[link] : "");
        d.addProperty("startTime", c.query("startTime"));
        d.addProperty("endTime", c.query("endTime"));
        d.add("listBag", Store.array(rows));
        return ok(d);
    }

    private static double parse(String s) {
        try {
            return empty(s) ? 0 : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * GetAppBoxBindDataList {StartTime, EndTime, DepartmentIds[], WasteIds[]}: the boxes into which bags of the
     * caller's units (of those departments and waste types) were bound in the window, latest binding first, each
     * with those bags; BoxCount, BagCount and TotalWeight over all of them.
     */
    private static JsonObject boxBindings(Backend.Call c) {
        Store s = c.store;
        Filter f = new Filter(visibleUnits(s, c.user), list(c.body, "DepartmentIds"), list(c.body, "WasteIds"),
                c.str("StartTime"), c.str("EndTime"));
        Map<String, List<JsonObject>> byBox = new LinkedHashMap<>();
        for (JsonObject t : passed(s, f, 5)) {
            String boxId = str(t, "BoxId");
            if (empty(boxId)) {
                boxId = str(s.find("Bags", "Id", str(t, "BagId")), "BoxId");
            }
            JsonObject box = s.find("Boxes", "Id", boxId);
            if (box != null && !StorageApi.voided(box)) {
                byBox.computeIfAbsent(boxId, k -> new ArrayList<>()).add(t);
            }
        }
        List<JsonObject> boxes = new ArrayList<>();
        Map<JsonObject, String> lastBound = new HashMap<>();
        int bagCount = 0;
        double total = 0;
        for (Map.Entry<String, List<JsonObject>> e : byBox.entrySet()) {
            JsonObject box = s.find("Boxes", "Id", e.getKey());
            JsonObject first = e.getValue().get(0);
            JsonArray bagList = new JsonArray();
            double weight = 0;
            String last = "";
            for (JsonObject t : e.getValue()) {
                JsonObject bag = s.find("Bags", "Id", str(t, "BagId"));
                JsonObject b = new JsonObject();
                b.addProperty("Bag_ID", str(bag, "Id"));
                b.addProperty("Bag_Code", str(bag, "Code"));
                b.addProperty("Dept_ID", str(bag, "DeptId"));
                b.addProperty("Dept_Real_Name", str(bag, "DeptRealName"));
                b.addProperty("Waste_ID", str(bag, "WasteId"));
                b.addProperty("Waste_Name", str(bag, "WasteName"));
                b.addProperty("Operator_ID", str(t, "OperatorId"));
                b.addProperty("Operator", str(t, "Operator"));
                b.addProperty("BindTime", str(t, "CreateTime"));
                b.addProperty("Weight", StorageApi.weight(t));
                bagList.add(b);
                weight += StorageApi.weight(t);
                if (String.valueOf(str(t, "CreateTime")).compareTo(last) > 0) {
                    last = str(t, "CreateTime");
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("Box_ID", str(box, "Id"));
            o.addProperty("Box_Code", str(box, "Code"));
            o.addProperty("Dept_ID", empty(str(box, "DeptId")) ? str(first, "DeptId") : str(box, "DeptId"));
            o.addProperty("Dept_Real_Name", empty(str(box, "DeptRealName")) ? str(first, "DeptRealName") : str(box, "DeptRealName"));
            o.addProperty("Waste_ID", empty(str(box, "WasteId")) ? str(first, "WasteId") : str(box, "WasteId"));
            o.addProperty("Waste_Name", empty(str(box, "WasteName")) ? str(first, "WasteName") : str(box, "WasteName"));
            o.addProperty("Operator_ID", empty(str(box, "OperatorId")) ? str(first, "OperatorId") : str(box, "OperatorId"));
            o.addProperty("Operator", empty(str(box, "Operator")) ? str(first, "Operator") : str(box, "Operator"));
            o.addProperty("CreateTime", str(box, "CreateTime"));
            o.addProperty("Weight", Store.round(weight));
            o.addProperty("BagCount", bagList.size());
            o.add("BagList", bagList);
            boxes.add(o);
            lastBound.put(o, last);
            bagCount += bagList.size();
            total += weight;
        }
        boxes.sort(Comparator.comparing((JsonObject o) -> lastBound.get(o)).reversed());
        JsonObject d = new JsonObject();
        d.addProperty("BoxCount", boxes.size());
        d.addProperty("BagCount", bagCount);
        d.addProperty("TotalWeight", Store.round(total));
        d.add("appBoxBindDatas", Store.array(boxes));
        return ok(d);
    }

    /** A body field (any letter case) as a list of ids: a JSON array, or a comma list. */
    private static List<String> list(JsonObject body, String name) {
        JsonElement e = null;
        for (Map.Entry<String, JsonElement> entry : body.entrySet()) {
            if (entry.getKey().equalsIgnoreCase(name)) {
                e = entry.getValue();
            }
        }
        List<String> out = new ArrayList<>();
        if (e != null && e.isJsonArray()) {
            for (JsonElement id : e.getAsJsonArray()) {
                if (!id.isJsonNull() && !id.getAsString().trim().isEmpty()) {
                    out.add(id.getAsString().trim());
                }
            }
        } else if (e != null && e.isJsonPrimitive()) {
            out.addAll(csv(e.getAsString()));
        }
        return out;
    }

    /**
     * GetDetpCollectStats / GetWasteCollectStats: what was collected (link 2) in the window, per department or per
     * waste type, heaviest first: {WeightTotal, Collect[{Id, Name, Weight, BagCount}]}.
     */
    private static JsonObject collectStats(Backend.Call c, boolean byDept) {
        Store s = c.store;
        Filter f = new Filter(visibleUnits(s, c.user), csv(c.query("DeptIDs")), csv(c.query("WasteIDs")),
                c.query("startTime"), c.query("endTime"));
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        double total = 0;
        for (JsonObject t : passed(s, f, 2)) {
            String id = String.valueOf(str(t, byDept ? "DeptId" : "WasteId"));
            JsonObject g = groups.get(id);
            if (g == null) {
                JsonObject named = s.find(byDept ? "Departments" : "WasteTypes", "Id", id);
                String name = str(named, byDept ? "RealName" : "Name");
                g = new JsonObject();
                g.addProperty("Id", id);
                g.addProperty("Name", name != null ? name : str(t, byDept ? "DeptRealName" : "WasteName"));
                g.addProperty("Weight", 0.0);
                g.addProperty("BagCount", 0);
                groups.put(id, g);
            }
            g.addProperty("Weight", Store.round(num(g, "Weight") + StorageApi.weight(t)));
            g.addProperty("BagCount", (int) num(g, "BagCount") + 1);
            total += StorageApi.weight(t);
        }
        List<JsonObject> collect = new ArrayList<>(groups.values());
        collect.sort(Comparator.comparing((JsonObject g) -> num(g, "Weight")).reversed());
        JsonObject d = new JsonObject();
        d.addProperty("WeightTotal", Store.round(total));
        d.add("Collect", Store.array(collect));
        return ok(d);
    }

    // ---- the filter panel's lists ----

    /** GetDataListByApp: the units the caller sees (its own and those under it), {Id, Name}. */
    private static JsonObject units(Backend.Call c) {
        Set<String> visible = visibleUnits(c.store, c.user);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject unit : c.store.table("Units")) {
            if (visible.contains(str(unit, "Id"))) {
                out.add(Store.pick(unit, "Id", "Name", "Code", "UnitType", "ParentId"));
            }
        }
        return Backend.list(out, out.size());
    }

    /** sys_department GetDataList: the departments matching the filter (the app asks for its unit's), with RealName. */
    private static JsonObject departments(Backend.Call c) {
        return filtered(c, "Departments", "Id", "UnitId", "Name", "RealName", "RealId");
    }

    /**
     * The rows of a table meeting the request's Search conditions, paged as asked, with these fields (sys_unit
     * GetDataList: the unit search, by CreatorId and part of the Name).
     */
    private static JsonObject filtered(Backend.Call c, String table, String... fields) {
        List<JsonObject> rows = Query.filter(c.store.table(table), c.body);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : Query.page(rows, c.body)) {
            out.add(Store.pick(row, fields));
        }
        return Backend.list(out, rows.size());
    }

    /** Sys_Link GetDataList: the link dictionary, {Id (a number), Name}, for the filter panel and the exception screen. */
    private static JsonObject links(Backend.Call c) {
        List<JsonObject> rows = Query.filter(c.store.table("Links"), c.body);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject link : rows) {
            JsonObject o = new JsonObject();
            o.addProperty("Id", (int) num(link, "Id"));
            o.addProperty("Name", str(link, "Name"));
            out.add(o);
        }
        return Backend.list(out, out.size());
    }
}
