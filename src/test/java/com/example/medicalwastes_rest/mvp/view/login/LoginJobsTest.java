/*
 * Covers every way into and out of a session: the sign-in form's checks and the server's answer,
 * automatic sign-in from a stored flag, and badge scans from two kinds of scanner. It also covers
 * confirming a web login by scanning its QR code, signing out, and a session the server no longer
 * knows. Each test restarts the backend, builds or launches activities, and then follows the
 * intents they start through next(). It checks the results in stored preferences and the backend's
 * records.
 */
package com.example.medicalwastes_rest.mvp.view.login;

import static com.example.medicalwastes_rest.TestBackend.click;
import static com.example.medicalwastes_rest.TestBackend.idleUntil;
import static com.example.medicalwastes_rest.TestBackend.launch;
import static com.example.medicalwastes_rest.TestBackend.next;
import static com.example.medicalwastes_rest.TestBackend.toast;
import static com.example.medicalwastes_rest.TestBackend.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.example.common.uitls.DataPreferences;
import com.example.common.uitls.PreferencesUtil;
import com.example.medicalwastes_rest.R;
import com.example.medicalwastes_rest.TestBackend;
import com.example.medicalwastes_rest.app.MyApplication;
import com.example.medicalwastes_rest.mvp.view.helptool.HelpToolsChoiceActivity;
import com.example.medicalwastes_rest.mvp.view.helptool.login.ScanLoginDuActivity;
import com.example.medicalwastes_rest.mvp.view.main.MainActivity;
import com.google.gson.JsonObject;
import com.honeywell.aidc.BarcodeReader;
import com.huawei.hms.hmsscankit.ScanKitActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowTrafficStats;

