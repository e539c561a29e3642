/*
 * Drives the help-tools screens end to end under Robolectric against an in-memory backend. Each
 * test seeds bags and boxes in the Store through Chain and signs a user in by phone. It then walks
 * from the home grid to the hub, and from there into the waste lookup screen, checking its lists,
 * filters, void, print and exception flows. openHub first signs out whoever the static home field
 * last signed in, so one test can switch users in sequence. rows lays a RecyclerView out before
 * reading its children, and codes, row and search build on it. Printed labels are read back from
 * the printer stubs' static sent lists, which setUp or the test clears beforehand.
 */
package com.example.medicalwastes_rest.mvp.view.helptool;

import static com.example.medicalwastes_rest.TestBackend.click;
import static com.example.medicalwastes_rest.TestBackend.idleUntil;
import static com.example.medicalwastes_rest.TestBackend.launch;
import static com.example.medicalwastes_rest.TestBackend.next;
import static com.example.medicalwastes_rest.TestBackend.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.common.base.CommonData;
import com.example.common.uitls.DataPreferences;
import com.example.common.uitls.PreferencesUtil;
import com.example.medicalwastes_rest.R;
import com.example.medicalwastes_rest.TestBackend;
import com.example.medicalwastes_rest.bean.resp.RespMenu;
import com.example.medicalwastes_rest.mvp.view.devicebind.BindDeviceActivity;
import com.example.medicalwastes_rest.mvp.view.exception.ExceptionActivity;
import com.example.medicalwastes_rest.mvp.view.helptool.line.LineJobsTest;
import com.example.medicalwastes_rest.mvp.view.helptool.line.LineMapActivity;
import com.example.medicalwastes_rest.mvp.view.helptool.line.LineMapListActivity;
import com.example.medicalwastes_rest.mvp.view.helptool.login.ScanLoginDuActivity;
import com.example.medicalwastes_rest.mvp.view.login.LoginActivity;
import com.example.medicalwastes_rest.mvp.view.main.MainActivity;
import com.google.gson.JsonObject;
import com.honeywell.aidc.BarcodeReader;
import com.huawei.hms.hmsscankit.ScanKitActivity;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import backend.Chain;
import backend.Store;
import cpcl.PrinterHelper;
import zpSDK.zpSDK.zpBluetoothPrinter;

/** Help tools (menu type 6): the hub, and the bag/box lookup with void, reprint and exception. */
@RunWith(RobolectricTestRunner.class)
public class HelpToolsJobsTest {

    /**
     * Fresh backend for each test. Tests change its JsonObjects in place, for example
     * IsAutoStockIn or AbnormalId, and screens opened afterwards see the changed values.
     */
    private Store store;
    /**
     * User 5001, who creates most seeded bags and performs every Chain.move in this class.
     */
    private JsonObject collector;

    @Before
    public void setUp() throws Exception {
        store = TestBackend.start();
        collector = store.find("Users", "Id", "5001");
        // PrinterHelper.sent is a static list that outlives a test, so it is cleared here and
        // printed() then matches only labels sent by the current test.
        PrinterHelper.sent.clear();
    }

    /** The home screen of the user signed in last. */
    private static MainActivity home;

    /** Signs out through home's 退出 (confirmed), back at the login screen, as a user does before another signs in. */
    private static void signOut() throws Exception {
        // Relies on home holding the screen from the previous openHub; signing out from any other
        // screen is not covered.
        click(home, "退出");
        // The confirm button sits in the latest dialog. Idling the main looper lets the logout run
        // and start the login screen, which next() then takes from the started-activity queue.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
    }

