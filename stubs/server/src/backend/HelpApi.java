/* Part of the backend stand-in: help tools: label lists, links, storages on the map and collection routes. */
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

import static backend.Backend.ok;
import static backend.Store.empty;
import static backend.Store.num;
import static backend.Store.str;

final class HelpApi {

    static void register(Backend b) {
        b.route("/Sys_Link/sys_link/GetLinkListByUnitID", HelpApi::bagLinks);
        b.route("/Sys_Link/sys_link/GetBoxLinkListByUnitID", HelpApi::boxLinks);
        b.route("/wsd_trace/wsd_trace/GetBagOrBoxList", HelpApi::bagOrBoxList);
        b.route("/Sys_Storage/sys_storage/GetStoragesData", HelpApi::storagesData);
        b.route("/Wsd_Collection_Route/wsd_collection_route/GetNoRouteDepartments", HelpApi::noRouteDepartments);
        b.route("/Wsd_Collection_Route/wsd_collection_route/GetUserCollectionRouteHistoryList", HelpApi::routeHistory);
        b.route("/Wsd_Collection_Route/wsd_collection_route/GetUserCollectionRouteDetails", HelpApi::routeDetails);
    }

    // ---- links ----

    /**
     * The links a bag of the unit passes, in chain order: produced, collected, boxed (when the unit binds after
     * collection), stored in, boxed (when it binds after storage in), stored out. Int ids.
     */
    private static JsonObject bagLinks(Backend.Call c) {
        JsonObject config = config(c);
        boolean binding = config != null && "true".equals(str(config, "IsBinding"));
        boolean afterIn = "1".equals(str(config, "BindingPlace"));
        List<Integer> ids = new ArrayList<>();
        ids.add(1);
        ids.add(2);
        if (binding && !afterIn) {
            ids.add(5);
        }
        ids.add(3);
        if (binding && afterIn) {
            ids.add(5);
        }
        ids.add(4);
        return ok(links(c.store, ids));
    }

    /** The links a box of the unit passes: boxed (bags bound), stored in, stored out; none when the unit boxes nothing. */
    private static JsonObject boxLinks(Backend.Call c) {
        JsonObject config = config(c);
        List<Integer> ids = new ArrayList<>();
        if (config != null && "true".equals(str(config, "IsBinding"))) {
            ids.add(5);
            ids.add(3);
            ids.add(4);
        }
        return ok(links(c.store, ids));
    }

    /** The unit config of the unitId asked for (else the caller's unit). */
    private static JsonObject config(Backend.Call c) {
        String unitId = !empty(c.query("unitId")) ? c.query("unitId") : str(c.user, "UnitId");
        return c.store.find("UnitConfigs", "UnitId", unitId);
    }

    private static List<JsonObject> links(Store s, List<Integer> ids) {
        List<JsonObject> out = new ArrayList<>();
        for (int id : ids) {
            JsonObject link = s.find("Links", "Id", String.valueOf(id));
            JsonObject o = new JsonObject();
            o.addProperty("Id", id);
            o.addProperty("Name", link != null ? str(link, "Name") : Chain.linkName(id));
            out.add(o);
        }
        return out;
    }

    // ---- labels to reprint or void ----

    /**
     * The caller's unit's bags (PackType 0) or boxes (PackType 1) created between startTime and endTime, of WasteId and
     * at linkId when given (empty = all), voided ones left out, newest first.
     */
    private static JsonObject bagOrBoxList(Backend.Call c) {
        boolean boxes = "1".equals(c.query("PackType"));
        String unitId = str(c.user, "UnitId");
        String wasteId = c.query("WasteId");
        String linkId = c.query("linkId");
        String from = bound(c.query("startTime"), false);
        String to = bound(c.query("endTime"), true);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject item : c.store.table(boxes ? "Boxes" : "Bags")) {
            if (StorageApi.voided(item) || !String.valueOf(unitId).equals(str(item, "UnitId"))) {
                continue;
            }
            if (!empty(wasteId) && !wasteId.equals(str(item, "WasteId"))) {
                continue;
            }
            if (!empty(linkId) && (int) num(item, "LinkId") != (int) Double.parseDouble(linkId)) {
                continue;
            }
            if (!within(str(item, "CreateTime"), from, to)) {
                continue;
            }
            rows.add(item);
        }
        rows.sort(newestFirst("CreateTime"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject item : rows) {
            JsonObject o = Store.pick(item, "Id", "CreatorId", "Creator", "CreateTime", "Deleted", "UnitId", "UnitName", "DeptId",
                    "DeptRealId", "DeptRealName", "Code", "QrCode", "WasteId", "WasteName", "LinkName", "Weight", "CheckWeight",
                    "CheckWeightReadying", "OperatorId", "Operator", "BoxId", "StorageId", "StorageName", "BoxBatch",
                    "BindingLinkId", "Color");
            o.addProperty("LinkId", String.valueOf((int) num(item, "LinkId")));
            o.addProperty("PackType", boxes ? "1" : "0");
            o.addProperty("CheckWeightStatus", (int) num(item, "CheckWeightStatus"));
            if (boxes) {
                o.addProperty("BagNum", String.valueOf((int) num(item, "BagNum")));
            }
            out.add(o);
        }
        return ok(out);
    }

