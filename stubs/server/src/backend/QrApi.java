/* Part of the backend stand-in: resolving a scanned QR code to a person, department, storage, device, bag or box. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static backend.Backend.fail;
import static backend.Backend.ok;
import static backend.Store.str;

final class QrApi {

    static void register(Backend b) {
        b.route("/Sys_User/sys_user/Qr_Code_Info", QrApi::info);
        b.route("/Sys_User/Sys_User/Qr_Code_TieInfo", QrApi::tieInfo);
    }

    /** A scanned text may be a bare code or a whole traceback URL ending in ...=CODE. */
    static String code(String qrStr) {
        if (qrStr == null) {
            return "";
        }
        String s = qrStr.trim();
        return s.substring(s.lastIndexOf('=') + 1);
    }

    private static JsonObject info(Backend.Call c) {
        JsonObject d = resolve(c.store, code(c.str("QrStr")));
        return d == null ? fail("二维码不存在") : ok(d);
    }

    /** The flat projection the app reads, with its QrCodeType; null for an unknown code. */
    static JsonObject resolve(Store s, String code) {
        if (code.isEmpty()) {
            return null;
        }
        JsonObject user = s.find("Users", "QrCode", code);
        if (user != null) {
            JsonObject unit = s.find("Units", "Id", str(user, "UnitId"));
            JsonObject d = Store.pick(user, "Id", "Name", "RoleId", "UnitId");
            // as at login: the id the person acts under
            d.addProperty("CreatorId", str(user, "Id"));
            d.addProperty("BoxId", str(s.find("Roles", "Id", str(user, "RoleId")), "Name"));
            d.addProperty("UnitName", str(unit, "Name"));
            d.addProperty("QrCodeType", "QRCODE_MW_001");
            return d;
        }
        JsonObject dept = s.find("Departments", "QrCode", code);
        if (dept != null) {
            JsonObject d = Store.pick(dept, "Id", "Name", "RealName", "RealId", "UnitId");
            d.addProperty("UnitName", str(s.find("Units", "Id", str(dept, "UnitId")), "Name"));
            d.addProperty("QrCodeType", "QRCODE_MW_006");
            return d;
        }
        JsonObject storage = s.find("Storages", "QrCode", code);
        if (storage != null) {
            JsonObject d = Store.pick(storage, "Id", "Name", "UnitId", "QrCodeType");
            return d;
        }
        JsonObject device = s.find("Devices", "QrCode", code);
        if (device != null) {
            JsonObject d = Store.pick(device, "Id", "Name", "Mac", "TypeId", "UnitId", "QrCodeType");
            if (device.has("StandardId")) {
                // a storage room's beacon stands for its storage
                d.addProperty("Id", str(device, "StandardId"));
                d.addProperty("Name", str(device, "StandardName"));
            }
            return d;
        }
        JsonObject bag = find(s, "Bags", code);
        if (bag != null) {
            JsonObject d = bag.deepCopy();
            d.addProperty("QrCodeType", "QRCODE_MW_007");
            return d;
        }
        JsonObject box = find(s, "Boxes", code);
        if (box != null) {
            JsonObject d = box.deepCopy();
            d.addProperty("QrCodeType", "QRCODE_MW_008");
            JsonArray bags = new JsonArray();
            for (JsonObject b : s.all("Bags", "BoxId", str(box, "Id"))) {
                if (!"3".equals(str(b, "AbnormalId"))) {
                    bags.add(b.deepCopy());
                }
            }
            d.add("Bags", bags);
            return d;
        }
        return null;
    }

    /** A bag or box by its code or its QR code, voided ones left out. */
    static JsonObject find(Store s, String table, String code) {
        for (JsonObject row : s.table(table)) {
            if ((code.equals(str(row, "Code")) || code.equals(str(row, "QrCode"))) && !"3".equals(str(row, "AbnormalId"))) {
                return row;
            }
        }
        return null;
    }

    /** A pre-printed label: the bag already using it, or the waste type it was printed for. */
    private static JsonObject tieInfo(Backend.Call c) {
        String code = code(c.str("QrStr"));
        JsonObject label = c.store.find("Labels", "Code", code);
        if (label == null) {
            return fail("标签不存在");
        }
        JsonObject waste = c.store.find("WasteTypes", "Id", str(label, "WasteId"));
        JsonObject bag = find(c.store, "Bags", code);
        JsonObject d = new JsonObject();
        d.addProperty("BagId", bag == null ? "" : str(bag, "Id"));
        d.addProperty("WasteId", str(label, "WasteId"));
        d.addProperty("WasteName", str(waste, "Name"));
        d.addProperty("Code", code);
        return ok(d);
    }
}
