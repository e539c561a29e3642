/* Part of the backend stand-in: sign-in by password or badge, and the web-login QR sessions. */
package backend;

import com.google.gson.JsonObject;

import static backend.Backend.fail;
import static backend.Backend.ok;
import static backend.Store.str;

final class LoginApi {

    static void register(Backend b) {
        b.openRoute("/Sys_User/sys_user/Login_Info_Encode", LoginApi::login);
        b.route("/Wsd_Qrcode_Login/QrcodeLogin/BindingUserId", LoginApi::bindUser);
        b.route("/Wsd_Qrcode_Login/QrcodeLogin/ConfirmLogin", LoginApi::confirm);
    }

    /** IsLogin 0: account (phone) and password; IsLogin 1: the badge's QR code, no password. */
    private static JsonObject login(Backend.Call c) {
        String uid = c.str("Uid");
        JsonObject user;
        if ("1".equals(c.str("IsLogin"))) {
            user = c.store.find("Users", "QrCode", uid);
            if (user == null) {
                return fail("该二维码未绑定用户");
            }
        } else {
            user = c.store.find("Users", "UserId", uid);
            if (user == null || !String.valueOf(str(user, "Password")).equals(c.str("Password"))) {
                return fail("用户名或密码错误");
            }
        }
        return ok(profile(c.store, user, c.store.newToken(user)));
    }

    static JsonObject profile(Store s, JsonObject user, String token) {
        JsonObject unit = s.find("Units", "Id", str(user, "UnitId"));
        JsonObject role = s.find("Roles", "Id", str(user, "RoleId"));
        JsonObject dept = s.find("Departments", "Id", str(user, "DepartmentId"));
        JsonObject storage = s.find("Storages", "Id", str(user, "StorageId"));
        JsonObject d = new JsonObject();
        d.addProperty("Token", token);
        d.addProperty("Id", str(user, "Id"));
        d.addProperty("UserId", str(user, "UserId"));
        d.addProperty("Name", str(user, "Name"));
        d.addProperty("UnitId", str(user, "UnitId"));
        d.addProperty("UnitName", str(unit, "Name"));
        d.addProperty("RoleId", str(user, "RoleId"));
        d.addProperty("RoleName", str(role, "Name"));
        d.addProperty("QrCode", str(user, "QrCode"));
        d.addProperty("QrCodeType", "QRCODE_MW_001");
        d.addProperty("DepartmentId", str(user, "DepartmentId"));
        d.addProperty("DepartmentName", str(dept, "RealName"));
        d.addProperty("DeptRealId", str(dept, "RealId"));
        d.addProperty("Creator", str(user, "Name"));
        d.addProperty("CreatorId", str(user, "Id"));
        d.addProperty("StorageId", str(user, "StorageId"));
        d.addProperty("StorageName", str(storage, "Name"));
        return d;
    }

    /** Attaches the signed-in user to a web login's QR session (created when new). */
    private static JsonObject bindUser(Backend.Call c) {
        String qr = c.str("QrCodeId");
        if (Store.empty(qr)) {
            return fail("二维码无效");
        }
        JsonObject session = c.store.find("QrLogins", "QrCodeId", qr);
        if (session == null) {
            session = new JsonObject();
            session.addProperty("QrCodeId", qr);
            c.store.table("QrLogins").add(session);
        } else if ("confirmed".equals(str(session, "State"))) {
            return fail("二维码已失效");
        }
        session.addProperty("UserId", str(c.user, "Id"));
        session.addProperty("State", "bound");
        return ok(null);
    }

    /** Confirms a session bound to this user and gives the web client its own token. */
    private static JsonObject confirm(Backend.Call c) {
        JsonObject session = c.store.find("QrLogins", "QrCodeId", c.str("QrCodeId"));
        if (session == null || !"bound".equals(str(session, "State")) || !str(c.user, "Id").equals(str(session, "UserId"))) {
            return fail("请先扫码绑定");
        }
        session.addProperty("State", "confirmed");
        session.addProperty("WebToken", c.store.newToken(c.user));
        return ok(null);
    }
}
