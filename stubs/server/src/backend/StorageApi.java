/* Part of the backend stand-in: storages, storage in (link 3) and out (link 4), boxes (link 5) and exception reports. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static backend.Backend.fail;
import static backend.Backend.ok;
import static backend.Store.str;

final class StorageApi {

    static void register(Backend b) {
        b.route("/Sys_Storage/sys_storage/GetDataList", StorageApi::storages);
        b.route("/Sys_Alarm_Config/sys_alarm_config/GetDataList", StorageApi::alarmConfigs);
        b.route("/Sys_Unit_Waste/sys_unit_waste/GetUnitWasteChoice", StorageApi::wasteChoice);
        b.route("/Wsd_Bag/wsd_bag/GetDataList", StorageApi::bags);
        b.route("/Wsd_Box/wsd_box/GetDataList", StorageApi::boxes);
        b.route("/Wsd_Bag/wsd_bag/UpdateInStorageDataBbage", StorageApi::storeIn);
        b.route("/Wsd_Bag/wsd_bag/UpdateOutStorageDataBbage", StorageApi::storeOut);
        b.route("/Wsd_Bag/wsd_bag/GetOutboundInfo", StorageApi::outboundInfo);
        b.route("/Wsd_Box/wsd_box/UpdateCheckWeightTask", StorageApi::boxCheckWeight);
        b.route("/Wsd_Bag/wsd_bag/UpdateCheckWeightTask", StorageApi::bagCheckWeight);
        b.route("/Wsd_Bag/wsd_bag/UpdateWeight", StorageApi::bagWeight);
        b.route("/Sys_Device/sys_device/GetDeviceDataByCode", StorageApi::deviceByCode);
        b.route("/Sys_Abnormal/sys_abnormal/GetDataList", StorageApi::abnormalTypes);
        b.route("/Wsd_Link/wsd_link/GetLinkDataList", StorageApi::links);
        b.route("/Wsd_Link/wsd_link/GetDataListNoPara", StorageApi::links);
        b.route("/Wsd_Alarm_Abnormal/wsd_alarm_abnormal/SaveData", StorageApi::saveAbnormal);
        b.route("/Wsd_Alarm_Abnormal/wsd_alarm_abnormal/UpdateAbnormalData", StorageApi::updateAbnormal);
    }

    // ---- dictionaries ----

    /** The storage places matching the filter (the app asks for its unit's). */
    private static JsonObject storages(Backend.Call c) {
        return plainList(c.store.table("Storages"), c.body);
    }

    /** The alarm settings matching the filter (UnitId, TypeId); an empty list is a valid answer. */
    private static JsonObject alarmConfigs(Backend.Call c) {
        return plainList(c.store.table("AlarmConfigs"), c.body);
    }

    /** The exception types, for the exception screen. */
    private static JsonObject abnormalTypes(Backend.Call c) {
        return plainList(c.store.table("AbnormalTypes"), c.body);
    }

    private static JsonObject plainList(List<JsonObject> table, JsonObject body) {
        List<JsonObject> rows = Query.filter(table, body);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : Query.page(rows, body)) {
            out.add(row.deepCopy());
        }
        return Backend.list(out, rows.size());
    }

    /** The links a bag or box can be at, with text ids as the exception screen reads them. */
    private static JsonObject links(Backend.Call c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject link : c.store.table("Links")) {
            JsonObject o = new JsonObject();
            o.addProperty("Id", str(link, "Id"));
            o.addProperty("Name", str(link, "Name"));
            out.add(o);
        }
        return Backend.list(out, out.size());
    }

    /** The unit's waste types and which of them go out by default (all of them), with the unit's IsOutByType switch. */
    private static JsonObject wasteChoice(Backend.Call c) {
        String unitId = c.query("unitId");
        if (c.store.find("Units", "Id", unitId) == null) {
            return fail("机构不存在");
        }
        JsonObject config = c.store.find("UnitConfigs", "UnitId", unitId);
        JsonArray unitData = new JsonArray();
        JsonArray choice = new JsonArray();
        for (JsonObject uw : c.store.all("UnitWastes", "UnitId", unitId)) {
            JsonObject waste = c.store.find("WasteTypes", "Id", str(uw, "WasteId"));
            JsonObject o = new JsonObject();
            o.addProperty("WasteId", str(uw, "WasteId"));
            o.addProperty("WasteName", str(waste, "Name"));
            o.addProperty("WasteColor", str(waste, "Color"));
            unitData.add(o);
            choice.add(str(uw, "WasteId"));
        }
        JsonObject d = new JsonObject();
        d.addProperty("IsOutByType", config != null && "true".equals(str(config, "IsOutByType")));
        d.addProperty("UnitId", unitId);
        d.add("UnitData", unitData);
        d.add("ChoiceData", choice);
        return ok(d);
    }

    /** A device by its iBeacon code, with the storage it stands for (StandardType 2). */
    private static JsonObject deviceByCode(Backend.Call c) {
        String code = c.query("code");
        JsonObject device = Store.empty(code) ? null : c.store.find("Devices", "Code", code);
        if (device == null) {
            return fail("设备不存在");
        }
        JsonObject d = device.deepCopy();
        d.addProperty("StandardType", (int) Store.num(device, "StandardType"));
        JsonObject storage = c.store.find("Storages", "Id", str(device, "StandardId"));
        if (storage != null) {
            d.addProperty("StandardName", str(storage, "Name"));
        }
        return ok(d);
    }

    // ---- bag and box lists ----

    /** Effective weight: the re-check weight when there is one, else the weight. */
    static double weight(JsonObject item) {
        double check = Store.num(item, "CheckWeight");
        return check > 0 ? check : Store.num(item, "Weight");
    }

    static boolean voided(JsonObject item) {
        return "3".equals(str(item, "AbnormalId"));
    }

    /** Box codes start with "X". */
    static boolean isBox(JsonObject item) {
        String code = str(item, "Code");
        return code != null && code.startsWith("X");
    }

    static boolean boxed(JsonObject bag) {
        return !Store.empty(str(bag, "BoxId"));
    }

    /** The bags of a box, voided ones left out. */
    static List<JsonObject> bagsOf(Store s, String boxId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject bag : s.all("Bags", "BoxId", boxId)) {
            if (!voided(bag)) {
                out.add(bag);
            }
        }
        return out;
    }

    /** A bag collected by the user: its operator or collector at link 2, as on the bag or on its link-2 trace row. */
    static boolean collectedBy(Store s, JsonObject bag, String userId) {
        if (userId.equals(str(bag, "OperatorId")) || userId.equals(str(bag, "CollectorID"))) {
            return true;
        }
        for (JsonObject t : s.all("Traces", "BagId", str(bag, "Id"))) {
            if ("2".equals(str(t, "LinkId")) && userId.equals(str(t, "OperatorId"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * The generic bag or box filter. Voided rows never show. A CreatorId condition on bags means the
     * maker or, for collected bags, the collector (storage-in passes the collector's id).
     */
    private static List<JsonObject> filter(Store s, String table, JsonObject body) {
        JsonObject rest = body.deepCopy();
        List<String> creators = new ArrayList<>();
        JsonElement search = body.get("Search");
        if ("Bags".equals(table) && search != null && search.isJsonArray()) {
            JsonArray kept = new JsonArray();
            for (JsonElement e : search.getAsJsonArray()) {
                JsonObject cond = e.getAsJsonObject();
                if ("CreatorId".equalsIgnoreCase(str(cond, "Condition")) && !Store.empty(str(cond, "Keyword"))) {
                    creators.add(str(cond, "Keyword"));
                } else {
                    kept.add(cond);
                }
            }
            rest.add("Search", kept);
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : Query.filter(s.table(table), rest)) {
            if (voided(row)) {
                continue;
            }
            boolean keep = true;
            for (String id : creators) {
                if (!id.equals(str(row, "CreatorId")) && !("2".equals(str(row, "LinkId")) && collectedBy(s, row, id))) {
                    keep = false;
                }
            }
            if (keep) {
                out.add(row);
            }
        }
        return out;
    }

    private static int toInt(JsonObject row, String field) {
        return (int) Store.num(row, field);
    }

    /** A bag as the lists show it: numeric AbnormalId and CheckWeightStatus, and its QR type. */
    static JsonObject bagView(JsonObject bag) {
        JsonObject o = bag.deepCopy();
        o.addProperty("AbnormalId", toInt(bag, "AbnormalId"));
        o.addProperty("CheckWeightStatus", toInt(bag, "CheckWeightStatus"));
        o.addProperty("QrCodeType", "QRCODE_MW_007");
        return o;
    }

    /** A box as the lists show it, with TotalBagWeight = the effective weights of its bags. */
    static JsonObject boxView(Store s, JsonObject box) {
        JsonObject o = box.deepCopy();
        List<JsonObject> bags = bagsOf(s, str(box, "Id"));
        double total = 0;
        for (JsonObject bag : bags) {
            total += weight(bag);
        }
        o.addProperty("TotalBagWeight", total);
        o.addProperty("LinkId", toInt(box, "LinkId"));
        o.addProperty("CheckWeightStatus", toInt(box, "CheckWeightStatus"));
        o.addProperty("AbnormalId", toInt(box, "AbnormalId"));
        if (!box.has("BagNum")) {
            o.addProperty("BagNum", bags.size());
        }
        o.addProperty("QrCodeType", "QRCODE_MW_008");
        return o;
    }

    /** Wsd_Bag GetDataList: filtered, sorted, paged bags with Total and SumVal (effective weight). */
    private static JsonObject bags(Backend.Call c) {
        List<JsonObject> rows = filter(c.store, "Bags", c.body);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject bag : Query.page(rows, c.body)) {
            out.add(bagView(bag));
        }
        return withSum(Backend.list(out, rows.size()), rows);
    }

    /** Wsd_Box GetDataList: the same for boxes, each with its TotalBagWeight. */
    private static JsonObject boxes(Backend.Call c) {
        List<JsonObject> rows = filter(c.store, "Boxes", c.body);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject box : Query.page(rows, c.body)) {
            out.add(boxView(c.store, box));
        }
        return withSum(Backend.list(out, rows.size()), rows);
    }

    private static JsonObject withSum(JsonObject reply, List<JsonObject> rows) {
        double sum = 0;
        for (JsonObject row : rows) {
            sum += weight(row);
        }
        reply.addProperty("SumVal", Math.round(sum * 1000) / 1000.0);
        return reply;
    }

    /** The bags waiting at link 3 in a storage (StagingId), paged: {count, weight, weight_page, wsd_bag[]}. */
    private static JsonObject outboundInfo(Backend.Call c) {
        String stagingId = c.str("StagingId");
        String code = c.str("Code");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject bag : c.store.table("Bags")) {
            if (voided(bag) || !"3".equals(str(bag, "LinkId"))) {
                continue;
            }
            if (Store.empty(stagingId) ? !String.valueOf(str(c.user, "UnitId")).equals(str(bag, "UnitId"))
                    : !stagingId.equals(str(bag, "StorageId"))) {
                continue;
            }
            if (!Store.empty(code) && !code.equals(str(bag, "Code"))) {
                continue;
            }
            rows.add(bag);
        }
        JsonObject paging = new JsonObject();
        paging.addProperty("SortField", "UpdateTime");
        paging.addProperty("SortType", "desc");
        paging.addProperty("PageIndex", Store.num(c.body, "PageIndex"));
        paging.addProperty("PageRows", Store.num(c.body, "PageRows"));
        double total = 0;
        for (JsonObject bag : rows) {
            total += weight(bag);
        }
        double pageWeight = 0;
        JsonArray page = new JsonArray();
        for (JsonObject bag : Query.page(rows, paging)) {
            pageWeight += weight(bag);
            JsonObject o = Store.pick(bag, "Id", "CreatorId", "Creator", "CreateTime", "Code", "UnitId", "LinkId", "LinkName",
                    "Operator", "OperatorId", "CheckWeight", "QrCode", "Color", "Weight");
            o.addProperty("Deleted", false);
            o.addProperty("StagingId", str(bag, "StorageId"));
            o.addProperty("StagingName", str(bag, "StorageName"));
            o.addProperty("WasteTypeId", str(bag, "WasteId"));
            o.addProperty("WasteTypeName", str(bag, "WasteName"));
            o.addProperty("QrCodeType", "QRCODE_MW_007");
            page.add(o);
        }
        JsonObject d = new JsonObject();
        d.addProperty("count", rows.size());
        d.addProperty("weight", Math.round(total * 1000) / 1000.0);
        d.addProperty("weight_page", Math.round(pageWeight * 1000) / 1000.0);
        d.add("wsd_bag", page);
        return ok(d);
    }

    // ---- storage in and out ----

    /**
     * Storage in: the listed bags (or boxes with DataType 2) or every link-2 bag of InStorageCollectorID go to
     * link 3 in StorageID; a box takes its bags along. With FormInfo a type-2 form is made; its id is the Data.
     */
    private static JsonObject storeIn(Backend.Call c) {
        Store s = c.store;
        JsonObject storage = s.find("Storages", "Id", c.str("StorageID"));
        if (storage == null) {
            return fail("请选择入库地点");
        }
        boolean boxes = "2".equals(c.str("DataType"));
        List<JsonObject> items = new ArrayList<>();
        if (!Store.empty(c.str("Ids"))) {
            for (String id : c.str("Ids").split(",")) {
                JsonObject item = s.find(boxes ? "Boxes" : "Bags", "Id", id.trim());
                if (item == null || voided(item)) {
                    return fail("医废信息不存在：" + id.trim());
                }
                if (!(boxes ? "5" : "2").equals(str(item, "LinkId"))) {
                    return fail(str(item, "Code") + " 当前环节不可入库");
                }
                items.add(item);
            }
        } else if (!Store.empty(c.str("InStorageCollectorID"))) {
            String collector = c.str("InStorageCollectorID");
            for (JsonObject bag : s.table("Bags")) {
                if (!voided(bag) && !boxed(bag) && "2".equals(str(bag, "LinkId")) && collectedBy(s, bag, collector)) {
                    items.add(bag);
                }
            }
        }
        if (items.isEmpty()) {
            return fail("没有可入库的医废");
        }
        for (JsonObject item : items) {
            place(c, item, 3, storage);
            if (boxes) {
                for (JsonObject bag : bagsOf(s, str(item, "Id"))) {
                    place(c, bag, 3, storage);
                }
            }
        }
        return ok(form(c, items, 2, storage));
    }

    /**
     * Storage out: the listed bags (or boxes with DataType 2), or every link-3 item of StorageID with the
     * OutStorageWasteId types, go to link 4; a box takes its bags along. With FormInfo a type-3 form is made.
     */
    private static JsonObject storeOut(Backend.Call c) {
        Store s = c.store;
        JsonObject storage = s.find("Storages", "Id", c.str("StorageID"));
        if (storage == null) {
            return fail("请选择出库地点");
        }
        boolean boxes = "2".equals(c.str("DataType"));
        List<JsonObject> items = new ArrayList<>();
        if (!Store.empty(c.str("Ids"))) {
            for (String id : c.str("Ids").split(",")) {
                JsonObject item = s.find(boxes ? "Boxes" : "Bags", "Id", id.trim());
                if (item == null || voided(item)) {
                    return fail("医废信息不存在：" + id.trim());
                }
                String link = str(item, "LinkId");
                if (!("3".equals(link) || boxes && "5".equals(link))) {
                    return fail(str(item, "Code") + " 当前环节不可出库");
                }
                items.add(item);
            }
        } else if (c.str("OutStorageWasteId") != null) {
            String wasteIds = c.str("OutStorageWasteId");
            List<String> types = new ArrayList<>();
            for (String w : wasteIds.split(",")) {
                if (!w.trim().isEmpty()) {
                    types.add(w.trim());
                }
            }
            for (String table : new String[]{"Boxes", "Bags"}) {
                for (JsonObject item : s.table(table)) {
                    if (voided(item) || !"3".equals(str(item, "LinkId")) || !str(storage, "Id").equals(str(item, "StorageId"))) {
                        continue;
                    }
                    if ("Bags".equals(table) && boxed(item) || !types.isEmpty() && !types.contains(str(item, "WasteId"))) {
                        continue;
                    }
                    items.add(item);
                }
            }
        }
        if (items.isEmpty()) {
            return fail("没有可出库的医废");
        }
        for (JsonObject item : items) {
            boolean box = isBox(item);
            place(c, item, 4, storage);
            if (box) {
                for (JsonObject bag : bagsOf(s, str(item, "Id"))) {
                    place(c, bag, 4, storage);
                }
            }
        }
        return ok(form(c, items, 3, storage));
    }

    /** Puts a bag or box at a link in the storage, done by the request's Operator (else the caller). */
    private static void place(Backend.Call c, JsonObject item, int linkId, JsonObject storage) {
        String operatorId = c.str("OperatorId");
        String operator = c.str("Operator");
        item.addProperty("StorageId", str(storage, "Id"));
        item.addProperty("StorageName", str(storage, "Name"));
        if (!Store.empty(operatorId)) {
            item.addProperty("OperatorId", operatorId);
            item.addProperty("Operator", operator);
        }
        JsonObject t = Chain.move(c.store, item, linkId, c.user);
        t.addProperty("StorageId", str(storage, "Id"));
        if (!Store.empty(operatorId)) {
            t.addProperty("OperatorId", operatorId);
            t.addProperty("Operator", operator);
        }
    }

    /**
     * The handover form for FormInfo (none: ""), made as Wsd_Form SaveData makes one: one detail row per moved item
     * (PackType "1" for a box) with its effective weight. The hand-over user is the request's Operator; the creator
     * is the caller.
     */
    private static String form(Backend.Call c, List<JsonObject> items, int formType, JsonObject storage) {
        JsonElement e = c.body.get("FormInfo");
        if (e == null || !e.isJsonObject()) {
            return "";
        }
        JsonObject main = e.getAsJsonObject().deepCopy();
        if (Store.num(main, "FormType") <= 0) {
            main.addProperty("FormType", formType);
        }
        if (Store.empty(str(main, "StorageId"))) {
            main.addProperty("StorageId", str(storage, "Id"));
            main.addProperty("StorageName", str(storage, "Name"));
        }
        main.addProperty("HandUserId", c.str("OperatorId"));
        main.addProperty("HandUserName", c.str("Operator"));
        List<JsonObject> details = new ArrayList<>();
        for (JsonObject item : items) {
            JsonObject d = new JsonObject();
            d.addProperty("Bbid", str(item, "Id"));
            d.addProperty("WasteId", str(item, "WasteId"));
            d.addProperty("WasteName", str(item, "WasteName"));
            d.addProperty("PackType", isBox(item) ? "1" : "0");
            d.addProperty("Weight", weight(item));
            details.add(d);
        }
        return str(GatherApi.newForm(c.store, c.user, main, details), "Id");
    }

    // ---- re-weighing ----

    /** A box's re-check: CheckWeight and CheckWeightStatus (1 within tolerance, 2 deviation). */
    private static JsonObject boxCheckWeight(Backend.Call c) {
        JsonObject box = c.store.find("Boxes", "Id", c.str("Id"));
        if (box == null || voided(box)) {
            return fail("医废箱不存在");
        }
        box.addProperty("CheckWeight", Store.num(c.body, "CheckWeight"));
        box.addProperty("CheckWeightStatus", (int) Store.num(c.body, "CheckWeightStatus"));
        box.addProperty("UpdateTime", Store.now());
        return ok(null);
    }

    /** A bag's re-check: CheckWeight and CheckWeightStatus. */
    private static JsonObject bagCheckWeight(Backend.Call c) {
        JsonObject bag = c.store.find("Bags", "Id", c.str("Id"));
        if (bag == null || voided(bag)) {
            return fail("医废袋不存在");
        }
        bag.addProperty("CheckWeight", Store.num(c.body, "CheckWeight"));
        bag.addProperty("CheckWeightStatus", (int) Store.num(c.body, "CheckWeightStatus"));
        bag.addProperty("UpdateTime", Store.now());
        return ok(null);
    }

    /** A bag's weight corrected after re-weighing. */
    private static JsonObject bagWeight(Backend.Call c) {
        JsonObject bag = c.store.find("Bags", "Id", c.str("Id"));
        if (bag == null || voided(bag)) {
            return fail("医废袋不存在");
        }
        bag.addProperty("Weight", Store.num(c.body, "Weight"));
        bag.addProperty("UpdateTime", Store.now());
        return ok(null);
    }

    // ---- exception reports ----

    /** The bag or box an exception report names (by id, else by code). */
    private static JsonObject item(Store s, String id, String code) {
        for (String table : new String[]{"Bags", "Boxes"}) {
            JsonObject row = s.find(table, "Id", id);
            if (row == null && !Store.empty(code)) {
                row = QrApi.find(s, table, code);
            }
            if (row != null) {
                return row;
            }
        }
        return null;
    }

    /**
     * Marks a bag or box with the exception type. A new report (or a changed type) also writes a trace row with
     * IsAbnormal, at the link the report names (else the item's own link).
     */
    private static void mark(Backend.Call c, JsonObject item, String abnormalId, String abnormalName, int linkId, boolean report) {
        boolean changed = !String.valueOf(abnormalId).equals(str(item, "AbnormalId"));
        item.addProperty("AbnormalId", abnormalId);
        item.addProperty("AbnormalName", abnormalName);
        item.addProperty("UpdateTime", Store.now());
        if (report || changed) {
            JsonObject t = Chain.trace(c.store, item, linkId > 0 ? linkId : toInt(item, "LinkId"), c.user);
            t.addProperty("IsAbnormal", true);
            t.addProperty("AbnormalId", abnormalId);
            t.addProperty("AbnormalName", abnormalName);
        }
    }

    private static String abnormalName(Store s, String abnormalId, String sent) {
        return Store.empty(sent) ? str(s.find("AbnormalTypes", "Id", abnormalId), "Name") : sent;
    }

    /**
     * An exception report (ExceptionActivity: BagBoxId, Code, WasteId, WasteName, AlarmAbnormalId, AlarmAbnormalName,
     * LinkId, LinkName, Weight, Remark, ImgUrl, ...): kept in Abnormals as sent, with its id, time and reporter; the bag
     * or box gets the type as AbnormalId/AbnormalName and a trace row with IsAbnormal.
     */
    private static JsonObject saveAbnormal(Backend.Call c) {
        JsonObject item = item(c.store, first(c, "BagBoxId", "Id"), c.str("Code"));
        if (item == null) {
            return fail("医废信息不存在");
        }
        String abnormalId = c.str("AlarmAbnormalId");
        if (Store.empty(abnormalId) || c.store.find("AbnormalTypes", "Id", abnormalId) == null) {
            return fail("请选择异常类型");
        }
        JsonObject report = c.body.deepCopy();
        report.addProperty("Id", c.store.newId());
        report.addProperty("BagBoxId", str(item, "Id"));
        report.addProperty("Code", str(item, "Code"));
        report.addProperty("AlarmAbnormalId", abnormalId);
        report.addProperty("AlarmAbnormalName", abnormalName(c.store, abnormalId, c.str("AlarmAbnormalName")));
        report.addProperty("CreatorId", str(c.user, "Id"));
        report.addProperty("Creator", str(c.user, "Name"));
        report.addProperty("UnitId", str(item, "UnitId"));
        report.addProperty("CreateTime", Store.now());
        c.store.table("Abnormals").add(report);
        mark(c, item, abnormalId, str(report, "AlarmAbnormalName"), toInt(report, "LinkId"), true);
        return ok(null);
    }

    /**
     * The step after a report: the bag or box takes the (possibly changed) exception type; its latest report takes the
     * type and the weight sent. The bag's own weights are changed by UpdateWeight / UpdateCheckWeightTask.
     */
    private static JsonObject updateAbnormal(Backend.Call c) {
        JsonObject item = item(c.store, c.str("BagBoxId"), null);
        if (item == null) {
            return fail("医废信息不存在");
        }
        String abnormalId = c.str("AlarmAbnormalId");
        if (Store.empty(abnormalId) || c.store.find("AbnormalTypes", "Id", abnormalId) == null) {
            return fail("请选择异常类型");
        }
        String name = abnormalName(c.store, abnormalId, c.str("AlarmAbnormalName"));
        List<JsonObject> reports = c.store.all("Abnormals", "BagBoxId", str(item, "Id"));
        if (!reports.isEmpty()) {
            JsonObject report = reports.get(reports.size() - 1);
            report.addProperty("AlarmAbnormalId", abnormalId);
            report.addProperty("AlarmAbnormalName", name);
            if (c.str("Weight") != null) {
                report.addProperty("Weight", Store.num(c.body, "Weight"));
            }
            report.addProperty("UpdateTime", Store.now());
        }
        mark(c, item, abnormalId, name, 0, false);
        return ok(null);
    }

    /** The first of the named body fields that has a value. */
    private static String first(Backend.Call c, String... names) {
        for (String n : names) {
            String v = c.str(n);
            if (!Store.empty(v)) {
                return v;
            }
        }
        return null;
    }
}