    /** Signs in (signing the last user out first) and opens 辅助工具 from the home grid. */
    @SuppressWarnings("unchecked")
    public static HelpToolsChoiceActivity openHub(String phone) throws Exception {
        // Signs out only while a session is still flagged, so the first openHub of a run skips
        // signOut, which would otherwise need a home screen that does not exist yet.
        if (DataPreferences.getLoginStatus()) {
            signOut();
        }
        // Stores the new home screen in the static field so that the next openHub can sign this
        // user out.
        MainActivity main = home = TestBackend.signIn(phone);
        // the home grid: scroll to the entry, then tap it
        RecyclerView grid = main.findViewById(R.id.recycler);
        // -1 means the entry was not found; in that case findViewHolderForAdapterPosition returns
        // no holder and the test fails at the assertion below.
        int position = -1;
        List<RespMenu.DataBean> entries = ((BaseQuickAdapter<RespMenu.DataBean, ?>) grid.getAdapter()).getData();
        // Scans every entry without breaking, so if the name appeared twice the last index would
        // win.
        for (int i = 0; i < entries.size(); i++) {
            if ("辅助工具".equals(entries.get(i).getName())) {
                position = i;
            }
        }
        // Scrolling and then advancing the clock 100 ms lets the grid bind a holder for an entry
        // that starts off screen; without it the holder lookup can come back empty.
        grid.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView.ViewHolder holder = grid.findViewHolderForAdapterPosition(position);
        // Checks the bound tile's label before tapping, so a wrong position fails here rather than
        // opening another screen.
        assertEquals("辅助工具", ((TextView) holder.itemView.findViewById(R.id.tvName)).getText().toString());
        holder.itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent hub = next();
        assertEquals(HelpToolsChoiceActivity.class.getName(), hub.getComponent().getClassName());
        // launch turns the started intent into a live hub activity that the caller can tap.
        return launch(hub);
    }

    /** The screen the app started (system prompts name no component: no screen), or null. */
    private static String started() {
        // Consumes the started-activity queue until it finds an intent with a component.
        // Permission and other system intents carry none and are skipped. An empty queue gives
        // null, which is how the 设置 check shows that no screen was started.
        Intent i;
        do {
            i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (i != null && i.getComponent() == null);
        return i == null ? null : i.getComponent().getClassName();
    }

    /**
     * Reads only the view's own visibility, not its parents', so a visible child of a hidden row
     * still counts as shown.
     */
    private static boolean shown(Activity screen, int id) {
        return screen.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void hubShowsItsEntriesByRoleAndEachOpensItsScreen() throws Exception {
        HelpToolsChoiceActivity hub = openHub("13800000001");
        assertTrue(shown(hub, R.id.llWastes) && shown(hub, R.id.llPoint) && shown(hub, R.id.llLine) && shown(hub, R.id.llSetconfig));
        click(hub, "医废信息");
        // started() is called after every tap, which empties the queue so each assertion sees only
        // the screen from its own entry.
        assertEquals(ErrorActivity.class.getName(), started());
        click(hub, "交接单信息");
        assertEquals(PrintProofActivity.class.getName(), started());
        click(hub, "收集轨迹");
        assertEquals(LineEyeActivity.class.getName(), started());
        click(hub, "设置");
        assertNull(started());
        // 扫一扫: the camera scan's text goes to the scan-login confirmation
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(hub, "扫一扫");
        Intent scan = next();
        assertEquals(ScanKitActivity.class.getName(), scan.getComponent().getClassName());
        // Feeds a successful scan back to the hub as an HmsScan under ScanUtil.RESULT. The hub
        // then passes its text on as scanText inside the helpScanLogin bundle.
        shadowOf(hub).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra(ScanUtil.RESULT, new HmsScan("QRLOGIN-0001")));
        Intent confirm = next();
        assertEquals(ScanLoginDuActivity.class.getName(), confirm.getComponent().getClassName());
        assertEquals("QRLOGIN-0001", confirm.getBundleExtra("helpScanLogin").getString("scanText"));

        // the two role ids MainActivity names plan routes on the map; a store keeper has no route entry
        click(openHub("13800000005"), "路线规划");
        assertEquals(LineMapActivity.class.getName(), started());
        click(openHub("13800000006"), "路线规划");
        assertEquals(LineMapListActivity.class.getName(), started());
        // User 13800000002 still gets a hub, but its llLine entry is hidden.
        assertTrue(!shown(openHub("13800000002"), R.id.llLine));

        // a unit that stocks in by itself has no waste lookup and no form entry
        store.find("UnitConfigs", "UnitId", "1001").addProperty("IsAutoStockIn", true);
        hub = openHub("13800000001");
        assertTrue(!shown(hub, R.id.llWastes) && !shown(hub, R.id.llPoint) && shown(hub, R.id.llLine));
    }

    @Test
    public void unitSearchListsTheUnitsTheUserCreated() throws Exception {
        // the unit field of the old help tools' pages opens it; a unit is named and created by its manager
        openHub("13800000001");
        // openHub only signs the user in here. SearchActivity is then started directly with a bare
        // intent.
        SearchActivity search = launch(new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class));
        TextView text = search.findViewById(R.id.search_sv);
        RecyclerView list = search.findViewById(R.id.search_recy);
        text.setText("处置");
        search.findViewById(R.id.imgSearch).performClick();
        // A name with no match leaves the list empty and shows the toast; idleUntil keeps idling
        // until the toast text appears.
        idleUntil("no unit", () -> "暂无相关医疗机构!!!".equals(TestBackend.toast()));
        assertEquals(0, rows(list).size());

        // both hospitals' names have 人民; this user created the first
        text.setText("人民");
        search.findViewById(R.id.imgSearch).performClick();
        // Both hospitals match 人民, but the list settles at a single row because only unit 1001 is
        // one this user created.
        idleUntil("the unit", () -> rows(list).size() == 1);
        View row = rows(list).get(0);
        assertNotNull(withText(row, "第一人民医院"));
        // Tapping the row selects it, and search_confirm then finishes with RESULT_OK, carrying
        // that unit's id and name as extras.
        row.performClick();
        search.findViewById(R.id.search_confirm).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        assertEquals("1001", shadowOf(search).getResultIntent().getStringExtra("unitId"));
        assertEquals("第一人民医院", shadowOf(search).getResultIntent().getStringExtra("unitName"));
    }

