/* Part of the backend stand-in: production: waste types, bags at link 1, labels and the OCR stand-in. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static backend.Backend.fail;
import static backend.Backend.ok;
import static backend.Backend.okMsg;
import static backend.Store.empty;
import static backend.Store.num;
import static backend.Store.str;

final class ProductApi {

    static void register(Backend b) {
        b.route("/sys_unit_waste/sys_unit_waste/GetUnitWasteList", ProductApi::unitWastes);
        b.route("/Sys_Waste_Type/sys_waste_type/GetWasteTypeSubs", ProductApi::wasteTypeSubs);
        b.route("/Sys_Waste_Type/sys_waste_type/GetDataList", ProductApi::wasteTypes);
        b.route("/Wsd_Bag/wsd_bag/SaveDataUnWeight", ProductApi::saveUnWeighed);
        b.route("/Wsd_Bag/wsd_bag/AddBag", ProductApi::addBag);
        b.route("/Wsd_Bag/wsd_bag/SaveData", ProductApi::saveBag);
        b.route("/Wsd_Bag/wsd_bag/GetTheData", ProductApi::bag);
        b.route("/Wsd_Trace/wsd_trace/SaveData", ProductApi::saveTrace);
        b.route("/Wsd_Bag/wsd_bag/DeleteData", ProductApi::voidBags);
        b.route("/Wsd_Box/wsd_box/SaveData", ProductApi::newBox);
        b.route("/Wsd_Box/wsd_box/GetTheData", ProductApi::box);
        b.route("/Wsd_Bag/wsd_bag/BindingBox", ProductApi::bindBox);
        b.openRoute("/baidu/oauth/2.0/token", ProductApi::ocrToken);
        b.openRoute("/baidu/rest/2.0/ocr/v1/meter", ProductApi::ocrMeter);
    }

    /** {Id, Name, Color} of one waste type. */
    private static JsonObject wasteType(JsonObject waste) {
        return Store.pick(waste, "Id", "Name", "Color");
    }

    /** The waste types enabled for the unit (UnitWastes), with their colours. */
    private static JsonObject unitWastes(Backend.Call c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : c.store.all("UnitWastes", "UnitId", c.query("unitId"))) {
            JsonObject waste = c.store.find("WasteTypes", "Id", str(row, "WasteId"));
            if (waste != null) {
                out.add(wasteType(waste));
            }
        }
        return ok(out);
    }

    /** The waste type with its sub-categories. */
    private static JsonObject wasteTypeSubs(Backend.Call c) {
        JsonObject waste = c.store.find("WasteTypes", "Id", c.query("wasteId"));
        if (waste == null) {
            return fail("医废类型不存在");
        }
        JsonObject d = new JsonObject();
        d.addProperty("WasteId", str(waste, "Id"));
        d.addProperty("WasteName", str(waste, "Name"));
        d.addProperty("Color", str(waste, "Color"));
        JsonArray subs = new JsonArray();
        JsonElement seeded = waste.get("Subs");
        if (seeded != null && seeded.isJsonArray()) {
            for (JsonElement e : seeded.getAsJsonArray()) {
                subs.add(Store.pick(e.getAsJsonObject(), "Id", "WasteId", "SubName"));
            }
        }
        d.add("WasteTypeSubs", subs);
        return ok(d);
    }

    /** The waste-type dictionary; narrowed to a unit's enabled types when "id" is a unit that has some. */
    private static JsonObject wasteTypes(Backend.Call c) {
        List<String> enabled = new ArrayList<>();
        for (JsonObject row : c.store.all("UnitWastes", "UnitId", c.str("id"))) {
            enabled.add(str(row, "WasteId"));
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject waste : c.store.table("WasteTypes")) {
            if (enabled.isEmpty() || enabled.contains(str(waste, "Id"))) {
                rows.add(wasteType(waste));
            }
        }
        List<JsonObject> matched = Query.filter(rows, c.body);
        return Backend.list(Query.page(matched, c.body), matched.size());
    }

    /** A bag at link 1 from a pre-printed label, unweighed, with its sub-category counts. Msg = the bag id. */
    private static JsonObject saveUnWeighed(Backend.Call c) {
        String code = QrApi.code(c.str("Code"));
        JsonObject label = c.store.find("Labels", "Code", code);
        if (label == null) {
            return fail("标签不存在");
        }
        if (QrApi.find(c.store, "Bags", code) != null) {
            return fail("该医废识别码已有产出数据,请勿重复使用！");
        }
        JsonObject bag = Chain.newBag(c.store, c.user, code, c.str("DeptId"), c.str("WasteId"), 0);
        bag.addProperty("CollectorID", c.str("CollectorID"));
        bag.addProperty("CollectorName", c.str("CollectorName"));
        JsonObject waste = c.store.find("WasteTypes", "Id", str(bag, "WasteId"));
        JsonArray subs = new JsonArray();
        int count = 0;
        JsonElement sent = field(c.body, "WasteSubs");
        if (sent != null && sent.isJsonArray()) {
            for (JsonElement e : sent.getAsJsonArray()) {
                JsonObject s = e.getAsJsonObject();
                JsonObject sub = new JsonObject();
                sub.addProperty("WasteSubId", str(s, "WasteSubId"));
                sub.addProperty("SubName", subName(waste, str(s, "WasteSubId")));
                sub.addProperty("WasteCount", (int) num(s, "WasteCount"));
                subs.add(sub);
                count += (int) num(s, "WasteCount");
            }
        }
        bag.add("WasteSubs", subs);
        bag.addProperty("waste_count", count);
        label.addProperty("BagId", str(bag, "Id"));
        return okMsg(str(bag, "Id"), null);
    }

    private static String subName(JsonObject waste, String subId) {
        JsonElement subs = waste == null ? null : waste.get("Subs");
        if (subs != null && subs.isJsonArray()) {
            for (JsonElement e : subs.getAsJsonArray()) {
                if (String.valueOf(subId).equals(str(e.getAsJsonObject(), "Id"))) {
                    return str(e.getAsJsonObject(), "SubName");
                }
            }
        }
        return null;
    }

    /** A weighed bag at link 1 under the id the app generated (a resent id gets the same bag). Msg = the bag id. */
    private static JsonObject addBag(Backend.Call c) {
        String id = c.str("Id");
        if (!empty(id) && c.store.find("Bags", "Id", id) != null) {
            return okMsg(id, null);
        }
        JsonObject bag = Chain.newBag(c.store, c.user, null, c.str("DeptId"), c.str("WasteId"), num(c.body, "Weight"));
        keepId(c.store, bag, id);
        bag.addProperty("CollectorID", c.str("CollectorID"));
        bag.addProperty("CollectorName", c.str("CollectorName"));
        bag.addProperty("Idx", true);
        return okMsg(str(bag, "Id"), null);
    }

    /** Gives a new bag (and its trace rows) the id the app generated, when it sent one. */
    private static void keepId(Store store, JsonObject bag, String id) {
        if (!empty(id)) {
            String made = str(bag, "Id");
            bag.addProperty("Id", id);
            for (JsonObject t : store.all("Traces", "BagId", made)) {
                t.addProperty("BagId", id);
            }
        }
    }

    /**
     * A weighed bag at link 1 under the scanned label code (Code) and the id the app generated (a resent id gets
     * the same bag); a code another bag already uses is refused. Msg = the bag id.
     */
    private static JsonObject saveBag(Backend.Call c) {
        String id = c.str("Id");
        if (!empty(id) && c.store.find("Bags", "Id", id) != null) {
            return okMsg(id, null);
        }
        String code = empty(c.str("Code")) ? null : QrApi.code(c.str("Code"));
        if (code != null && QrApi.find(c.store, "Bags", code) != null) {
            return fail("该医废识别码已有产出数据,请勿重复使用！");
        }
        JsonObject bag = Chain.newBag(c.store, c.user, code, c.str("DeptId"), c.str("WasteId"), num(c.body, "Weight"));
        keepId(c.store, bag, id);
        bag.addProperty("CollectorID", c.str("CollectorID"));
        bag.addProperty("CollectorName", c.str("CollectorName"));
        bag.addProperty("Idx", true);
        JsonObject label = code == null ? null : c.store.find("Labels", "Code", code);
        if (label != null) {
            label.addProperty("BagId", str(bag, "Id"));
        }
        return okMsg(str(bag, "Id"), null);
    }

    /** The bag by Id (or the first of Ids), with the int fields as numbers the app's bean can read. */
    private static JsonObject bag(Backend.Call c) {
        List<String> ids = ids(c);
        JsonObject bag = ids.isEmpty() ? null : c.store.find("Bags", "Id", ids.get(0));
        if (bag == null) {
            return fail("医废袋不存在");
        }
        JsonObject d = bag.deepCopy();
        d.remove("WasteSubs");
        for (String f : new String[]{"LinkId", "CheckWeight", "CheckWeightStatus", "AbnormalId", "waste_count"}) {
            d.addProperty(f, Math.round(num(bag, f)));
        }
        d.addProperty("Weight", num(bag, "Weight"));
        return ok(d);
    }

    /** Id, or Ids (a JSON array), from the body, in any letter case. */
    private static List<String> ids(Backend.Call c) {
        List<String> out = new ArrayList<>();
        JsonElement many = field(c.body, "Ids");
        if (many != null && many.isJsonArray()) {
            for (JsonElement e : many.getAsJsonArray()) {
                if (!e.isJsonNull()) {
                    out.add(e.getAsString());
                }
            }
        }
        String one = c.str("Id");
        if (!empty(one) && !out.contains(one)) {
            out.add(0, one);
        }
        return out;
    }

    private static JsonElement field(JsonObject o, String name) {
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (e.getKey().equalsIgnoreCase(name)) {
                return e.getValue();
            }
        }
        return null;
    }

    /**
     * A trace row for the bag or box with this Code at LinkId (its current link when none is sent). A link the
     * item already has a row for (the row Chain wrote when the bag was made) is not written twice. Msg is not
     * numeric: the app reads a numeric Msg as a new bag id.
     */
    private static JsonObject saveTrace(Backend.Call c) {
        String code = c.str("Code");
        JsonObject item = empty(code) ? null : QrApi.find(c.store, "Bags", code);
        if (item == null && !empty(code)) {
            item = QrApi.find(c.store, "Boxes", code);
        }
        if (item == null) {
            return fail("识别码不存在");
        }
        int link = (int) num(c.body, "LinkId");
        if (link == 0) {
            link = (int) num(item, "LinkId");
        }
        String idField = code.startsWith("X") ? "BoxId" : "BagId";
        for (JsonObject t : c.store.all("Traces", "Code", code)) {
            if (num(t, "LinkId") == link && str(item, "Id").equals(str(t, idField))) {
                return okMsg("保存成功", null);
            }
        }
        Chain.trace(c.store, item, link, c.user);
        return okMsg("保存成功", null);
    }

    /** Voids the listed bags (AbnormalId 3, hidden from every list); only bags still at link 1 or 2. */
    private static JsonObject voidBags(Backend.Call c) {
        List<JsonObject> bags = new ArrayList<>();
        for (String id : ids(c)) {
            JsonObject bag = c.store.find("Bags", "Id", id);
            if (bag == null || "3".equals(str(bag, "AbnormalId"))) {
                return fail("医废袋不存在");
            }
            int link = (int) num(bag, "LinkId");
            if (link > 2) {
                return fail("只有产出或收集环节的医废袋可以作废");
            }
            bags.add(bag);
        }
        if (bags.isEmpty()) {
            return fail("医废袋不存在");
        }
        for (JsonObject bag : bags) {
            bag.addProperty("AbnormalId", 3);
            bag.addProperty("AbnormalName", "作废");
            bag.addProperty("UpdateTime", Store.now());
            bag.addProperty("OperatorId", str(c.user, "Id"));
            bag.addProperty("Operator", str(c.user, "Name"));
        }
        return okMsg("作废成功", null);
    }

    /** A new empty box (link 0) with an "X..." code, for the sent unit, department and waste type. Msg = the box id. */
    private static JsonObject newBox(Backend.Call c) {
        String id = c.store.newId();
        String unitId = empty(c.str("UnitId")) ? str(c.user, "UnitId") : c.str("UnitId");
        JsonObject unit = c.store.find("Units", "Id", unitId);
        JsonObject waste = c.store.find("WasteTypes", "Id", c.str("WasteId"));
        JsonObject box = new JsonObject();
        box.addProperty("Id", id);
        box.addProperty("Code", "X" + id.substring(1));
        box.addProperty("QrCode", "X" + id.substring(1));
        box.addProperty("PackType", 1);
        box.addProperty("UnitId", unitId);
        box.addProperty("UnitName", str(unit, "Name"));
        box.addProperty("DeptId", c.str("DeptId"));
        box.addProperty("DeptRealName", c.str("DeptRealName"));
        box.addProperty("WasteId", waste == null ? "" : str(waste, "Id"));
        box.addProperty("WasteName", waste == null ? "" : str(waste, "Name"));
        box.addProperty("Color", waste == null ? "" : str(waste, "Color"));
        box.addProperty("LinkId", 0);
        box.addProperty("LinkName", "");
        box.addProperty("BagNum", 0);
        box.addProperty("Weight", 0);
        box.addProperty("CheckWeight", 0);
        box.addProperty("CheckWeightStatus", 0);
        box.addProperty("StorageId", "");
        box.addProperty("StorageName", "");
        box.addProperty("BoxBatch", "");
        box.addProperty("BindingLinkId", "");
        box.addProperty("AbnormalId", 0);
        box.addProperty("Deleted", "0");
        box.addProperty("CreateType", (int) num(c.body, "CreateType"));
        box.addProperty("CreatorId", str(c.user, "Id"));
        box.addProperty("Creator", str(c.user, "Name"));
        box.addProperty("CreateTime", Store.now());
        box.addProperty("UpdateTime", Store.now());
        c.store.table("Boxes").add(box);
        return okMsg(id, null);
    }

    /** The box by Id, with its QR code, bag count and weight. */
    private static JsonObject box(Backend.Call c) {
        JsonObject box = c.store.find("Boxes", "Id", c.str("Id"));
        if (box == null) {
            return fail("医废箱不存在");
        }
        JsonObject d = box.deepCopy();
        d.addProperty("QrCodeType", "QRCODE_MW_008");
        return ok(d);
    }

    /**
     * Packs the bags into the box: the box must be new or already packing (link 0 or 5); each bag must be
     * unboxed, of the box's waste type, and at the unit's binding link (BindingPlace "0": collected, link 2;
     * "1": stored in, link 3). Bags and box go to link 5 with their trace rows; the box counts the bags and
     * their weight (the checked weight where there is one).
     */
    private static JsonObject bindBox(Backend.Call c) {
        JsonObject box = c.store.find("Boxes", "Id", c.str("BoxId"));
        if (box == null || "3".equals(str(box, "AbnormalId"))) {
            return fail("医废箱不存在");
        }
        int boxLink = (int) num(box, "LinkId");
        if (boxLink != 0 && boxLink != 5) {
            return fail("此医废箱不属于当前箱袋绑定环节!");
        }
        JsonObject config = c.store.find("UnitConfigs", "UnitId", str(box, "UnitId"));
        int bagLink = "1".equals(str(config, "BindingPlace")) ? 3 : 2;
        String wasteId = str(box, "WasteId");
        List<JsonObject> bags = new ArrayList<>();
        String sent = c.str("BagIds");
        for (String id : sent == null ? new String[0] : sent.split(",")) {
            if (id.trim().isEmpty()) {
                continue;
            }
            JsonObject bag = c.store.find("Bags", "Id", id.trim());
            if (bag == null || "3".equals(str(bag, "AbnormalId"))) {
                return fail("医废袋不存在");
            }
            if (!empty(str(bag, "BoxId"))) {
                return fail("医废袋" + str(bag, "Code") + "已装箱");
            }
            if (empty(wasteId)) {
                wasteId = str(bag, "WasteId");
            }
            if (!wasteId.equals(str(bag, "WasteId"))) {
                return fail("医废袋" + str(bag, "Code") + "与医废箱的医废类型不一致");
            }
            if ((int) num(bag, "LinkId") != bagLink) {
                return fail("此医废袋不属于当前箱袋绑定环节!");
            }
            if (!bags.contains(bag)) {
                bags.add(bag);
            }
        }
        if (bags.isEmpty()) {
            return fail("请先添加医废袋!");
        }
        String batch = c.store.newId();
        double weight = 0;
        for (JsonObject bag : bags) {
            bag.addProperty("BoxId", str(box, "Id"));
            bag.addProperty("BoxBatch", batch);
            JsonObject t = Chain.move(c.store, bag, 5, c.user);
            t.addProperty("BoxId", str(box, "Id"));
            t.addProperty("BoxCode", str(box, "Code"));
            weight += num(bag, "CheckWeight") > 0 ? num(bag, "CheckWeight") : num(bag, "Weight");
        }
        if (empty(str(box, "WasteId"))) {
            JsonObject waste = c.store.find("WasteTypes", "Id", wasteId);
            box.addProperty("WasteId", wasteId);
            box.addProperty("WasteName", str(waste, "Name"));
            box.addProperty("Color", str(waste, "Color"));
        }
        box.addProperty("BagNum", (int) num(box, "BagNum") + bags.size());
        box.addProperty("Weight", Math.round((num(box, "Weight") + weight) * 1000) / 1000.0);
        box.addProperty("BoxBatch", batch);
        box.addProperty("BindingLinkId", String.valueOf(bagLink));
        if (!empty(c.str("StorageId"))) {
            box.addProperty("StorageId", c.str("StorageId"));
            box.addProperty("StorageName", c.str("StorageName"));
        }
        box.addProperty("OperatorId", str(c.user, "Id"));
        box.addProperty("Operator", str(c.user, "Name"));
        Chain.move(c.store, box, 5, c.user);
        return okMsg("绑定成功", null);
    }

    /** Stand-in for the OCR service's token call: a fresh access token, as the service answers it. */
    private static JsonObject ocrToken(Backend.Call c) {
        // Every call gets a new random token, whatever client id and secret are sent; the real
        // OAuth token endpoint refuses unknown client credentials instead of issuing a token.
        JsonObject o = new JsonObject();
        o.addProperty("access_token", UUID.randomUUID().toString().replace("-", ""));
        o.addProperty("expires_in", 2592000);
        o.addProperty("scope", "public");
        return o;
    }

    /** Stand-in for the meter reader: it reads no image, so it answers as the service does when it finds no number. */
    private static JsonObject ocrMeter(Backend.Call c) {
        JsonObject o = new JsonObject();
        o.addProperty("log_id", System.currentTimeMillis());
        o.addProperty("words_result_num", 0);
        o.add("words_result", new JsonArray());
        return o;
    }
}
