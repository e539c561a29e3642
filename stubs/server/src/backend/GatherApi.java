/* Part of the backend stand-in: collection (link 2), handover forms and uploaded files. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Backend.fail;
import static backend.Backend.ok;
import static backend.Backend.okMsg;
import static backend.Store.empty;
import static backend.Store.num;
import static backend.Store.str;

final class GatherApi {

    static void register(Backend b) {
        b.route("/Wsd_Trace/wsd_trace/CollectionInfoByQrCode", GatherApi::collectionInfo);
        b.route("/Wsd_Trace/wsd_trace/BatchSaveData", GatherApi::batchSave);
        b.route("/Wsd_Trace/wsd_trace/UpdateDataAsyncIdx", GatherApi::asyncIdx);
        b.route("/Wsd_Bag/wsd_bag/UpdateCollectionStatus", GatherApi::collectionStatus);
        b.route("/Wsd_Bag/wsd_bag/DataBbageStatistics", GatherApi::statistics);
        b.route("/Wsd_Bag/wsd_bag/DeleteBag", GatherApi::deleteBag);
        b.route("/Wsd_Bag/wsd_bag/GetOutBagDataList", GatherApi::outBagList);
        b.route("/Wsd_Bag/wsd_bag/SaveDepartmentNoWasteArrive", GatherApi::noWasteArrive);
        b.route("/Wsd_Bag/wsd_bag/UpdateDataBbageTask", GatherApi::bagTask);
        b.route("/Wsd_Form/wsd_form/GetDataList", GatherApi::forms);
        b.route("/Wsd_Form/wsd_form_detail/GetDataList", GatherApi::formDetails);
        b.route("/Wsd_Form/wsd_form/GetSignReuse", GatherApi::signReuse);
        b.route("/Wsd_Form/wsd_form/SaveData", GatherApi::saveForm);
        b.route("/Wsd_Form/wsd_form/GetFormInfo", GatherApi::formInfo);
        b.route("/Base_Manage/Upload/UploadFileByForm", c -> upload(b, c));
    }

    // ---- collection ----

    /**
     * A scanned collection code: a department gives its bags waiting at link 1, a bag itself, a box its bags; a
     * person (or storage, device) comes back as Qr_Code_Info resolves it, with no bags.
     */
    private static JsonObject collectionInfo(Backend.Call c) {
        String code = QrApi.code(c.str("QrCode"));
        JsonObject found = QrApi.resolve(c.store, code);
        if (found == null) {
            return fail("二维码不存在");
        }
        String type = str(found, "QrCodeType");
        List<JsonObject> bags = new ArrayList<>();
        if ("QRCODE_MW_006".equals(type)) {
            for (JsonObject bag : c.store.all("Bags", "DeptId", str(found, "Id"))) {
                if (linkOf(bag) == 1 && !StorageApi.voided(bag)) {
                    bags.add(bag);
                }
            }
            bags.sort(Comparator.comparing(r -> String.valueOf(str(r, "CreateTime"))));
        } else if ("QRCODE_MW_007".equals(type)) {
            bags.add(QrApi.find(c.store, "Bags", code));
        } else if ("QRCODE_MW_008".equals(type)) {
            bags.addAll(StorageApi.bagsOf(c.store, str(QrApi.find(c.store, "Boxes", code), "Id")));
        }
        JsonObject d = found;
        if (d.has("AbnormalId")) {
            d.addProperty("AbnormalId", (int) num(d, "AbnormalId"));
        }
        if (d.has("LinkId")) {
            d.addProperty("LinkId", linkOf(d));
        }
        JsonArray list = new JsonArray();
        for (JsonObject bag : bags) {
            JsonObject row = bagData(bag);
            row.addProperty("Idx", flag(bag, "Idx"));
            row.addProperty("BandageCode", str(bag, "BandageCode") != null ? str(bag, "BandageCode") : str(bag, "Code"));
            row.addProperty("QrCodeType", "QRCODE_MW_007");
            list.add(row);
        }
        d.add("Bags", list);
        return ok(d);
    }

    /**
     * Batch trace rows. A JSON array of bag rows moves each bag (by Id, else Code) to the row's LinkId with the row's
     * operator, collector and weights; a {codes|ids, linkid, CheckWeight, CreatorId} body moves the listed bags.
     */
    private static JsonObject batchSave(Backend.Call c) {
        JsonElement array = c.body.get("List");
        List<JsonObject> rows = new ArrayList<>();
        if (array != null && array.isJsonArray()) {
            for (JsonElement e : array.getAsJsonArray()) {
                rows.add(e.getAsJsonObject());
            }
        } else {
            String keys = !empty(c.str("codes")) ? c.str("codes") : c.str("ids");
            for (JsonObject item : items(c.store, keys)) {
                JsonObject row = new JsonObject();
                row.addProperty("Id", str(item, "Id"));
                row.addProperty("LinkId", c.str("linkid"));
                row.addProperty("CheckWeight", c.str("CheckWeight"));
                row.addProperty("OperatorId", c.str("CreatorId"));
                rows.add(row);
            }
        }
        if (rows.isEmpty()) {
            return fail("请添加医废信息");
        }
        List<JsonObject> targets = new ArrayList<>();
        List<String> conflicts = new ArrayList<>();
        for (JsonObject row : rows) {
            List<JsonObject> found = items(c.store, str(row, "Id"));
            if (found.isEmpty()) {
                found = items(c.store, str(row, "Code"));
            }
            JsonObject item = found.isEmpty() ? null : found.get(0);
            int link = (int) num(row, "LinkId");
            if (item == null || StorageApi.voided(item) || rank(linkOf(item)) > rank(link)) {
                conflicts.add(item == null ? String.valueOf(str(row, "Code")) : str(item, "Code"));
            }
            targets.add(item);
        }
        if (!conflicts.isEmpty()) {
            return conflict(conflicts);
        }
        JsonObject last = null;
        for (int i = 0; i < rows.size(); i++) {
            JsonObject row = rows.get(i);
            JsonObject item = targets.get(i);
            if (num(row, "CheckWeight") > 0) {
                item.addProperty("CheckWeight", num(row, "CheckWeight"));
                if (!empty(str(row, "CheckWeightStatus"))) {
                    item.addProperty("CheckWeightStatus", (int) num(row, "CheckWeightStatus"));
                }
            }
            if (num(row, "Weight") > 0 && num(item, "Weight") == 0) {
                item.addProperty("Weight", num(row, "Weight"));
            }
            int link = (int) num(row, "LinkId");
            if (linkOf(item) != link) {
                move(c, item, link, str(row, "OperatorId"), str(row, "Operator"), str(row, "CollectorID"), str(row, "CollectorName"),
                        str(row, "StorageId"), str(row, "StorageName"));
            }
            last = item;
        }
        return ok(savaData(last));
    }

    /** Marks the bags (or boxes) of the listed codes as having their outer label printed (Idx). */
    private static JsonObject asyncIdx(Backend.Call c) {
        List<JsonObject> found = items(c.store, c.str("codes"));
        if (found.isEmpty()) {
            return fail("医废信息不存在");
        }
        for (JsonObject item : found) {
            item.addProperty("Idx", true);
            item.addProperty("UpdateTime", Store.now());
        }
        return ok(savaData(found.get(0)));
    }

    /**
     * Keeps the collection state of the listed bags (Ids) so it is not lost with the screen (避免数据丢失): the sent
     * CollectionStatus (the collection screen sends 2 for the bags left uncollected this time).
     */
    private static JsonObject collectionStatus(Backend.Call c) {
        List<JsonObject> found = items(c.store, c.str("Ids"));
        if (found.isEmpty()) {
            return fail("医废信息不存在");
        }
        for (JsonObject item : found) {
            item.addProperty("CollectionStatus", (int) num(c.body, "CollectionStatus"));
            item.addProperty("UpdateTime", Store.now());
        }
        return okMsg("操作成功", null);
    }

    /**
     * A printable summary of the bags of the given codes, or of a form's details (Id): the unit, its parent unit,
     * count, total weight and one line per waste type.
     */
    private static JsonObject statistics(Backend.Call c) {
        List<JsonObject> lines = new ArrayList<>();
        String unitId = str(c.user, "UnitId");
        if (!empty(c.str("codes"))) {
            for (JsonObject item : items(c.store, c.str("codes"))) {
                JsonObject line = new JsonObject();
                line.addProperty("WasteName", str(item, "WasteName"));
                line.addProperty("Weight", StorageApi.weight(item));
                lines.add(line);
                unitId = str(item, "UnitId");
            }
        } else {
            String id = c.str("Id");
            JsonObject form = c.store.find("Forms", "Id", id);
            if (form == null) {
                return fail("交接单不存在");
            }
            lines.addAll(c.store.all("FormDetails", "ParentId", id));
            unitId = str(form, "UnitId");
        }
        JsonObject unit = c.store.find("Units", "Id", unitId);
        JsonObject parent = c.store.find("Units", "Id", str(unit, "ParentId"));
        JsonArray list = new JsonArray();
        double total = 0;
        for (Map.Entry<String, List<JsonObject>> e : byWaste(lines).entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("Waste", e.getKey());
            o.addProperty("Weight", Store.round(sum(e.getValue())));
            o.addProperty("UnitName", str(unit, "Name"));
            o.addProperty("Count", e.getValue().size());
            list.add(o);
            total += sum(e.getValue());
        }
        JsonObject d = new JsonObject();
        d.addProperty("ClinicName", str(unit, "Name"));
        d.addProperty("ParentUnitName", str(parent, "Name"));
        d.addProperty("TotalCount", lines.size());
        d.addProperty("Total", Store.round(total));
        d.add("List", list);
        return ok(d);
    }

    /** Voids one bag (hidden from lists) while it has not gone past collection. */
    private static JsonObject deleteBag(Backend.Call c) {
        JsonObject bag = c.store.find("Bags", "Id", c.str("Id"));
        if (bag == null || StorageApi.voided(bag)) {
            return fail("医废袋不存在");
        }
        if (rank(linkOf(bag)) > rank(2)) {
            return fail("医废袋已" + Chain.linkName(linkOf(bag)) + "，不能删除");
        }
        bag.addProperty("AbnormalId", 3);
        bag.addProperty("AbnormalName", "作废");
        bag.addProperty("UpdateTime", Store.now());
        return okMsg("删除成功", null);
    }

    /** The generic bag query (voided bags left out), with Total and SumVal (effective weight). */
    private static JsonObject outBagList(Backend.Call c) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject bag : Query.filter(c.store.table("Bags"), c.body)) {
            if (!StorageApi.voided(bag)) {
                rows.add(bag);
            }
        }
        double sum = 0;
        for (JsonObject bag : rows) {
            sum += StorageApi.weight(bag);
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject bag : Query.page(rows, c.body)) {
            out.add(bagData(bag));
        }
        JsonObject o = Backend.list(out, rows.size());
        o.addProperty("SumVal", Store.round(sum));
        return o;
    }

    /** The collector reached a department that had nothing to collect: kept as a stop (weight 0) of the route history. */
    private static JsonObject noWasteArrive(Backend.Call c) {
        String deptId = c.str("DeptId");
        JsonObject dept = c.store.find("Departments", "Id", deptId);
        if (dept == null) {
            return fail("科室不存在");
        }
        String userId = first(c.str("CollectorID"), str(c.user, "Id"));
        JsonObject row = new JsonObject();
        row.addProperty("Id", c.store.newId());
        row.addProperty("UserId", userId);
        row.addProperty("UserName", first(c.str("CollectorName"), str(c.store.find("Users", "Id", userId), "Name")));
        row.addProperty("UnitId", first(c.str("UnitId"), str(dept, "UnitId")));
        row.addProperty("DeptId", deptId);
        row.addProperty("DeptRealName", first(c.str("DeptRealName"), str(dept, "RealName")));
        row.addProperty("Weight", 0);
        row.addProperty("ArriveTime", Store.now());
        row.addProperty("CreateTime", Store.now());
        c.store.table("NoWasteArrivals").add(row);
        return okMsg("操作成功", null);
    }

    /**
     * Moves the listed bags or boxes (Ids) to LinkId with the sent operator and collector (and storage for
     * links 3 and 4). A bag that is gone, voided or already at or past that link fails the whole call with ErrorCode 204.
     */
    private static JsonObject bagTask(Backend.Call c) {
        String keys = c.str("Ids");
        int link = (int) num(c.body, "LinkId");
        String[] parts = empty(keys) ? new String[0] : keys.split(",");
        if (parts.length == 0 || link <= 0) {
            return fail("请添加医废信息");
        }
        List<JsonObject> targets = new ArrayList<>();
        List<String> conflicts = new ArrayList<>();
        for (String key : parts) {
            List<JsonObject> found = items(c.store, key);
            JsonObject item = found.isEmpty() ? null : found.get(0);
            if (item == null || StorageApi.voided(item) || rank(linkOf(item)) >= rank(link)) {
                conflicts.add(item == null ? key.trim() : str(item, "Code"));
            } else {
                targets.add(item);
            }
        }
        if (!conflicts.isEmpty()) {
            return conflict(conflicts);
        }
        for (JsonObject item : targets) {
            move(c, item, link, c.str("OperatorId"), c.str("Operator"), c.str("CollectorID"), c.str("CollectorName"),
                    c.str("StorageID"), c.str("StorageName"));
        }
        return ok(savaData(targets.get(targets.size() - 1)));
    }

    /**
     * Sets a bag (or a box and its bags) to a link through Chain.move, the caller as the trace row's creator. The
     * operator is the sent one (the caller when none); reaching link 2 records the collector (the operator when none
     * is sent) and CollectTime; links 3 and 4 take the storage.
     */
    private static void move(Backend.Call c, JsonObject item, int link, String operatorId, String operator,
                             String collectorId, String collectorName, String storageId, String storageName) {
        JsonObject sent = c.store.find("Users", "Id", operatorId);
        String opId = !empty(operatorId) ? operatorId : str(c.user, "Id");
        String opName = !empty(operator) ? operator : str(sent != null ? sent : c.user, "Name");
        item.addProperty("OperatorId", opId);
        item.addProperty("Operator", opName);
        if (link == 2) {
            String id = !empty(collectorId) ? collectorId : opId;
            JsonObject collector = c.store.find("Users", "Id", id);
            item.addProperty("CollectorID", id);
            item.addProperty("CollectorName", first(collectorName, str(collector, "Name"), opName));
            item.addProperty("CollectTime", Store.now());
        }
        if ((link == 3 || link == 4) && !empty(storageId)) {
            item.addProperty("StorageId", storageId);
            item.addProperty("StorageName", storageName);
        }
        JsonObject trace = Chain.move(c.store, item, link, c.user);
        trace.addProperty("OperatorId", opId);
        trace.addProperty("Operator", opName);
        if (StorageApi.isBox(item)) {
            for (JsonObject bag : StorageApi.bagsOf(c.store, str(item, "Id"))) {
                if (linkOf(bag) != link) {
                    move(c, bag, link, operatorId, operator, collectorId, collectorName, storageId, storageName);
                }
            }
        }
    }

    private static JsonObject conflict(List<String> codes) {
        JsonObject f = fail("医废 " + String.join(",", codes) + " 已被处理或已作废，请刷新后重试");
        f.addProperty("ErrorCode", 204);
        return f;
    }

    // ---- forms ----

    /** The generic form query, each form with its per-waste List, its count and weight, and the signature flags. */
    private static JsonObject forms(Backend.Call c) {
        List<JsonObject> rows = Query.filter(c.store.table("Forms"), c.body);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject form : Query.page(rows, c.body)) {
            List<JsonObject> details = c.store.all("FormDetails", "ParentId", str(form, "Id"));
            JsonObject d = Store.pick(form, "Id", "CreateTime", "CreatorId", "Creator", "CreatorRoleId", "Sign0", "Sign1",
                    "UnitId", "UnitName", "DeptId", "DeptRealName", "StorageId", "StorageName", "HandUserId", "HandUserName");
            d.addProperty("Weight", formWeight(form, details));
            d.addProperty("Count", details.size());
            d.addProperty("FormType", String.valueOf((int) num(form, "FormType")));
            d.addProperty("SignType", (int) num(form, "SignType"));
            JsonArray list = new JsonArray();
            for (Map.Entry<String, List<JsonObject>> e : byWaste(details).entrySet()) {
                JsonObject o = new JsonObject();
                o.addProperty("Waste", e.getKey());
                o.addProperty("Weight", Store.round(sum(e.getValue())));
                o.addProperty("Count", e.getValue().size());
                list.add(o);
            }
            d.add("List", list);
            d.addProperty("isBen1", empty(str(form, "Sign0")) ? null : "1");
            d.addProperty("isBen2", empty(str(form, "Sign1")) ? null : "1");
            out.add(d);
        }
        return Backend.list(out, rows.size());
    }

    /** A form's details (ParentId, LinkId) grouped by waste type: {WasteName, Count, Weight}. */
    private static JsonObject formDetails(Backend.Call c) {
        List<JsonObject> rows = Query.filter(c.store.table("FormDetails"), c.body);
        List<JsonObject> out = new ArrayList<>();
        double total = 0;
        for (Map.Entry<String, List<JsonObject>> e : byWaste(rows).entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("Id", str(e.getValue().get(0), "WasteId"));
            o.addProperty("WasteName", e.getKey());
            o.addProperty("Count", e.getValue().size());
            o.addProperty("Weight", Store.round(sum(e.getValue())));
            out.add(o);
            total += sum(e.getValue());
        }
        JsonObject o = Backend.list(Query.page(out, c.body), out.size());
        o.addProperty("SumVal", String.valueOf(Store.round(total)));
        return o;
    }

    /** Whether the unit reuses signatures, with the last signature stored for the creator and for the hand-over user. */
    private static JsonObject signReuse(Backend.Call c) {
        String unitId = !empty(c.str("UnitId")) ? c.str("UnitId") : str(c.user, "UnitId");
        JsonObject config = c.store.find("UnitConfigs", "UnitId", unitId);
        JsonObject d = new JsonObject();
        d.addProperty("IsSignReuse", config != null && "true".equals(str(config, "IsSignReuse")));
        d.addProperty("CreatorSign", str(c.store.find("Signs", "UserId", c.str("CreatorId")), "Url"));
        d.addProperty("HandUserSign", str(c.store.find("Signs", "UserId", c.str("HandUserId")), "Url"));
        return ok(d);
    }

    /**
     * Without FormMain.Id: a new form from FormMain and its FormList details. With an Id: the sent signatures,
     * hand-over user and sign type are written onto that form. Either way each signer's signature is remembered for
     * GetSignReuse (Sign0 the creator's, Sign1 the hand-over user's). The form id is in Msg and Data.
     */
    private static JsonObject saveForm(Backend.Call c) {
        JsonObject main = c.body.has("FormMain") && c.body.get("FormMain").isJsonObject() ? c.body.getAsJsonObject("FormMain") : c.body;
        String id = str(main, "Id");
        JsonObject form;
        if (empty(id)) {
            List<JsonObject> details = new ArrayList<>();
            JsonElement list = c.body.get("FormList");
            if (list != null && list.isJsonArray()) {
                for (JsonElement e : list.getAsJsonArray()) {
                    details.add(e.getAsJsonObject());
                }
            }
            form = newForm(c.store, c.user, main, details);
        } else {
            form = c.store.find("Forms", "Id", id);
            if (form == null) {
                return fail("交接单不存在");
            }
            for (String field : new String[]{"Sign0", "Sign1", "HandUserId", "HandUserName"}) {
                if (str(main, field) != null) {
                    form.addProperty(field, str(main, field));
                }
            }
            if (str(main, "HandUserId") != null && str(main, "HandUserName") == null) {
                form.addProperty("HandUserName", str(c.store.find("Users", "Id", str(main, "HandUserId")), "Name"));
            }
            if (num(main, "SignType") > 0) {
                form.addProperty("SignType", (int) num(main, "SignType"));
            }
            form.addProperty("UpdateTime", Store.now());
        }
        remember(c.store, first(str(main, "CreatorId"), str(form, "CreatorId")), str(main, "Sign0"));
        remember(c.store, first(str(main, "HandUserId"), str(form, "HandUserId")), str(main, "Sign1"));
        return okMsg(str(form, "Id"), str(form, "Id"));
    }

    /**
     * A new handover form (FormType 1 department, 2 storage in, 3 storage out) with its detail rows {Bbid, WasteId,
     * WasteName, PackType, Weight}; the details carry the link their items reached (FormType + 1). The creator is the
     * sent CreatorId or the caller; a missing SignType comes from the unit's ConfirmTypeByDept/In/Out.
     */
    static JsonObject newForm(Store s, JsonObject caller, JsonObject main, List<JsonObject> details) {
        JsonObject creator = s.find("Users", "Id", str(main, "CreatorId"));
        if (creator == null) {
            creator = caller;
        }
        String unitId = first(str(main, "UnitId"), str(creator, "UnitId"));
        JsonObject unit = s.find("Units", "Id", unitId);
        int formType = (int) num(main, "FormType");
        int signType = (int) num(main, "SignType");
        if (signType <= 0) {
            JsonObject config = s.find("UnitConfigs", "UnitId", unitId);
            String key = formType == 2 ? "ConfirmTypeByIn" : formType == 3 ? "ConfirmTypeByOut" : "ConfirmTypeByDept";
            signType = config != null && num(config, key) > 0 ? (int) num(config, key) : 1;
        }
        JsonObject form = new JsonObject();
        String id = s.newId();
        String now = Store.now();
        form.addProperty("Id", id);
        form.addProperty("FormType", formType);
        form.addProperty("SignType", signType);
        form.addProperty("UnitId", unitId);
        form.addProperty("UnitName", first(str(main, "UnitName"), str(unit, "Name")));
        form.addProperty("DeptId", str(main, "DeptId"));
        form.addProperty("DeptRealName", first(str(main, "DeptRealName"), str(s.find("Departments", "Id", str(main, "DeptId")), "RealName")));
        form.addProperty("StorageId", str(main, "StorageId"));
        form.addProperty("StorageName", first(str(main, "StorageName"), str(s.find("Storages", "Id", str(main, "StorageId")), "Name")));
        form.addProperty("CreatorId", str(creator, "Id"));
        form.addProperty("Creator", first(str(main, "Creator"), str(creator, "Name")));
        form.addProperty("CreatorRoleId", first(str(creator, "RoleId"), ""));
        form.addProperty("HandUserId", str(main, "HandUserId"));
        form.addProperty("HandUserName", first(str(main, "HandUserName"), str(s.find("Users", "Id", str(main, "HandUserId")), "Name")));
        form.addProperty("Sign0", str(main, "Sign0"));
        form.addProperty("Sign1", str(main, "Sign1"));
        form.addProperty("Deleted", "0");
        form.addProperty("CreateTime", now);
        double weight = 0;
        for (JsonObject line : details) {
            JsonObject d = new JsonObject();
            d.addProperty("Id", s.newId());
            d.addProperty("ParentId", id);
            d.addProperty("BbId", first(str(line, "Bbid"), str(line, "BbId")));
            d.addProperty("WasteId", str(line, "WasteId"));
            d.addProperty("WasteName", first(str(line, "WasteName"), str(s.find("WasteTypes", "Id", str(line, "WasteId")), "Name")));
            d.addProperty("PackType", first(str(line, "PackType"), "0"));
            d.addProperty("Weight", num(line, "Weight"));
            d.addProperty("LinkId", formType + 1);
            d.addProperty("CreatorId", str(creator, "Id"));
            d.addProperty("Creator", str(form, "Creator"));
            d.addProperty("Deleted", "0");
            d.addProperty("CreateTime", now);
            s.table("FormDetails").add(d);
            weight += num(line, "Weight");
        }
        form.addProperty("Weight", num(main, "Weight") > 0 ? num(main, "Weight") : Store.round(weight));
        s.table("Forms").add(form);
        return form;
    }

    /** The form by formId with its detail rows. */
    private static JsonObject formInfo(Backend.Call c) {
        JsonObject form = c.store.find("Forms", "Id", c.query("formId"));
        if (form == null) {
            return fail("交接单不存在");
        }
        List<JsonObject> details = c.store.all("FormDetails", "ParentId", str(form, "Id"));
        JsonObject d = Store.pick(form, "Id", "CreatorId", "Creator", "CreateTime", "Deleted", "UnitId", "UnitName", "DeptId",
                "DeptRealName", "StorageId", "StorageName", "HandUserId", "HandUserName", "Sign0", "Sign1", "FormType", "SignType");
        d.addProperty("Weight", formWeight(form, details));
        JsonArray list = new JsonArray();
        for (JsonObject line : details) {
            list.add(Store.pick(line, "Id", "CreatorId", "Creator", "CreateTime", "Deleted", "ParentId", "WasteId", "WasteName",
                    "BbId", "PackType", "Weight"));
        }
        d.add("FormDetails", list);
        return ok(d);
    }

    /** Stores an uploaded file (part "file") and answers with the URL this server serves it at. */
    private static JsonObject upload(Backend b, Backend.Call c) {
        if (c.file == null) {
            return fail("请选择上传文件");
        }
        String name = c.store.newId() + ".png";
        c.store.files.put(name, c.file);
        String url = "http://127.0.0.1:" + b.port() + "/files/" + name;
        JsonObject d = new JsonObject();
        d.addProperty("Url", url);
        return ok(d);
    }

    private static void remember(Store s, String userId, String url) {
        if (empty(userId) || empty(url)) {
            return;
        }
        JsonObject row = s.find("Signs", "UserId", userId);
        if (row == null) {
            row = new JsonObject();
            row.addProperty("UserId", userId);
            s.table("Signs").add(row);
        }
        row.addProperty("Url", url);
        row.addProperty("UpdateTime", Store.now());
    }

    // ---- helpers ----

    /** A bag or box row as the list beans read it: int AbnormalId, text LinkId and PackType, Clinic and WasteType names. */
    static JsonObject bagData(JsonObject bag) {
        JsonObject d = bag.deepCopy();
        d.addProperty("AbnormalId", (int) num(bag, "AbnormalId"));
        d.addProperty("LinkId", String.valueOf(linkOf(bag)));
        d.addProperty("PackType", StorageApi.isBox(bag) ? "1" : "0");
        d.addProperty("CheckWeightStatus", (int) num(bag, "CheckWeightStatus"));
        d.addProperty("ClinicId", str(bag, "UnitId"));
        d.addProperty("ClinicName", str(bag, "UnitName"));
        d.addProperty("WasteTypeId", str(bag, "WasteId"));
        d.addProperty("WasteTypeName", str(bag, "WasteName"));
        d.remove("Idx");
        return d;
    }

    /** RespSavaDataBean.Data: one moved bag or box. */
    private static JsonObject savaData(JsonObject item) {
        JsonObject d = Store.pick(item, "Id", "CreateTime", "CreatorId", "Creator", "Code", "Color", "LinkName", "Weight",
                "CheckWeight", "OperatorId", "Operator", "QrCode", "UnitId");
        d.addProperty("LinkId", String.valueOf(linkOf(item)));
        d.addProperty("ClinicId", str(item, "UnitId"));
        d.addProperty("ClinicName", str(item, "UnitName"));
        d.addProperty("WasteTypeId", str(item, "WasteId"));
        d.addProperty("WasteTypeName", str(item, "WasteName"));
        d.addProperty("QrCodeType", StorageApi.isBox(item) ? "QRCODE_MW_008" : "QRCODE_MW_007");
        return d;
    }

    /** A bag or a box by its Id. */
    private static JsonObject item(Store s, String id) {
        JsonObject bag = s.find("Bags", "Id", id);
        return bag != null ? bag : s.find("Boxes", "Id", id);
    }

    /** The bags or boxes of a comma list of ids or codes (unknown ones left out). */
    private static List<JsonObject> items(Store s, String keys) {
        List<JsonObject> out = new ArrayList<>();
        if (empty(keys)) {
            return out;
        }
        for (String key : keys.split(",")) {
            String k = key.trim();
            JsonObject item = item(s, k);
            if (item == null && !k.isEmpty()) {
                item = QrApi.find(s, k.startsWith("X") ? "Boxes" : "Bags", k);
            }
            if (item != null && !out.contains(item)) {
                out.add(item);
            }
        }
        return out;
    }

    private static int linkOf(JsonObject item) {
        return (int) num(item, "LinkId");
    }

    /** Order of the links along the chain: produced 1, collected 2, boxed 5, stored in 3, stored out 4. */
    private static int rank(int link) {
        switch (link) {
            case 1:
                return 1;
            case 2:
                return 2;
            case 5:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
            default:
                return 0;
        }
    }

    private static boolean flag(JsonObject o, String field) {
        String v = str(o, field);
        return "true".equalsIgnoreCase(v) || "1".equals(v);
    }

    private static double formWeight(JsonObject form, List<JsonObject> details) {
        return num(form, "Weight") > 0 || details.isEmpty() ? num(form, "Weight") : Store.round(sum(details));
    }

    /** Rows grouped by WasteName, in first-seen order. */
    private static Map<String, List<JsonObject>> byWaste(List<JsonObject> rows) {
        Map<String, List<JsonObject>> groups = new LinkedHashMap<>();
        for (JsonObject row : rows) {
            groups.computeIfAbsent(String.valueOf(str(row, "WasteName")), k -> new ArrayList<>()).add(row);
        }
        return groups;
    }

    private static double sum(List<JsonObject> rows) {
        double total = 0;
        for (JsonObject row : rows) {
            total += num(row, "Weight");
        }
        return total;
    }

    private static String first(String... values) {
        for (String v : values) {
            if (!empty(v)) {
                return v;
            }
        }
        return null;
    }
}