    // ---- storages on the map ----

    /**
     * The storages the caller sees (its unit's and those of the units under it) with their coordinates and the weight
     * stored there now: the effective weight of the bags not in a box and the boxes at link 3 in that storage.
     */
    private static JsonObject storagesData(Backend.Call c) {
        Set<String> units = new HashSet<>();
        String unitId = str(c.user, "UnitId");
        units.add(unitId);
        for (JsonObject unit : c.store.all("Units", "ParentId", unitId)) {
            units.add(str(unit, "Id"));
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject storage : c.store.table("Storages")) {
            if (!units.contains(str(storage, "UnitId"))) {
                continue;
            }
            double weight = 0;
            for (JsonObject bag : c.store.all("Bags", "StorageId", str(storage, "Id"))) {
                if (!StorageApi.voided(bag) && empty(str(bag, "BoxId")) && (int) num(bag, "LinkId") == 3) {
                    weight += StorageApi.weight(bag);
                }
            }
            for (JsonObject box : c.store.all("Boxes", "StorageId", str(storage, "Id"))) {
                if (!StorageApi.voided(box) && (int) num(box, "LinkId") == 3) {
                    weight += StorageApi.weight(box);
                }
            }
            JsonObject o = Store.pick(storage, "Id", "Name", "UnitId", "Address", "Lat", "Lng");
            o.addProperty("Weight", Store.round(weight));
            out.add(o);
        }
        return ok(out);
    }

    // ---- collection routes ----

