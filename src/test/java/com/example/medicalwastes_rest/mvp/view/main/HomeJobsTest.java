/*
 * Exercises the home screen's jobs: building the menu grid from the unit's configuration and the
 * user's role, and opening each entry's screen with the right extras. It also covers binding a
 * printer and a scale by scanning, the forced update prompt, uploading signatures left offline,
 * and leaving with two back presses. Tests change records in the backend store before or after
 * signing in, then read the menu from the grid adapter's data and follow started activities
 * through next(). switchUser signs out through 退出 and signs in as another phone, which resets the
 * queue of started intents, so one test can compare roles and units.
 */
package com.example.medicalwastes_rest.mvp.view.main;

import static com.example.medicalwastes_rest.TestBackend.idleUntil;
import static com.example.medicalwastes_rest.TestBackend.next;
import static com.example.medicalwastes_rest.TestBackend.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.common.base.CommonData;
import com.example.common.uitls.PreferencesUtil;
import com.example.medicalwastes_rest.R;
import com.example.medicalwastes_rest.TestBackend;
import com.example.medicalwastes_rest.bean.SqliteDemo;
import com.example.medicalwastes_rest.bean.resp.RespMenu;
import com.example.medicalwastes_rest.mvp.view.casebig.CaseBigActivity;
import com.example.medicalwastes_rest.mvp.view.devicebind.BindDeviceActivity;
import com.example.medicalwastes_rest.mvp.view.exception.ExceptionActivity;
import com.example.medicalwastes_rest.mvp.view.gather.GatherCutActivity;
import com.example.medicalwastes_rest.mvp.view.helptool.HelpToolsChoiceActivity;
import com.example.medicalwastes_rest.mvp.view.helptool.line.LineMapActivity;
import com.example.medicalwastes_rest.mvp.view.helptool.line.LineNoActivity;
import com.example.medicalwastes_rest.mvp.view.helptool.line.LineYesActivity;
import com.example.medicalwastes_rest.mvp.view.login.LoginActivity;
import com.example.medicalwastes_rest.mvp.view.product.ProductActivity;
import com.example.medicalwastes_rest.mvp.view.retrospect.RetrospectScanActivity;
import com.example.medicalwastes_rest.mvp.view.statistics.StatisticActivity;
import com.example.medicalwastes_rest.mvp.view.statistics.StatisticsDateActivity;
import com.example.medicalwastes_rest.mvp.view.storage.StorageIntActivity;
import com.example.medicalwastes_rest.mvp.view.storage.StorageOutActivity;
import com.google.gson.JsonObject;
import com.honeywell.aidc.BarcodeReader;

