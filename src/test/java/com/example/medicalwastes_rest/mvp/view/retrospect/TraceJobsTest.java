/*
 * Robolectric tests drive the trace lookup flow against an in-process backend Store. Each test
 * seeds bags and boxes with the EarlierJobs helpers, opens the scan screen through the signed-in
 * home menu, and enters a code by typing it or by feeding the barcode reader. The test first
 * checks which activity the resulting Intent names and what its "qr" Bundle carries. It then
 * launches that Intent and reads the trace screen's header views and list rows. Expected times are
 * cut from the Store's Traces records, so they match whenever seeding ran.
 */
package com.example.medicalwastes_rest.mvp.view.retrospect;

import static com.example.medicalwastes_rest.TestBackend.click;
import static com.example.medicalwastes_rest.TestBackend.idleUntil;
import static com.example.medicalwastes_rest.TestBackend.next;
import static com.example.medicalwastes_rest.TestBackend.toast;
import static com.example.medicalwastes_rest.mvp.view.retrospect.EarlierJobs.boxOf;
import static com.example.medicalwastes_rest.mvp.view.retrospect.EarlierJobs.collected;
import static com.example.medicalwastes_rest.mvp.view.retrospect.EarlierJobs.endScreens;
import static com.example.medicalwastes_rest.mvp.view.retrospect.EarlierJobs.grantHomePermissions;
import static com.example.medicalwastes_rest.mvp.view.retrospect.EarlierJobs.launch;
import static com.example.medicalwastes_rest.mvp.view.retrospect.EarlierJobs.menu;
import static com.example.medicalwastes_rest.mvp.view.retrospect.EarlierJobs.post;
import static com.example.medicalwastes_rest.mvp.view.retrospect.EarlierJobs.rows;
import static com.example.medicalwastes_rest.mvp.view.retrospect.EarlierJobs.storedIn;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.medicalwastes_rest.R;
import com.example.medicalwastes_rest.TestBackend;
import com.google.gson.JsonObject;
import com.honeywell.aidc.BarcodeReader;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Store;

/** Trace (menu type 5): look up a bag or box, and the trace of each. */
@RunWith(RobolectricTestRunner.class)
public class TraceJobsTest {

    /**
     * Reassigned in every setUp from TestBackend.start(). Tests seed data into it and read Traces
     * back from it to build expected rows.
     */
    private Store store;

    @Before
    public void setUp() throws Exception {
        // Started before permissions are granted and before any test body signs in or seeds data.
        store = TestBackend.start();
        grantHomePermissions();
    }

    @After
    public void tearDown() {
        // Runs after every test, failing ones too, as JUnit @After does.
        endScreens();
    }

    /**
     * Each call signs in again and picks the menu entry labelled 医废追溯. launch turns what the home
     * menu produced into a running RetrospectScanActivity.
     */
    private static RetrospectScanActivity openScanScreen() throws Exception {
        return launch(menu(TestBackend.signIn("13800000001"), "医废追溯"));
    }

    /**
     * Writes straight into edBagCode and then clicks the button labelled 查询, so the screen gets
     * exactly the given string. An empty string exercises the screen's empty-input message.
     */
    private static void typeAndSearch(RetrospectScanActivity scan, String code) {
        ((EditText) scan.findViewById(R.id.edBagCode)).setText(code);
        click(scan, "查询");
    }