    /** The unit's departments that are on no route, each with the weight of its bags waiting at link 1. */
    private static JsonObject noRouteDepartments(Backend.Call c) {
        String unitId = !empty(c.query("UnitId")) ? c.query("UnitId") : str(c.user, "UnitId");
        Set<String> routed = new HashSet<>();
        for (JsonObject route : c.store.table("Routes")) {
            JsonElement ids = route.get("DepartmentIds");
            if (ids != null && ids.isJsonArray()) {
                for (JsonElement id : ids.getAsJsonArray()) {
                    routed.add(id.getAsString());
                }
            }
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject dept : c.store.all("Departments", "UnitId", unitId)) {
            if (routed.contains(str(dept, "Id"))) {
                continue;
            }
            double weight = 0;
            for (JsonObject bag : c.store.all("Bags", "DeptId", str(dept, "Id"))) {
                if (!StorageApi.voided(bag) && (int) num(bag, "LinkId") == 1) {
                    weight += StorageApi.weight(bag);
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("DepartmentId", str(dept, "Id"));
            o.addProperty("DepartmentName", str(dept, "RealName"));
            o.addProperty("Weight", Store.round(weight));
            out.add(o);
        }
        return ok(out);
    }

    /**
     * The user's (Search CreatorId, else the caller's) collection batches whose start lies in the Search CreateTime
     * window (More / Less), newest first: {Id, Batch, StartTime, EndTime, Weight}.
     */
    private static JsonObject routeHistory(Backend.Call c) {
        String userId = str(c.user, "Id");
        String from = null;
        String to = null;
        JsonElement search = c.body.get("Search");
        if (search != null && search.isJsonArray()) {
            for (JsonElement e : search.getAsJsonArray()) {
                JsonObject cond = e.getAsJsonObject();
                String field = str(cond, "Condition");
                String op = String.valueOf(str(cond, "Operation"));
                String keyword = str(cond, "Keyword");
                if (empty(keyword)) {
                    continue;
                }
                if ("CreatorId".equalsIgnoreCase(field) || "UserId".equalsIgnoreCase(field)) {
                    userId = keyword;
                } else if ("CreateTime".equalsIgnoreCase(field) || "StartTime".equalsIgnoreCase(field)) {
                    if (op.startsWith("More")) {
                        from = bound(keyword, false);
                    } else if (op.startsWith("Less")) {
                        to = bound(keyword, true);
                    }
                }
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<String, List<JsonObject>> e : batches(c.store, userId).entrySet()) {
            List<JsonObject> stops = e.getValue();
            String start = str(stops.get(0), "ArriveTime");
            if (!within(start, from, to)) {
                continue;
            }
            double weight = 0;
            for (JsonObject stop : stops) {
                weight += num(stop, "Weight");
            }
            JsonObject o = new JsonObject();
            o.addProperty("Id", e.getKey());
            o.addProperty("Batch", e.getKey());
            o.addProperty("StartTime", start);
            o.addProperty("EndTime", str(stops.get(stops.size() - 1), "ArriveTime"));
            o.addProperty("CreateTime", start);
            o.addProperty("Weight", Store.round(weight));
            rows.add(o);
        }
        rows.sort(newestFirst("StartTime"));
        return Backend.list(Query.page(rows, c.body), rows.size());
    }

    /** The stops of one batch of the user, in the order they were reached: {DepartmentName, Weight, ArriveTime, PlaceType}. */
    private static JsonObject routeDetails(Backend.Call c) {
        String userId = !empty(c.query("UserId")) ? c.query("UserId") : str(c.user, "Id");
        List<JsonObject> stops = batches(c.store, userId).get(String.valueOf(c.query("Batch")));
        JsonObject d = new JsonObject();
        JsonArray dtos = new JsonArray();
        if (stops != null) {
            for (JsonObject stop : stops) {
                JsonObject o = Store.pick(stop, "DepartmentId", "DepartmentName", "ArriveTime");
                o.addProperty("Weight", Store.round(num(stop, "Weight")));
                o.addProperty("PlaceType", 1);
                dtos.add(o);
            }
        }
        d.add("DepartmentDTOs", dtos);
        return ok(d);
    }

    /**
     * The user's collection batches, one per day (Batch = yyyyMMdd), each the list of its stops in order. A stop is a
     * department reached: the bags the user collected there in a row (link-2 trace rows of bags whose collector is the
     * user, voided bags left out), or an arrival with no waste (NoWasteArrivals, weight 0).
     */
    private static Map<String, List<JsonObject>> batches(Store s, String userId) {
        // the latest link-2 trace row of each bag
        Map<String, JsonObject> collected = new LinkedHashMap<>();
        for (JsonObject t : s.table("Traces")) {
            if ((int) num(t, "LinkId") == 2 && !empty(str(t, "BagId"))) {
                collected.put(str(t, "BagId"), t);
            }
        }
        List<JsonObject> events = new ArrayList<>();
        for (JsonObject t : collected.values()) {
            JsonObject bag = s.find("Bags", "Id", str(t, "BagId"));
            if (bag == null || StorageApi.voided(bag)) {
                continue;
            }
            String collector = !empty(str(bag, "CollectorID")) ? str(bag, "CollectorID") : str(t, "OperatorId");
            if (userId == null || !userId.equals(collector)) {
                continue;
            }
            events.add(event(str(t, "Id"), str(bag, "DeptId"), str(bag, "DeptRealName"), str(t, "CreateTime"), StorageApi.weight(bag)));
        }
        for (JsonObject a : s.all("NoWasteArrivals", "UserId", userId)) {
            events.add(event(str(a, "Id"), str(a, "DeptId"), str(a, "DeptRealName"), str(a, "ArriveTime"), num(a, "Weight")));
        }
        // ids grow with time, so they order the rows of one second
        events.sort(Comparator.comparing((JsonObject e) -> String.valueOf(str(e, "ArriveTime")))
                .thenComparing(e -> String.valueOf(str(e, "Id"))));
        Map<String, List<JsonObject>> out = new LinkedHashMap<>();
        Map<String, JsonObject> last = new HashMap<>();
        for (JsonObject e : events) {
            String time = String.valueOf(str(e, "ArriveTime"));
            String batch = time.length() >= 10 ? time.substring(0, 10).replace("-", "") : time;
            List<JsonObject> stops = out.computeIfAbsent(batch, k -> new ArrayList<>());
            JsonObject stop = last.get(batch);
            if (stop != null && String.valueOf(str(stop, "DepartmentId")).equals(str(e, "DepartmentId"))) {
                stop.addProperty("Weight", num(stop, "Weight") + num(e, "Weight"));
            } else {
                stops.add(e);
                last.put(batch, e);
            }
        }
        return out;
    }

    private static JsonObject event(String id, String deptId, String deptName, String time, double weight) {
        JsonObject o = new JsonObject();
        o.addProperty("Id", id);
        o.addProperty("DepartmentId", deptId);
        o.addProperty("DepartmentName", deptName);
        o.addProperty("ArriveTime", time);
        o.addProperty("Weight", weight);
        return o;
    }

    // ---- helpers ----

    /**
     * A filter time the app sends (yyyy-MM-dd[ HH:mm[:ss[.SSS]]]) as yyyy-MM-dd HH:mm:ss, the missing parts taken as
     * the start (or, for an end bound, the end) of that day or minute; null for none.
     */
    private static String bound(String time, boolean end) {
        if (empty(time)) {
            return null;
        }
        String t = time.trim();
        if (t.length() > 19) {
            t = t.substring(0, 19);
        }
        String fill = end ? "0000-00-00 23:59:59" : "0000-00-00 00:00:00";
        return t.length() >= fill.length() ? t : t + fill.substring(t.length());
    }

    /** Whether a stored time (yyyy-MM-dd HH:mm:ss.000) lies between the bounds, both included. */
    private static boolean within(String time, String from, String to) {
        if (time == null) {
            return from == null && to == null;
        }
        String t = time.length() > 19 ? time.substring(0, 19) : time;
        return (from == null || t.compareTo(from) >= 0) && (to == null || t.compareTo(to) <= 0);
    }

    private static Comparator<JsonObject> newestFirst(String field) {
        Comparator<JsonObject> c = Comparator.comparing(r -> String.valueOf(str(r, field)));
        return c.thenComparing(r -> String.valueOf(str(r, "Id"))).reversed();
    }

}
