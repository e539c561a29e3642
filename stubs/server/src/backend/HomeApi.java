/* Part of the backend stand-in: unit switches, the home menu per role, the collector's route and the app version. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static backend.Backend.fail;
import static backend.Backend.ok;
import static backend.Store.str;

final class HomeApi {

    static void register(Backend b) {
        b.route("/Sys_Function_Config/sys_function_config/GetUnitConfig", HomeApi::unitConfig);
        b.route("/Sys_Menu/sys_menu/GetMenuListByApp", HomeApi::menus);
        b.route("/Wsd_Collection_Route/wsd_collection_route/GetUserCollectionRoute", HomeApi::route);
        b.openRoute("/api/PackageUpdates2/GetNewURLBySystemID", HomeApi::version);
    }

    /** The unit's switches; a unit without a row gets a default one. */
    private static JsonObject unitConfig(Backend.Call c) {
        String unitId = c.query("unitId");
        JsonObject row = c.store.find("UnitConfigs", "UnitId", unitId);
        if (row == null) {
            if (c.store.find("Units", "Id", unitId) == null) {
                return fail("机构不存在");
            }
            row = c.store.find("UnitConfigs", "UnitId", "1001").deepCopy();
            row.addProperty("UnitId", unitId);
            row.addProperty("Id", "C" + unitId);
            c.store.table("UnitConfigs").add(row);
        }
        return ok(row);
    }

    /** The menus granted to the role, in their order. */
    private static JsonObject menus(Backend.Call c) {
        List<JsonObject> rows = new ArrayList<>(c.store.all("Menus", "RoleId", c.str("RoleId")));
        rows.sort(Comparator.comparingDouble(m -> Store.num(m, "Sort")));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : rows) {
            out.add(Store.pick(m, "Name", "Color", "Type"));
        }
        return ok(out);
    }

    /** The user's route: its departments in order, with the weight the user collected there today. */
    static JsonObject route(Backend.Call c) {
        JsonObject route = c.store.find("Routes", "UserId", c.query("userId"));
        JsonObject data = new JsonObject();
        if (route == null) {
            data.add("DepartmentDTOs", null);
            return ok(data);
        }
        String today = Store.now().substring(0, 10);
        JsonArray dtos = new JsonArray();
        for (com.google.gson.JsonElement id : route.getAsJsonArray("DepartmentIds")) {
            JsonObject dept = c.store.find("Departments", "Id", id.getAsString());
            double weight = 0;
            for (JsonObject bag : c.store.all("Bags", "DeptId", id.getAsString())) {
                String collected = str(bag, "CollectTime");
                if (collected != null && collected.startsWith(today) && !"3".equals(str(bag, "AbnormalId"))
                        && c.query("userId").equals(str(bag, "CollectorID"))) {
                    weight += Store.num(bag, "Weight");
                }
            }
            JsonObject dto = new JsonObject();
            dto.addProperty("DepartmentId", id.getAsString());
            dto.addProperty("DepartmentName", str(dept, "RealName"));
            dto.addProperty("Weight", weight);
            dtos.add(dto);
        }
        data.add("DepartmentDTOs", dtos);
        return ok(data);
    }

    /** Flat {Url, Describe, Version}, no envelope: the update host's own format. */
    private static JsonObject version(Backend.Call c) {
        JsonObject v = c.store.find("AppVersions", "SystemID", c.query("systemID"));
        JsonObject o = new JsonObject();
        o.addProperty("Url", str(v, "Url"));
        o.addProperty("Describe", str(v, "Describe"));
        o.addProperty("Version", v == null ? "0" : str(v, "Version"));
        return o;
    }
}
