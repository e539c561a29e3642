/* Part of the backend stand-in: moving bags and boxes along the links and writing their trace rows. */
package backend;

import com.google.gson.JsonObject;

import static backend.Store.str;

public final class Chain {

    /** Link ids: 1 produced, 2 collected, 3 stored in, 4 stored out, 5 boxed. */
    public static final String[] LINK_NAMES = {"", "产出", "收集", "入库", "出库", "箱袋绑定"};

    private Chain() {
    }

    public static String linkName(int linkId) {
        return linkId > 0 && linkId < LINK_NAMES.length ? LINK_NAMES[linkId] : "";
    }

    /** Sets a bag's or box's link and appends its trace row, done by user (the caller's token). */
    public static JsonObject move(Store s, JsonObject item, int linkId, JsonObject user) {
        item.addProperty("LinkId", linkId);
        item.addProperty("LinkName", linkName(linkId));
        item.addProperty("UpdateTime", Store.now());
        return trace(s, item, linkId, user);
    }

    /** A trace row for a bag or box at a link. */
    public static JsonObject trace(Store s, JsonObject item, int linkId, JsonObject user) {
        JsonObject t = new JsonObject();
        t.addProperty("Id", s.newId());
        t.addProperty("Code", str(item, "Code"));
        boolean box = str(item, "Code") != null && str(item, "Code").startsWith("X");
        t.addProperty(box ? "BoxId" : "BagId", str(item, "Id"));
        t.addProperty("BoxCode", box ? str(item, "Code") : null);
        t.addProperty("LinkId", linkId);
        t.addProperty("LinkName", linkName(linkId));
        t.addProperty("Weight", Store.num(item, "Weight"));
        t.addProperty("CheckWeight", Store.num(item, "CheckWeight"));
        t.addProperty("UnitId", str(item, "UnitId"));
        t.addProperty("UnitName", str(item, "UnitName"));
        t.addProperty("DeptId", str(item, "DeptId"));
        t.addProperty("DeptRealName", str(item, "DeptRealName"));
        t.addProperty("WasteId", str(item, "WasteId"));
        t.addProperty("WasteName", str(item, "WasteName"));
        t.addProperty("StorageName", str(item, "StorageName"));
        t.addProperty("CreatorId", str(user, "Id"));
        t.addProperty("Creator", str(user, "Name"));
        t.addProperty("OperatorId", str(user, "Id"));
        t.addProperty("Operator", str(user, "Name"));
        t.addProperty("IsAbnormal", false);
        t.addProperty("CreateTime", Store.now());
        s.table("Traces").add(t);
        return t;
    }

    /**
     * A new bag at link 1 (produced) with its trace row. code null: a generated 18-digit code. The row holds the
     * fields every list, QR lookup and statistic reads (PascalCase, as the app's beans name them).
     */
    public static JsonObject newBag(Store s, JsonObject user, String code, String deptId, String wasteId, double weight) {
        JsonObject dept = s.find("Departments", "Id", deptId);
        JsonObject unit = s.find("Units", "Id", dept != null ? str(dept, "UnitId") : str(user, "UnitId"));
        JsonObject waste = s.find("WasteTypes", "Id", wasteId);
        JsonObject bag = new JsonObject();
        String id = s.newId();
        bag.addProperty("Id", id);
        bag.addProperty("Code", code != null ? code : id.substring(1));
        bag.addProperty("QrCode", code != null ? code : id.substring(1));
        bag.addProperty("PackType", 0);
        bag.addProperty("UnitId", str(unit, "Id"));
        bag.addProperty("UnitName", str(unit, "Name"));
        bag.addProperty("DeptId", deptId);
        bag.addProperty("DeptName", str(dept, "Name"));
        bag.addProperty("DeptRealName", str(dept, "RealName"));
        bag.addProperty("DeptRealId", str(dept, "RealId"));
        bag.addProperty("WasteId", wasteId);
        bag.addProperty("WasteName", str(waste, "Name"));
        bag.addProperty("Color", str(waste, "Color"));
        bag.addProperty("Weight", weight);
        bag.addProperty("CheckWeight", 0);
        bag.addProperty("CheckWeightStatus", 0);
        bag.addProperty("BoxId", (String) null);
        bag.addProperty("AbnormalId", 0);
        bag.addProperty("CreatorId", str(user, "Id"));
        bag.addProperty("Creator", str(user, "Name"));
        bag.addProperty("CreateTime", Store.now());
        s.table("Bags").add(bag);
        move(s, bag, 1, user);
        return bag;
    }
}