import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    private Store store;

    @Before
    public void setUp() throws Exception {
        // Starting the backend here gives every test an empty session table and the seeded users.
        store = TestBackend.start();
    }

    /** A finger on the text: the tap lands on the nearest view around it that listens for taps (a title bar side, a list row). */
    private static void tap(Activity screen, String text) {
        // Searches the whole window, including the title bar, for a view that shows the text.
        View v = withText(screen.getWindow().getDecorView(), text);
        assertNotNull("no \"" + text + "\" on " + screen.getClass().getSimpleName(), v);
        // The climb stops at the decor view at the latest, because that view's parent is not a
        // View. If no view on the way listens, the click lands on the root.
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        // Lets work posted by the click run before the caller checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Fills both fields and presses 登录, so each call starts a fresh sign-in attempt with the given
     * values.
     */
    private static void type(LoginActivity login, String phone, String password) {
        ((EditText) login.findViewById(R.id.edUser)).setText(phone);
        ((EditText) login.findViewById(R.id.edPass)).setText(password);
        click(login, "登录");
    }

    @Test
    public void signInChecksTheFormThenTheServer() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The checks run in order: empty account, then a 10-digit number that is not 11 digits,
        // then a password with a character that is neither a letter nor a digit. Each is caught on
        // the device with an immediate toast.
        type(login, "", "abc123");
        assertEquals("请输入账号", toast());
        type(login, "1380000000", "abc123");
        assertEquals("请输入11位手机号", toast());
        type(login, "13800000001", "abc-123");
        assertEquals("密码须由字母和数字组成", toast());
        type(login, "13800000001", "abc124");
        // A well-formed but wrong password reaches the server, so its refusal comes back
        // asynchronously and must be waited for.
        idleUntil("the server's refusal", () -> "用户名或密码错误".equals(toast()));

        type(login, "13800000001", "abc123");
        Intent home = next();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The token is stored with its "Bearer " prefix, ready for use as an Authorization value.
        assertTrue(PreferencesUtil.getStringByTemp("token").startsWith("Bearer "));
        assertEquals("第一人民医院", PreferencesUtil.getStringByTemp("unit_name"));
        assertEquals("医疗机构-收集人", PreferencesUtil.getStringByTemp("rolename"));
    }

    @Test
    public void autoSignInSkipsTheForm() throws Exception {
        // Signing in leaves the stored login flag and token behind for the next start.
        TestBackend.signIn("13800000001");

        // the app is started again: the stored login flag takes the user straight home
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Intent home = next();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The form closes itself rather than staying under the home screen.
        assertTrue(login.isFinishing());
        MainActivity main = launch(home);
        idleUntil("the home menu", () -> ((RecyclerView) main.findViewById(R.id.recycler)).getAdapter() != null);
        // No toast means that the stored session was accepted and nothing failed while loading the
        // menu.
        assertNull(toast());
    }

    @Test
    public void scanLoginTakesTheBadgeCode() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, "扫码登录");
        ScanLoginActivity scan = launch(next());

        // the serial-port scanner's broadcast with a badge no user carries: the server's refusal shows
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent("com.android.serial.BARCODEPORT_RECEIVEDDATA_ACTION").putExtra("DATA", "PERSON-9999"));
        idleUntil("the server's refusal", () -> "该二维码未绑定用户".equals(toast()));
        // A refused badge keeps the scan screen open so another badge can be read.
        assertFalse(scan.isFinishing());

        // the Honeywell scanner reads 王产出's badge
        BarcodeReader.feed("PERSON-5003");
        // A bound badge signs in with no password and goes straight to the home screen.
        Intent home = next();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(scan.isFinishing());
        assertEquals("王产出", PreferencesUtil.getStringByTemp("user_name"));
        // The phone stored is that of the badge's user, 13800000003, and not a typed value.
        assertEquals("13800000003", DataPreferences.getPhone());
        assertTrue(DataPreferences.getLoginStatus());
        launch(home);
        // The original sign-in form is closed only once the home screen is up, so this check
        // follows launch(home).
        assertTrue(login.isFinishing());
    }

    @Test
    public void webLoginIsConfirmedByScanningItsQrCode() throws Exception {
        // the device's received-bytes count, which MainActivity samples for the network speed
        ShadowTrafficStats.setTotalRxBytes(1_000_000);
        MainActivity main = TestBackend.signIn("13800000001");
        RecyclerView menu = main.findViewById(R.id.recycler);
        // 辅助工具 is the last entry, and a RecyclerView lays out only what is on screen, so the list
        // is scrolled first.
        menu.scrollToPosition(menu.getAdapter().getItemCount() - 1);
        idleUntil("the menu's last row", () -> {
            // Each check moves the looper clock a little, which lets the scroll's layout pass run
            // before the text is looked up again.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); // the next frame lays the list out
            return withText(main.getWindow().getDecorView(), "辅助工具") != null;
        });
        tap(main, "辅助工具");
        HelpToolsChoiceActivity tools = launch(next());
        // The camera permission is granted before the tap, so 扫一扫 goes on to start the scanner
        // activity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        tap(tools, "扫一扫");
        Intent camera = next();
        ScanKitActivity scanner = launch(camera);

        // 1 MB more received within a second: the speed the web-login calls need (>= 0.1)
        ShadowTrafficStats.setTotalRxBytes(2_000_000);
        // The byte count and the clock move together: 1,000,000 more bytes over one second is what
        // the next speed sample measures.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        idleUntil("a network speed sample", () -> MyApplication.listenerUtil >= 0.1);

        ScanKitActivity.feed("WEBLOGIN-7f3a9c");
        // A launched activity's result is not passed back automatically, so the scanner's result
        // intent is handed to the tools screen by hand.
        shadowOf(tools).receiveResult(camera, Activity.RESULT_OK, shadowOf(scanner).getResultIntent());
        assertEquals("扫码成功！", toast());

        ScanLoginDuActivity confirm = launch(next());
        // Opening the confirm screen binds the signed-in user to the QR session on the server.
        idleUntil("the binding", () -> "账号绑定成功，请确认登录！".equals(toast()));
        JsonObject session = store.find("QrLogins", "QrCodeId", "WEBLOGIN-7f3a9c");
        assertEquals("5001", Store.str(session, "UserId"));
        // The session is found by the scanned code, and after binding it carries user 5001 and the
        // state "bound".
        assertEquals("bound", Store.str(session, "State"));

        // Confirming moves the session to "confirmed" and gives it a web token, and the confirm
        // screen closes.
        confirm.findViewById(R.id.rlCommit).performClick();
        idleUntil("the confirmation", () -> "正在登陆，请稍等".equals(toast()));
        assertTrue(confirm.isFinishing());
        assertEquals("confirmed", Store.str(session, "State"));
        assertNotNull(Store.str(session, "WebToken"));
    }

    @Test
    public void signOutClearsTheSession() throws Exception {
        // Starts from a signed-in home screen, so the sign-out must clear state that really
        // exists.
        MainActivity main = TestBackend.signIn("13800000001");
        tap(main, "退出");
        // 退出 asks first, and nothing is cleared until tv_confirm is pressed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent again = next();
        assertEquals(LoginActivity.class.getName(), again.getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertFalse(DataPreferences.getLoginStatus());
        // The token and user id are cleared to empty strings, not removed, so they read back as
        // "".
        assertEquals("", DataPreferences.getToken());
        assertEquals("", PreferencesUtil.getStringByTemp("user_id"));

        // the login form shows again, the account kept
        LoginActivity login = launch(again);
        assertFalse(login.isFinishing());
        // The phone number survives sign-out and is filled into the account field.
        assertEquals("13800000001", ((EditText) login.findViewById(R.id.edUser)).getText().toString());
    }

    @Test
    public void expiredTokenSendsTheUserBackToSignIn() throws Exception {
        TestBackend.signIn("13800000001");
        // A fresh backend holds no sessions, so the token stored by signIn is unknown to the
        // server that now answers.
        store = TestBackend.start(); // the server forgot every session

        // the app is started again: the stored session no longer opens the server
        Robolectric.buildActivity(LoginActivity.class).setup();
        // The stored login flag still forwards to the home screen. Its first server call then
        // fails, which starts the sign-in form again and closes the home screen.
        MainActivity main = launch(next());
        Intent again = next();
        assertEquals("token失效：请重新登录！", toast());
        assertEquals(LoginActivity.class.getName(), again.getComponent().getClassName());
        assertTrue(main.isFinishing());

        LoginActivity login = launch(again);
        // The form reached this way stays open instead of forwarding on the stale flag.
        assertFalse(login.isFinishing());
    }
}