    /**
     * Casts to TextView, so the id must name a TextView or a subclass (EditText qualifies) in that
     * screen's layout. Otherwise the cast or the null view throws.
     */
    private static String shown(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Cuts CreateTime at its first ".000" to drop the milliseconds the screen does not show: a
     * value ending "09:30:00.000" becomes one ending "09:30:00". A value without ".000" makes
     * indexOf return -1, and substring then throws.
     */
    private static String time(JsonObject trace) {
        String t = Store.str(trace, "CreateTime");
        return t.substring(0, t.indexOf(".000"));
    }

    /** Job 1: a typed or scanned code opens the box's or the bag's trace; an empty or unknown code gets the app's message. */
    @Test
    public void lookUpOpensTheBagOrBoxTraceByTypedOrScannedCode() throws Exception {
        // The scan screen is open before the bag and box exist, yet the lookups below find them,
        // so codes are resolved at search time.
        RetrospectScanActivity scan = openScanScreen();
        JsonObject bag = collected(store, "100000000000000101", "2002", "6001", 1.5);
        // The box wraps the bag just collected, giving one code that resolves to a bag and one
        // that resolves to a box.
        JsonObject box = boxOf(store, "6001", bag);

        // An empty code is answered with a toast.
        typeAndSearch(scan, "");
        assertEquals("请输入或扫描医废识别码", toast());

        // A bag code leads to RetrospectActivity, with the code under "codeId" in the "qr" Bundle.
        typeAndSearch(scan, Store.str(bag, "Code"));
        Intent opened = next();
        assertEquals(RetrospectActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(Store.str(bag, "Code"), opened.getBundleExtra("qr").getString("codeId"));

        // A box code leads to RetrospectXActivity instead.
        typeAndSearch(scan, Store.str(box, "Code"));
        opened = next();
        assertEquals(RetrospectXActivity.class.getName(), opened.getComponent().getClassName());
        Bundle qr = opened.getBundleExtra("qr");
        assertEquals(Store.str(box, "Code"), qr.getString("codeId"));
        // The box's Bundle also carries the box's Id under "boxId", which the bag's Bundle is not
        // checked for.
        assertEquals(Store.str(box, "Id"), qr.getString("boxId"));

        // the scanner reads the label's traceback address; the screen keeps the code after "="
        BarcodeReader.feed("http://trace.example/traceback/?code=" + Store.str(box, "Code"));
        opened = next();
        assertEquals(RetrospectXActivity.class.getName(), opened.getComponent().getClassName());
        // The edit field now holds only the box code, so the scanned prefix up to and including
        // "=" was dropped before the lookup.
        assertEquals(Store.str(box, "Code"), shown(scan, R.id.edBagCode));

        // A scanned value with no "=" is used whole and routes like a typed bag code.
        BarcodeReader.feed(Store.str(bag, "Code"));
        opened = next();
        assertEquals(RetrospectActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(Store.str(bag, "Code"), opened.getBundleExtra("qr").getString("codeId"));

        BarcodeReader.feed("100000000000009999");
        // The unknown-code message is polled for with idleUntil rather than read at once, because
        // it is not there straight after the feed.
        idleUntil("the unknown code's message", () -> "二维码不存在".equals(toast()));
    }

    /** Job 2: a bag's timeline, each link with its time, place and people. */
    @Test
    public void bagTimelineShowsEachLinkWithTimePlaceAndPerson() throws Exception {
        RetrospectScanActivity scan = openScanScreen();
        JsonObject bag = collected(store, "100000000000000201", "2002", "6002", 2.5);
        // storedIn adds the storing-in step, which with production and collection makes the three
        // traces asserted next.
        storedIn(bag);
        // The expected rows take their times by index, so row i of the screen must match
        // traces.get(i).
        List<JsonObject> traces = store.all("Traces", "BagId", Store.str(bag, "Id"));
        assertEquals(3, traces.size());

        typeAndSearch(scan, Store.str(bag, "Code"));
        RetrospectActivity trace = launch(next());
        RecyclerView list = trace.findViewById(R.id.recyclerView);
        // Rows are read only after the adapter has been set.
        idleUntil("the bag's timeline", () -> list.getAdapter() != null);

        assertEquals(Store.str(bag, "Code"), shown(trace, R.id.bagCode));
        // The header shows the latest link, 入库, and 暂无异常 while no exception has been reported.
        assertEquals("入库", shown(trace, R.id.tvStatus));
        assertEquals("暂无异常", shown(trace, R.id.tvExceptionStatus));
        // Every step carries the bag's 2.5 weight. The collection row ends with waste type and
        // department after its time, unlike the other two.
        assertEquals(List.of(
                "产出信息 科室 外科 医废类型 损伤性废物 操作人 王产出 产出重量 2.5KG 产出时间 " + time(traces.get(0)),
                "收集信息 操作人 张收集 交接人 王产出 收集重量 2.5KG 收集时间 " + time(traces.get(1))
                        + " 医废类型 损伤性废物 科室 外科",
                "入库信息 操作人 张收集 交接人 李库管 暂存地名称 一院医废暂存间 入库重量 2.5KG 入库时间 " + time(traces.get(2))),
                rows(list));
    }

    /** Job 3: a box's links and the bags in it. */
    @Test
    public void boxTraceShowsItsLinksAndItsBags() throws Exception {
        RetrospectScanActivity scan = openScanScreen();
        // The two bags weigh 1.25 and 2.0, which gives the 3.25KG binding weight expected below.
        JsonObject first = collected(store, "100000000000000301", "2002", "6001", 1.25);
        JsonObject second = collected(store, "100000000000000302", "2002", "6001", 2.0);
        JsonObject box = boxOf(store, "6001", first, second);
        // The box's binding trace is the one whose Code equals the box code. get() throws
        // NoSuchElementException if none matches.
        JsonObject binding = store.all("Traces", "BoxId", Store.str(box, "Id")).stream()
                .filter(t -> Store.str(box, "Code").equals(Store.str(t, "Code"))).findFirst().get();

        typeAndSearch(scan, Store.str(box, "Code"));
        RetrospectXActivity trace = launch(next());
        // The screen has two lists: recyclerView_ holds the box's links and recyclerView holds its
        // bags. Both adapters are waited for.
        RecyclerView links = trace.findViewById(R.id.recyclerView_);
        RecyclerView bags = trace.findViewById(R.id.recyclerView);
        idleUntil("the box's links and bags", () -> links.getAdapter() != null && bags.getAdapter() != null);

        assertEquals(Store.str(box, "Code"), shown(trace, R.id.bagCode));
        // tvCountBag counts the two bags put in the box.
        assertEquals("2", shown(trace, R.id.tvCountBag));
        // box_biglink "0": bags are boxed at collection, so a bound box waits to be stored in
        assertEquals("待入库", shown(trace, R.id.tvStatus));
        assertEquals(List.of("箱袋绑定信息 操作人 张收集 医废箱类型 感染性废物 箱袋绑定重量 3.25KG 箱袋绑定时间 " + time(binding)),
                rows(links));
        // Bag rows follow the order in which the bags were passed to boxOf.
        assertEquals(List.of("医废袋识别码： " + Store.str(first, "Code"), "医废袋识别码： " + Store.str(second, "Code")), rows(bags));
    }

    /** Job 2, rule: an exception report is a step of its own and sets the bag's exception state. */
    @Test
    public void bagTimelineShowsAnExceptionReportAsItsOwnStep() throws Exception {
        RetrospectScanActivity scan = openScanScreen();
        JsonObject bag = collected(store, "100000000000000401", "2001", "6001", 1.75);
        // Posts an exception report for the bag's Id at LinkId 2, the link the bag reached by
        // being collected.
        post("Wsd_Alarm_Abnormal/wsd_alarm_abnormal/SaveData", "{\"BagBoxId\":\"" + Store.str(bag, "Id")
                + "\",\"AlarmAbnormalId\":\"8001\",\"LinkId\":\"2\"}");
        // Read after the report, so the list's third entry, index 2, is the report itself.
        List<JsonObject> traces = store.all("Traces", "BagId", Store.str(bag, "Id"));

        typeAndSearch(scan, Store.str(bag, "Code"));
        RetrospectActivity trace = launch(next());
        RecyclerView list = trace.findViewById(R.id.recyclerView);
        idleUntil("the bag's timeline", () -> list.getAdapter() != null);

        assertEquals("破损", shown(trace, R.id.tvExceptionStatus));
        // The status stays 收集: the report becomes a timeline step but does not move the bag to
        // another link.
        assertEquals("收集", shown(trace, R.id.tvStatus));
        List<String> steps = rows(list);
        assertEquals(3, steps.size());
        // The report step shows 0.0KG, and the posted body names no weight.
        assertEquals("异常上报 操作人 张收集 异常类型 破损 异常重量 0.0KG 上报时间 " + time(traces.get(2)), steps.get(2));
    }
}