    // ---- 医废信息 (ErrorActivity) ----

    static ErrorActivity openWasteInfo(String phone) throws Exception {
        HelpToolsChoiceActivity hub = openHub(phone);
        click(hub, "医废信息");
        return launch(next());
    }

    private static RecyclerView list(ErrorActivity screen) {
        return screen.findViewById(R.id.recycler);
    }

    /** The rows a list shows, top to bottom (laid out in full first). */
    public static List<View> rows(RecyclerView rv) {
        List<View> out = new ArrayList<>();
        // A hidden list or one with no adapter gives an empty result instead of stale children.
        if (rv.getVisibility() != View.VISIBLE || rv.getAdapter() == null) {
            return out;
        }
        // A RecyclerView only creates children for the space it is given. Measuring 1080 px wide
        // exactly and up to 20000 px tall lays out every row at once, though rows beyond 20000 px
        // would not be returned.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        // Children come back in layout order, which is top to bottom after this layout pass.
        for (int i = 0; i < rv.getChildCount(); i++) {
            out.add(rv.getChildAt(i));
        }
        return out;
    }

    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The codes the list shows, top to bottom. */
    private static List<String> codes(ErrorActivity screen) {
        // Used inside idleUntil conditions, so it lays the list out again on every poll.
        List<String> out = new ArrayList<>();
        for (View row : rows(list(screen))) {
            out.add(text(row, R.id.tvBagCode));
        }
        return out;
    }

    private static View row(ErrorActivity screen, String code) {
        for (View row : rows(list(screen))) {
            if (code.equals(text(row, R.id.tvBagCode))) {
                return row;
            }
        }
        // The failure message lists the codes actually shown, to tell a missing row apart from an
        // empty list.
        throw new AssertionError("no row " + code + " in " + codes(screen));
    }