import java.io.File;
import java.io.FileOutputStream;
import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /**
     * The collector of unit 1001, whose menu and route the tests compare against.
     */
    private static final String COLLECTOR = "13800000001";

    private Store store;

    @Before
    public void setUp() throws Exception {
        store = TestBackend.start();
    }

    // ---- helpers ----

    private static RecyclerView recycler(MainActivity main) {
        return main.findViewById(R.id.recycler);
    }

    /** The names on the home grid, in order. */
    @SuppressWarnings("unchecked")
    private static List<String> grid(MainActivity main) {
        List<String> names = new ArrayList<>();
        // Reads the adapter's data instead of the views, so entries scrolled off screen are listed
        // too.
        for (RespMenu.DataBean item : ((BaseQuickAdapter<RespMenu.DataBean, ?>) recycler(main).getAdapter()).getData()) {
            names.add(item.getName());
        }
        return names;
    }

    /** Scrolls the grid to the entry named name and taps it. */
    private static void tap(MainActivity main, String name) {
        // indexOf gives -1 for a missing entry, which the assertion turns into a message listing
        // the whole grid.
        int position = grid(main).indexOf(name);
        assertTrue("no menu entry " + name + " in " + grid(main), position >= 0);
        RecyclerView recycler = recycler(main);
        // The holder exists only after a layout pass, so the scroll is followed by idling before
        // it is looked up.
        recycler.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = recycler.findViewHolderForAdapterPosition(position);
        assertNotNull("entry " + name + " not laid out", holder);
        // Guards against tapping the wrong entry if the adapter data and the bound rows disagree.
        assertEquals(name, ((TextView) holder.itemView.findViewById(R.id.tvName)).getText().toString());
        holder.itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the entry and returns the screen it starts. */
    private static Intent open(MainActivity main, String name) throws InterruptedException {
        tap(main, name);
        return next();
    }

    private static void assertScreen(Class<?> expected, Intent started) {
        assertEquals(expected.getName(), started.getComponent().getClassName());
    }

    private static void assertBindDevice(Intent started, String link, int selectLink) {
        assertScreen(BindDeviceActivity.class, started);
        // The target screen and the kind of binding travel in one bundle. For example, 医废产出 gives
        // link "no_print" and select_link 1.
        Bundle bundle = started.getBundleExtra("bind_device_tag");
        assertEquals(link, bundle.getString("link"));
        assertEquals(selectLink, bundle.getInt("select_link"));
    }

    /** Logs out through 退出 and signs in as another user. */
    private static MainActivity switchUser(MainActivity main, String phone) throws Exception {
        View exit = TestBackend.withText(main.getWindow().getDecorView(), "退出");
        ((View) exit.getParent()).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertScreen(LoginActivity.class, next());
        // the permission requests the screens before made are left unanswered
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        return TestBackend.signIn(phone);
    }

    /** The left part of the title bar, which holds the route icon. */
    private static ViewGroup titleLeft(MainActivity main) {
        // The title layout's first child is its left part, and that part's first child is the
        // route icon.
        return (ViewGroup) ((ViewGroup) main.findViewById(R.id.title)).getChildAt(0);
    }

    private static boolean routeIconShown(MainActivity main) {
        return titleLeft(main).getChildAt(0).getVisibility() == View.VISIBLE;
    }

    private static boolean loading() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // AlertDialogs are prompts, so only another kind of showing dialog is counted as a
            // loading indicator.
            if (d.isShowing() && !(d instanceof AlertDialog)) {
                return true;
            }
        }
        return false;
    }

    private static long updatePrompts() {
        // Counts only update prompts. contentEquals is used because a dialog's title is a
        // CharSequence.
        return ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof AlertDialog && "发现新版本,请更新！".contentEquals(shadowOf((AlertDialog) d).getTitle()))
                .count();
    }

    private static void pullToRefresh(MainActivity main) {
        // Two seconds of looper time lets the refresh start and issue its reload.
        main.smartRefresh.autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private JsonObject unitConfig(String unitId) {
        // Returns the stored unit record itself, so changes made to it take effect on the next
        // sign-in or reload.
        return store.find("UnitConfigs", "UnitId", unitId);
    }

    // ---- jobs ----

    /** Job 1: the unit's switches are stored and shape the role's menu; pulling reloads it. */
    @Test
    public void seeMyMenu() throws Exception {
        MainActivity main = TestBackend.signIn(COLLECTOR);
        // Unit 1001's switches are cached in preferences at sign-in. These four values are what
        // the grid below is built from.
        assertTrue(PreferencesUtil.getBooleanByTemp("IsBinding"));
        assertTrue(PreferencesUtil.getBooleanByTemp("IsHaveOutput"));
        assertEquals("0", PreferencesUtil.getStringByTemp("box_biglink"));
        assertEquals(3, PreferencesUtil.getIntByTemp("OutputMode", 0));
        assertEquals(Arrays.asList("医废产出", "医废收集", "箱袋绑定", "医废入库", "医废出库", "异常上报", "医废追溯", "统计查询", "辅助工具"),
                grid(main));

        // the administrator withdraws an entry from the role; a pull shows the new menu
        store.table("Menus").removeIf(m -> "1384723997211496448".equals(Store.str(m, "RoleId")) && "统计查询".equals(Store.str(m, "Name")));
        pullToRefresh(main);
        idleUntil("the reloaded menu", () -> !grid(main).contains("统计查询"));
        assertEquals(8, grid(main).size());

        // the second unit binds no boxes and produces nothing: its collector sees neither entry
        MainActivity second = switchUser(main, "13900000001");
        // Signing in as the second unit's collector overwrites the cached switches, and the grid
        // loses 医废产出, 箱袋绑定 and 统计查询.
        assertFalse(PreferencesUtil.getBooleanByTemp("IsBinding"));
        assertFalse(PreferencesUtil.getBooleanByTemp("IsHaveOutput"));
        assertFalse(PreferencesUtil.getBooleanByTemp("byout_boolean"));
        assertEquals(1, PreferencesUtil.getIntByTemp("CollectionMode", 0));
        assertEquals(Arrays.asList("医废收集", "医废入库", "医废出库", "异常上报", "医废追溯", "辅助工具"), grid(second));
    }

    /** Job 1, rules: with boxes bound after collection (BindingPlace not "0") 医废入库 moves one slot up; another role sees its own menu. */
    @Test
    public void menuFollowsBindingPlaceAndRole() throws Exception {
        // Set before signing in, because the switch is read when the menu is built.
        unitConfig("1001").addProperty("BindingPlace", "1");
        MainActivity main = TestBackend.signIn(COLLECTOR);
        assertEquals(Arrays.asList("医废产出", "医废收集", "医废入库", "箱袋绑定", "医废出库", "异常上报", "医废追溯", "统计查询", "辅助工具"),
                grid(main));

        // Reset before the keeper signs in, so the keeper's menu shows the role alone and not the
        // binding rule.
        unitConfig("1001").addProperty("BindingPlace", "0");
        MainActivity keeper = switchUser(main, "13800000002");
        assertEquals(Arrays.asList("医废入库", "医废出库", "异常上报", "医废追溯", "统计查询", "辅助工具"), grid(keeper));
    }

    /** Job 2: each entry starts the screen the unit's switches and the role name; the route icon too. */
    @Test
    public void openEachMenuEntry() throws Exception {
        MainActivity main = TestBackend.signIn(COLLECTOR);
        // Production needs the printer and the scale, collection and store-out need the scale
        // only, and select_link tells the binding screen which job to forward to.
        assertBindDevice(open(main, "医废产出"), "no_print", 1);
        assertBindDevice(open(main, "医废收集"), "no_fr_weight", 2);
        assertScreen(CaseBigActivity.class, open(main, "箱袋绑定"));
        assertScreen(StorageIntActivity.class, open(main, "医废入库"));
        assertBindDevice(open(main, "医废出库"), "no_fr_weight", 8);
        Intent exception = open(main, "异常上报");
        assertScreen(ExceptionActivity.class, exception);
        Bundle bundle = exception.getBundleExtra(CommonData.EXCEPTION_TAG);
        assertEquals(CommonData.HOME_EXCEPTION, bundle.getString(CommonData.EXCEPTION_LINK));
        // Opening from the home grid passes an empty address.
        assertEquals("", bundle.getString("address"));
        assertScreen(RetrospectScanActivity.class, open(main, "医废追溯"));
        assertScreen(StatisticActivity.class, open(main, "统计查询"));
        assertScreen(HelpToolsChoiceActivity.class, open(main, "辅助工具"));

        // the collector has a route: the route icon shows and opens it
        MainActivity collector = main;
        // The icon's visibility depends on an asynchronous route lookup, so it is waited for.
        idleUntil("the route icon", () -> routeIconShown(collector));
        titleLeft(main).performClick();
        assertScreen(LineYesActivity.class, next());

        // another collector without a route gets the page for collecting off-route
        MainActivity other = switchUser(main, "13800000007");
        idleUntil("the route icon", () -> routeIconShown(other));
        titleLeft(other).performClick();
        assertScreen(LineNoActivity.class, next());

        // the storekeeper's statistics are by date
        main = switchUser(other, "13800000002");
        assertScreen(StatisticsDateActivity.class, open(main, "统计查询"));

        // the hospital administrator's title bar opens the route map
        main = switchUser(main, "13800000005");
        // For this role the whole left part of the title takes the tap and opens the route map.
        titleLeft(main).performClick();
        assertScreen(LineMapActivity.class, next());

        // the second unit has no store-out form and no check weighing: 医废出库 opens the screen directly
        main = switchUser(main, "13900000001");
        Intent out = open(main, "医废出库");
        assertScreen(StorageOutActivity.class, out);
        // With no binding step, the device name and address arrive as empty strings.
        assertEquals("", out.getStringExtra("DEVICE_NAME"));
        assertEquals("", out.getStringExtra("DEVICE_ADDRESS"));
    }

    /** Job 2, rule: a unit that prints no store-out form (but prints collection forms) still reaches store-out through binding. */
    @Test
    public void storeOutWithoutPrintedFormStillOpens() throws Exception {
        // Turning off only the store-out form still routes 医废出库 through binding with select_link
        // 8.
        unitConfig("1001").addProperty("IsPrintOutForm", false);
        MainActivity main = TestBackend.signIn(COLLECTOR);
        assertBindDevice(open(main, "医废出库"), "no_fr_weight", 8);
    }

    /** Job 2, device binding: scanning the printer then the scale binds both and forwards to production; the next time it forwards at once. */
    @Test
    public void bindDevicesByScanning() throws Exception {
        MainActivity main = TestBackend.signIn(COLLECTOR);
        Intent bind = open(main, "医废产出");
        // The binding screen is built from the captured intent, so the screen the menu would start
        // is the one tested.
        ActivityController<BindDeviceActivity> controller = Robolectric.buildActivity(BindDeviceActivity.class, bind).setup();
        BindDeviceActivity screen = controller.get();
        TextView tips = screen.findViewById(R.id.tvTips);
        assertEquals("请扫描打印机二维码", tips.getText().toString());

        // The printer is asked for first, so scanning the scale here is refused and no printer
        // address is stored.
        BarcodeReader.feed("DEV-SCALE-1");
        idleUntil("the wrong-device message", () -> "二维码扫描有误！请重新扫描打印机二维码！".equals(toast()));
        assertEquals("", PreferencesUtil.getStringByTemp(CommonData.BLE_PRINT_MAC));

        BarcodeReader.feed("DEV-PRINTER-1");
        idleUntil("the scale prompt", () -> "请扫描蓝牙秤二维码".equals(tips.getText().toString()));
        // The printer code maps to its Bluetooth address and type "0" in preferences.
        assertEquals("AA:BB:CC:00:00:04", PreferencesUtil.getStringByTemp(CommonData.BLE_PRINT_MAC));
        assertEquals("0", PreferencesUtil.getStringByTemp(CommonData.BLE_PRINT_TYPE));

        // Once the scale is scanned both devices are bound, and production starts with the scale's
        // address.
        BarcodeReader.feed("DEV-SCALE-1");
        Intent product = next();
        assertScreen(ProductActivity.class, product);
        assertEquals("AA:BB:CC:00:00:01", product.getStringExtra("DEVICE_ADDRESS"));
        assertEquals("AA:BB:CC:00:00:01", PreferencesUtil.getStringByTemp(CommonData.BLE_FU_RI_WEIGHT_MAC));
        assertTrue(screen.isFinishing());
        // Tears the first binding screen down before the second is built, so the two do not run at
        // once.
        controller.pause().stop().destroy();

        // collection needs only the scale, which is bound now: the binding screen forwards straight away
        bind = open(main, "医废收集");
        // With the scale already bound, collection needs nothing new, and the screen forwards as
        // soon as it is set up.
        controller = Robolectric.buildActivity(BindDeviceActivity.class, bind).setup();
        Intent gather = next();
        assertScreen(GatherCutActivity.class, gather);
        assertEquals("AA:BB:CC:00:00:01", gather.getStringExtra("DEVICE_ADDRESS"));
        controller.pause().stop().destroy();
    }

    /** Job 3: a newer version on the update path forces the update prompt; the same version shows none. */
    @Test
    public void newerVersionForcesUpdate() throws Exception {
        MainActivity main = TestBackend.signIn(COLLECTOR);
        // The version check runs behind a loading dialog, so its closing marks the answer.
        idleUntil("the version answer", () -> !loading());
        assertEquals(0, updatePrompts());

        // Raising the version on the record the app checks makes the next reload see a newer
        // build.
        store.find("AppVersions", "SystemID", "28").addProperty("Version", "16");
        pullToRefresh(main);
        idleUntil("the update prompt", () -> updatePrompts() == 1);
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        // The prompt cannot be dismissed, which forces the update.
        assertFalse(shadowOf(prompt).isCancelable());
    }

    /** Job 4: signatures left by a failed upload are uploaded when the timer fires, saved on their form, then deleted. */
    @Test
    public void reuploadOfflineSignatures() throws Exception {
        // The server-side form the signatures belong to, with no Sign0 or Sign1 yet.
        JsonObject form = new JsonObject();
        form.addProperty("Id", store.newId());
        form.addProperty("FormType", 1);
        form.addProperty("SignType", 2);
        form.addProperty("UnitId", "1001");
        form.addProperty("CreatorId", "5001");
        form.addProperty("Creator", "张收集");
        form.addProperty("CreateTime", Store.now());
        store.table("Forms").add(form);
        String formId = Store.str(form, "Id");

        TestBackend.signIn(COLLECTOR);
        // The local row holds the form id and the file paths of the two signatures that failed to
        // upload.
        SqliteDemo left = new SqliteDemo();
        left.setRespAddFormData(formId);
        left.setSign0(signature("heir.png"));
        left.setSign1(signature("gather.png"));
        boolean[] saved = new boolean[1];
        // saveAsync reports on a callback, so success is flagged in an array the lambda can write
        // to.
        left.saveAsync().listen(success -> saved[0] = success);
        idleUntil("the stored row", () -> saved[0]);
        // Baseline count of stored files, so each later upload can be seen as one more file.
        int files = store.files.size();

        // Thirty minutes of looper time lets the timer fire. After the first advance exactly one
        // file has arrived, files + 1, and after the second the form carries both signatures.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(30));
        idleUntil("the first signature's upload", () -> store.files.size() == files + 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(30));
        idleUntil("the form's signatures", () -> Store.str(form, "Sign1") != null);
        // The uploaded bytes equal what signature() wrote, "PNG " followed by the file name.
        assertEquals("PNG heir.png", uploaded(Store.str(form, "Sign0")));
        assertEquals("PNG gather.png", uploaded(Store.str(form, "Sign1")));
        // The local row is deleted only after the form is saved.
        idleUntil("the local row's removal", () -> LitePal.findAll(SqliteDemo.class).isEmpty());
    }

    /** Job 5: back once warns, back again within two seconds ends the app (the app reads the wall clock). */
    @Test
    public void backTwiceExits() throws Exception {
        MainActivity main = TestBackend.signIn(COLLECTOR);
        SecurityManager before = System.getSecurityManager();
        // checkPermission allows everything, so only System.exit is stopped, by turning it into an
        // exception that the test can catch.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                // Thrown inside System.exit, so the process never ends and the status can be read.
                throw new ExitCalled(status);
            }
        });
        try {
            back(main);
            assertEquals("再按一次退出程序", toast());
            assertFalse(main.isFinishing());

            // The second press within two seconds calls System.exit. The wall clock, not the
            // looper clock, decides, so the two presses run back to back.
            ExitCalled exit = assertThrows(ExitCalled.class, () -> back(main));
            assertEquals(0, exit.status);
        } finally {
            // Restores the previous manager even when an assertion fails, so later tests can exit
            // normally.
            System.setSecurityManager(before);
        }
    }

    private static void back(MainActivity main) {
        // A key-down and key-up pair makes a full back press.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static final class ExitCalled extends SecurityException {
        final int status;

        ExitCalled(int status) {
            this.status = status;
        }
    }

    /** The content of the file the server keeps at url. */
    private String uploaded(String url) {
        // The key is the text after the last "/files/". For example, ".../files/abc.png" gives
        // "abc.png".
        return new String(store.files.get(url.substring(url.lastIndexOf("/files/") + "/files/".length())));
    }

    private static String signature(String name) throws Exception {
        // Writes "PNG " plus the name into the app's files directory and returns that path, so the
        // upload's content can be checked against it.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(("PNG " + name).getBytes());
        }
        return file.getPath();
    }
}