    /** Picks text in the pick list the last tap opened. */
    private static void pick(String text) {
        // Uses the latest popup window the application recorded, so the tap that opened the pick
        // list must come right before this call.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no pick list", popup);
        ListView lv = (ListView) popup.getContentView();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            // Compares String.valueOf of each adapter item, so an item matches when its string
            // form equals the label exactly.
            if (text.equals(String.valueOf(lv.getAdapter().getItem(i)))) {
                // Clicks with no view, passing i as both position and id. The idle afterwards lets
                // the screen's selection handler update the field before the caller searches.
                lv.performItemClick(null, i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no \"" + text + "\" to pick");
    }

    /** Taps 是 in the confirm dialog the screen shows. */
    private static void confirm(FragmentActivity screen) {
        // Looks through the attached fragments for a DialogFragment that has a view holding a 是
        // view, and clicks the first one found.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && f.getView() != null) {
                View yes = withText(f.getView(), "是");
                if (yes != null) {
                    yes.performClick();
                    shadowOf(Looper.getMainLooper()).idle();
                    return;
                }
            }
        }
        throw new AssertionError("no confirm dialog");
    }

    private static boolean printed(String text) {
        for (PrinterHelper.Item item : PrinterHelper.sent) {
            // Only an exact match on a sent item's data counts; a label line containing the text
            // is not enough.
            if (text.equals(item.data())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void wasteInfoVoidsReprintsAndReportsABag() throws Exception {
        // Two bags in departments 2001 and 2002, with types 6001 and 6002 and weights 1.5 and
        // 2.25.
        JsonObject produced = Chain.newBag(store, collector, null, "2001", "6001", 1.5);
        JsonObject collected = Chain.newBag(store, collector, null, "2002", "6002", 2.25);
        // Only the second bag is moved to link 2, so the two rows show different links.
        Chain.move(store, collected, 2, collector);
        String p = Store.str(produced, "Code");
        String c = Store.str(collected, "Code");

        ErrorActivity screen = openWasteInfo("13800000001");
        idleUntil("the bag list", () -> codes(screen).size() == 2);
        // The bag created later is listed first.
        assertEquals(List.of(c, p), codes(screen));
        View row = row(screen, p);
        assertEquals("产出", text(row, R.id.tvLink));
        // The row shows the weight with a Kg suffix, for example 1.5 becomes 1.5Kg. The printed
        // label uses a separate form, 2.25 KG.
        assertEquals("1.5Kg", text(row, R.id.tvweight));

        // 作废: the server voids the bag and the row leaves the list
        row.findViewById(R.id.tvDelete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        confirm(screen);
        // Voiding sets AbnormalId to 3 on the stored bag, and the screen then drops that row from
        // the list.
        idleUntil("the bag voided", () -> "3".equals(Store.str(produced, "AbnormalId")));
        assertEquals(List.of(c), codes(screen));

        // 打印 with no printer bound: bind one first (its QR scanned), then the label goes to it
        row(screen, c).findViewById(R.id.tvPrint).performClick();
        Intent bind = next();
        assertEquals(BindDeviceActivity.class.getName(), bind.getComponent().getClassName());
        Bundle tag = bind.getBundleExtra("bind_device_tag");
        assertEquals("no_print", tag.getString("link"));
        BindDeviceActivity binder = launch(bind);
        // Simulates scanning the printer's code on the barcode reader. Binding saves the MAC and
        // type 0, then the binding screen finishes.
        BarcodeReader.feed("DEV-PRINTER-1");
        idleUntil("the printer bound", binder::isFinishing);
        assertEquals("AA:BB:CC:00:00:04", PreferencesUtil.getStringByTemp(CommonData.BLE_PRINT_MAC));
        assertEquals("0", PreferencesUtil.getStringByTemp(CommonData.BLE_PRINT_TYPE));
        // Now that a type 0 printer is bound, the second tap sends the label to PrinterHelper.
        row(screen, c).findViewById(R.id.tvPrint).performClick();
        // The label lines checked here are the traceback link ending in the bag code, the code
        // line, the department name and the weight.
        idleUntil("the label printed", () -> printed("http://mw3test.example/traceback/?code=" + c));
        assertTrue(printed("医废袋识别码：" + c));
        assertTrue(printed("外科"));
        assertTrue(printed("2.25 KG"));

        // 异常上报 opens the exception report for that bag
        row(screen, c).findViewById(R.id.tvException).performClick();
        // The report intent carries a bundle with link collect_exception, the bag's id and code,
        // select_link 2 for the collection link, and the weight as the string 2.25.
        Intent report = next();
        assertEquals(ExceptionActivity.class.getName(), report.getComponent().getClassName());
        Bundle b = report.getBundleExtra(CommonData.EXCEPTION_TAG);
        assertEquals("collect_exception", b.getString(CommonData.EXCEPTION_LINK));
        assertEquals(Store.str(collected, "Id"), b.getString("id"));
        assertEquals(c, b.getString("code"));
        assertEquals("2", b.getString("select_link"));
        assertEquals("2.25", b.getString("weight"));
        ExceptionActivity exception = launch(report);
        assertEquals(c, ((TextView) exception.findViewById(R.id.tvBagCode)).getText().toString());
        // The report screen shows the bag code and the name of type 6002, 损伤性废物.
        assertEquals("损伤性废物", ((TextView) exception.findViewById(R.id.tvTrashType)).getText().toString());
    }

    /** A box of the bags (collected first), bound as the box-binding job leaves it: at link 5. */
    private JsonObject boxOf(JsonObject... bags) {
        JsonObject box = new JsonObject();
        String id = store.newId();
        box.addProperty("Id", id);
        // Code and QrCode are both X followed by the new id minus its first character.
        box.addProperty("Code", "X" + id.substring(1));
        box.addProperty("QrCode", "X" + id.substring(1));
        box.addProperty("PackType", 1);
        box.addProperty("UnitId", "1001");
        box.addProperty("UnitName", "第一人民医院");
        // Waste type comes from the first bag, so at least one bag must be passed.
        box.addProperty("WasteId", Store.str(bags[0], "WasteId"));
        box.addProperty("WasteName", Store.str(bags[0], "WasteName"));
        box.addProperty("AbnormalId", 0);
        box.addProperty("CheckWeight", 0);
        box.addProperty("CheckWeightStatus", 0);
        box.addProperty("CreatorId", "5001");
        box.addProperty("Creator", "张收集");
        box.addProperty("CreateTime", Store.now());
        double weight = 0;
        // Each bag moves to link 2, gets the BoxId, then moves to link 5, and its weight is added.
        // For example, one 6.0 bag gives Weight 6.0 and BagNum 1.
        for (JsonObject bag : bags) {
            Chain.move(store, bag, 2, collector);
            bag.addProperty("BoxId", id);
            Chain.move(store, bag, 5, collector);
            weight += Store.num(bag, "Weight");
        }
        box.addProperty("BagNum", bags.length);
        box.addProperty("Weight", weight);
        store.table("Boxes").add(box);
        // The box joins the Boxes table first and is then moved to link 5, the link at which the
        // list labels it 待入库.
        Chain.move(store, box, 5, collector);
        return box;
    }

    /** Answers the date and then the time dialog the time picker shows. */
    private static void pickTime(Calendar when) {
        // Expects the date dialog to be the latest dialog. After its positive button, idling lets
        // the time dialog appear; only hour and minute are set there.
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(when.get(Calendar.YEAR), when.get(Calendar.MONTH), when.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(when.get(Calendar.HOUR_OF_DAY), when.get(Calendar.MINUTE));
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void search(ErrorActivity screen, String what, int rows) throws InterruptedException {
        // Taps search and then waits until the list holds exactly rows codes; the caller names the
        // wait in what.
        screen.findViewById(R.id.tvSearch).performClick();
        idleUntil(what, () -> codes(screen).size() == rows);
    }

    @Test
    public void wasteInfoFiltersByKindTypeLinkAndTime() throws Exception {
        // Setup: a boxed bag of type 6003, bag a produced, bag b collected, an old bag, a bag from
        // user 5011, and a voided bag.
        JsonObject boxed = Chain.newBag(store, collector, null, "2004", "6003", 6.0);
        JsonObject box = boxOf(boxed);
        JsonObject a = Chain.newBag(store, collector, null, "2001", "6001", 1.0);
        JsonObject b = Chain.newBag(store, collector, null, "2002", "6002", 2.0);
        Chain.move(store, b, 2, collector);
        JsonObject old = Chain.newBag(store, collector, null, "2003", "6001", 3.0);
        Calendar threeDaysAgo = Calendar.getInstance();
        threeDaysAgo.add(Calendar.DAY_OF_MONTH, -3);
        // The old bag's CreateTime is moved three days back so that the default window leaves it
        // out until the start time is changed.
        old.addProperty("CreateTime", Store.format(threeDaysAgo.getTime()));
        // User 5011's bag never appears in this user's list.
        Chain.newBag(store, store.find("Users", "Id", "5011"), null, "2011", "6001", 4.0);
        // AbnormalId 3 marks this bag voided, so no search returns it.
        Chain.newBag(store, collector, null, "2001", "6001", 5.0).addProperty("AbnormalId", 3);
        String codeA = Store.str(a, "Code");
        String codeB = Store.str(b, "Code");

        // yesterday 00:00 to now, the unit's bags not voided
        ErrorActivity screen = openWasteInfo("13800000001");
        idleUntil("the bag list", () -> codes(screen).size() == 3);
        assertEquals(List.of(codeB, codeA, Store.str(boxed, "Code")), codes(screen));

        // type, then link on top of it
        screen.findViewById(R.id.tvContainerType).performClick();
        pick("感染性废物");
        // Within the window only bag a has type 6001, since the old 6001 bag is still outside the
        // window.
        search(screen, "the 感染性废物 bags", 1);
        assertEquals(List.of(codeA), codes(screen));
        screen.findViewById(R.id.tvLink).performClick();
        pick("收集");
        screen.findViewById(R.id.tvSearch).performClick();
        // The type and link filters combine: a is not collected and b is not that type, so nothing
        // matches and the screen shows 暂无数据 with an empty list.
        idleUntil("no bag", () -> "暂无数据".equals(TestBackend.toast()));
        assertEquals(List.of(), codes(screen));
        screen.findViewById(R.id.tvContainerType).performClick();
        pick("全部类型");
        // With the type cleared, the 收集 filter still applies and leaves only b.
        search(screen, "the collected bags", 1);
        assertEquals(List.of(codeB), codes(screen));

        // an earlier start takes in the bag of three days ago
        screen.findViewById(R.id.tvLink).performClick();
        pick("全部环节");
        Calendar fourDaysAgo = Calendar.getInstance();
        // The new start is four days ago at 00:00, which is earlier than the old bag's time.
        fourDaysAgo.add(Calendar.DAY_OF_MONTH, -4);
        fourDaysAgo.set(Calendar.HOUR_OF_DAY, 0);
        fourDaysAgo.set(Calendar.MINUTE, 0);
        screen.findViewById(R.id.tvStartTime).performClick();
        pickTime(fourDaysAgo);
        // The start field shows the chosen time in yyyy-MM-dd HH:mm format.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(fourDaysAgo.getTime()),
                ((TextView) screen.findViewById(R.id.tvStartTime)).getText().toString());
        search(screen, "the older bag", 4);
        assertEquals(List.of(codeB, codeA, Store.str(boxed, "Code"), Store.str(old, "Code")), codes(screen));

        // boxes: picking the kind loads them at once, at the binding link; no void or report on a box
        screen.findViewById(R.id.tvWasteType).performClick();
        // Picking 医废箱 reloads the list straight away, without tapping search.
        pick("医废箱");
        idleUntil("the box list", () -> codes(screen).equals(List.of(Store.str(box, "Code"))));
        View row = row(screen, Store.str(box, "Code"));
        assertEquals("医废箱识别码", text(row, R.id.tvType));
        assertEquals("待入库", text(row, R.id.tvLink));
        assertEquals(View.GONE, row.findViewById(R.id.tvDelete).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.tvException).getVisibility());

        // a box label goes to the bound CPCL printer with the box's QR code
        PreferencesUtil.saveStringByTemp(CommonData.BLE_PRINT_MAC, "AA:BB:CC:00:00:04");
        PreferencesUtil.saveStringByTemp(CommonData.BLE_PRINT_TYPE, "0");
        row.findViewById(R.id.tvPrint).performClick();
        idleUntil("the box label printed", () -> printed(Store.str(box, "QrCode")));
        assertTrue(printed("箱子识别码：" + Store.str(box, "Code")));
        // Type 6003, taken from the boxed bag, prints as 病理性废物.
        assertTrue(printed("病理性废物"));
    }

    @Test
    public void voidIsOfferedByLinkAndTheUnitsOutputSwitch() throws Exception {
        // a producing unit: only produced bags may be voided here (collected ones went with a form)
        JsonObject produced = Chain.newBag(store, collector, null, "2001", "6001", 1.0);
        JsonObject collected = Chain.newBag(store, collector, null, "2001", "6001", 2.0);
        LineJobsTest.collect(store, collected, collector);
        JsonObject stored = Chain.newBag(store, collector, null, "2001", "6001", 3.0);
        LineJobsTest.collect(store, stored, collector);
        Chain.move(store, stored, 3, collector);
        ErrorActivity screen = openWasteInfo("13800000001");
        idleUntil("the bag list", () -> codes(screen).size() == 3);
        assertEquals(View.VISIBLE, row(screen, Store.str(produced, "Code")).findViewById(R.id.tvDelete).getVisibility());
        assertEquals(View.GONE, row(screen, Store.str(collected, "Code")).findViewById(R.id.tvDelete).getVisibility());
        assertEquals(View.GONE, row(screen, Store.str(stored, "Code")).findViewById(R.id.tvDelete).getVisibility());

        // a unit that produces nothing on the app: a collected bag may be voided
        JsonObject other = store.find("Users", "Id", "5011");
        JsonObject bag = LineJobsTest.collect(store, Chain.newBag(store, other, null, "2011", "6002", 0.5), other);
        // collect returns the link 2 trace row rather than the bag, so the bag's code is looked up
        // through the row's BagId.
        String code = Store.str(store.find("Bags", "Id", Store.str(bag, "BagId")), "Code");
        // User 13900000001 sees only the bag from department 2011.
        ErrorActivity second = openWasteInfo("13900000001");
        idleUntil("the bag list", () -> codes(second).equals(List.of(code)));
        View row = row(second, code);
        assertEquals(View.VISIBLE, row.findViewById(R.id.tvDelete).getVisibility());
        row.findViewById(R.id.tvDelete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        confirm(second);
        // After confirming, the bag's AbnormalId becomes 3 and the list ends up empty.
        idleUntil("the bag voided", () -> "3".equals(Store.str(store.find("Bags", "Code", code), "AbnormalId")));
        assertEquals(List.of(), codes(second));
    }

    private static boolean zkPrinted(String text) {
        // Same check as printed, but against the zp printer stub's static sent list, where data is
        // read as a field.
        for (zpBluetoothPrinter.Item item : zpBluetoothPrinter.sent) {
            if (text.equals(item.data)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void zkPrinterGetsTheLabelOfTheBagsLink() throws Exception {
        // setUp clears only PrinterHelper.sent, so the zp stub's list is cleared here.
        zpBluetoothPrinter.sent.clear();
        JsonObject produced = Chain.newBag(store, collector, null, "2001", "6001", 1.25);
        JsonObject collected = Chain.newBag(store, collector, null, "2002", "6002", 2.5);
        // User 5007 collects this bag, and that user's name appears on its label.
        LineJobsTest.collect(store, collected, store.find("Users", "Id", "5007"));
        ErrorActivity screen = openWasteInfo("13800000001");
        // Type 1 selects the zp printer. The settings are saved after the screen opens but before
        // any print tap, which is when they are read.
        PreferencesUtil.saveStringByTemp(CommonData.BLE_PRINT_MAC, "AA:BB:CC:00:00:05");
        PreferencesUtil.saveStringByTemp(CommonData.BLE_PRINT_TYPE, "1");
        idleUntil("the bag list", () -> codes(screen).size() == 2);

        // produced: the production time and the producer
        row(screen, Store.str(produced, "Code")).findViewById(R.id.tvPrint).performClick();
        idleUntil("the production label", () -> zkPrinted(Store.str(produced, "QrCode")));
        assertTrue(zkPrinted("产出时间") && zkPrinted("张收集") && zkPrinted("1.25KG") && zkPrinted("内科"));
        // The first 19 characters of the stored CreateTime appear on the production label.
        assertTrue(zkPrinted(Store.str(produced, "CreateTime").substring(0, 19)));

        // collected: the collection time and who took it over
        zpBluetoothPrinter.sent.clear();
        // Reloads the list and waits for both rows again before printing the collected bag.
        screen.findViewById(R.id.tvSearch).performClick();
        idleUntil("the bag list", () -> codes(screen).size() == 2);
        row(screen, Store.str(collected, "Code")).findViewById(R.id.tvPrint).performClick();
        idleUntil("the collection label", () -> zkPrinted(Store.str(collected, "QrCode")));
        assertTrue(zkPrinted("收集时间") && zkPrinted("吴收集") && zkPrinted("2.5KG") && zkPrinted("外科"));
        assertTrue(zkPrinted("医废袋识别码：" + Store.str(collected, "Code")));
    }
}
