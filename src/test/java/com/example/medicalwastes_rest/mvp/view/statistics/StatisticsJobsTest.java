/*
 * Robolectric tests that drive the statistics screens against an in-process test backend and check
 * what they show. Each test signs in, seeds a fixed set of bags with arrange(), opens 统计查询 and
 * then waits for list contents with idleUntil before asserting, because the screens fill their
 * lists after load calls. The seeded JsonObjects are kept in fields so the expected rows can quote
 * their codes and trace times. A row tap's started Intent is taken with next() and opened with
 * launch(). openFilter, confirm and pickHour work the filter drawer on whichever screen is passed
 * in.
 */
package com.example.medicalwastes_rest.mvp.view.statistics;

import static com.example.medicalwastes_rest.TestBackend.click;
import static com.example.medicalwastes_rest.TestBackend.idleUntil;
import static com.example.medicalwastes_rest.TestBackend.next;
import static com.example.medicalwastes_rest.TestBackend.withText;
import static com.example.medicalwastes_rest.mvp.view.retrospect.EarlierJobs.back;
import static com.example.medicalwastes_rest.mvp.view.retrospect.EarlierJobs.boxOf;
import static com.example.medicalwastes_rest.mvp.view.retrospect.EarlierJobs.collected;
import static com.example.medicalwastes_rest.mvp.view.retrospect.EarlierJobs.doneAt;
import static com.example.medicalwastes_rest.mvp.view.retrospect.EarlierJobs.endScreens;
import static com.example.medicalwastes_rest.mvp.view.retrospect.EarlierJobs.grantHomePermissions;
import static com.example.medicalwastes_rest.mvp.view.retrospect.EarlierJobs.launch;
import static com.example.medicalwastes_rest.mvp.view.retrospect.EarlierJobs.menu;
import static com.example.medicalwastes_rest.mvp.view.retrospect.EarlierJobs.post;
import static com.example.medicalwastes_rest.mvp.view.retrospect.EarlierJobs.produced;
import static com.example.medicalwastes_rest.mvp.view.retrospect.EarlierJobs.rows;
import static com.example.medicalwastes_rest.mvp.view.retrospect.EarlierJobs.storedIn;
import static com.example.medicalwastes_rest.mvp.view.retrospect.EarlierJobs.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.common.uitls.DateUtils;
import com.example.medicalwastes_rest.R;
import com.example.medicalwastes_rest.TestBackend;
import com.example.medicalwastes_rest.mvp.view.main.MainActivity;
import com.example.medicalwastes_rest.mvp.view.statistics.box.BagDetailsActivity;
import com.example.medicalwastes_rest.mvp.view.statistics.box.BoxDetailsActivity;
import com.google.gson.JsonObject;

import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Chain;
import backend.Store;

/** Statistics (menu type 4): per link, per department and waste type, their detail lists and the filter. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsJobsTest {

    /** Today's figures of hospital 1001 for the chain arrange() leaves. */
    private static final List<String> PENDING = List.of("1.5KG 待收集", "2.0KG 待入库", "3.0KG 待出库", "2.0KG 待箱袋绑定");
    /**
     * DONE sums only the hospital-1001 bags: 已产出 8.0 is 1.5 + 2.0 + 3.0 + 1.0 + 0.5, and 已收集 6.5
     * leaves out the uncollected 1.5. In PENDING, 待入库 and 待箱袋绑定 are both the single collected 2.0
     * bag, and 待出库 is the 3.0 bag stored in.
     */
    private static final List<String> DONE = List.of("已产出 8.0KG", "已收集 6.5KG", "已入库 3.0KG", "已出库 0.0KG", "已箱袋绑定 1.5KG");

    /**
     * Backend tables for this test, created anew by TestBackend.start() in setUp.
     */
    private Store store;
    /**
     * Kept by arrange() so the assertions can quote each item's code, Id and trace times.
     */
    private JsonObject waiting;
    private JsonObject stored;
    private JsonObject box;
    private JsonObject boxedFirst;
    private JsonObject boxedSecond;

    @Before
    public void setUp() throws Exception {
        // Must come before any sign-in or arrange() call, since both write into this store.
        store = TestBackend.start();
        grantHomePermissions();
    }

    @After
    public void tearDown() {
        // Closes the screens a test left open so the next test starts clean.
        endScreens();
    }

    /**
     * The chain earlier jobs leave today: in 内科 a bag waiting for collection and two collected and boxed; in 外科
     * one collected (损伤性, waiting to go in and to be boxed) and one stored in; a bag of the other hospital.
     */
    private void arrange() throws Exception {
        // Produced but never collected, so it counts only in 已产出 and 待收集.
        waiting = produced(store, "200000000000000001", "2001", "6001", 1.5);
        collected(store, "200000000000000002", "2002", "6002", 2.0);
        // The only bag stored in, so it makes both 已入库 3.0 and 待出库 3.0.
        stored = collected(store, "200000000000000003", "2002", "6001", 3.0);
        storedIn(stored);
        boxedFirst = collected(store, "200000000000000004", "2001", "6001", 1.0);
        boxedSecond = collected(store, "200000000000000005", "2001", "6001", 0.5);
        // Boxes the two 内科 bags together, which gives 已箱袋绑定 1.5 (1.0 + 0.5) and one box holding
        // two bags.
        box = boxOf(store, "6001", boxedFirst, boxedSecond);
        // A bag of another hospital, made by a user found by phone; its 9.0 shows up in none of
        // the expected figures.
        Chain.newBag(store, store.find("Users", "UserId", "13900000001"), "200000000000000006", "2011", "6001", 9.0);
    }

    /** Signs in, arranges the chain and opens 统计查询. */
    private <T extends Activity> T openStatistics(String phone) throws Exception {
        // The chain is seeded after sign-in and before the menu opens, so the screen's first load
        // already sees it. T is inferred from the caller's variable, so each role's screen type is
        // chosen at the call site.
        MainActivity main = TestBackend.signIn(phone);
        arrange();
        return launch(menu(main, "统计查询"));
    }

    private static RecyclerView list(Activity screen, int id) {
        return screen.findViewById(id);
    }

    private static String shown(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void awaitRows(String what, RecyclerView list, List<String> expected) throws InterruptedException {
        // Waits until an adapter is set and the visible rows match exactly; the failure message
        // includes the expected list.
        idleUntil(what + " " + expected, () -> list.getAdapter() != null && expected.equals(rows(list)));
    }

    private static String time(JsonObject row) {
        // CreateTime carries milliseconds; the text up to ".000" is what the rows print. A
        // timestamp without ".000" makes substring throw.
        String t = Store.str(row, "CreateTime");
        return t.substring(0, t.indexOf(".000"));
    }

    private JsonObject trace(JsonObject bag, int link) {
        // Takes the bag's first trace at the given link; get() throws if the bag never reached
        // that link.
        return store.all("Traces", "BagId", Store.str(bag, "Id")).stream()
                .filter(t -> Store.num(t, "LinkId") == link).findFirst().get();
    }

    private static String today() {
        // Matches the screens' own formatting: day start, two spaces, "--", two spaces, day end.
        return DateUtils.getCurrentDayStartTime() + "  --  " + DateUtils.getCurrentDayEndTime();
    }

    /** Job 4: a collector's 各环节 tab, today's weight waiting at and passed through each link. */
    @Test
    public void linkTabShowsTodaysPendingAndDoneWeightPerLink() throws Exception {
        StatisticActivity stats = openStatistics("13800000001");

        // recyclerViewNew holds the pending tiles and recyclerViewAge the done rows.
        awaitRows("the pending tiles", list(stats, R.id.recyclerViewNew), PENDING);
        awaitRows("the done rows", list(stats, R.id.recyclerViewAge), DONE);
        // With no filter both time labels show the whole of today.
        assertEquals(today(), shown(stats, R.id.tvRealTime));
        assertEquals(today(), shown(stats, R.id.tvHistoryTime));
    }

    /** Job 5 (and 7 from a waste type): 科室收集量, one department's waste types, and what was collected of one. */
    @Test
    public void deptTabShowsCollectedWeightPerDeptAndADeptsWasteTypes() throws Exception {
        StatisticActivity stats = openStatistics("13800000001");
        click(stats, "科室收集量统计");

        // 外科 is 2.0 + 3.0 over two bags; 内科 is the two boxed bags, 1.0 + 0.5. The produced-only
        // 1.5 bag is not counted as collected.
        awaitRows("the departments", list(stats, R.id.recycler), List.of("外科 5.0KG 2袋", "内科 1.5KG 2袋"));
        // The total has two decimals: 5.0 + 1.5 = 6.50.
        assertEquals("6.50", shown(stats, R.id.tvTotalWeight));

        tap(list(stats, R.id.recycler), "外科");
        Intent started = next();
        // The department row passes its department Id, here 外科's, under the "dept" extra.
        assertEquals("2002", started.getStringExtra("dept"));
        StatisticDetailActivity detail = launch(started);
        awaitRows("外科's waste types", list(detail, R.id.recyclerView), List.of("感染性废物 3.0KG 1袋", "损伤性废物 2.0KG 1袋"));

        // a waste type's row lists what was collected of it there
        tap(list(detail, R.id.recyclerView), "感染性废物");
        DataDetailsActivity records = launch(next());
        // 感染性废物 in 外科 is only the stored-in bag; its collection time comes from its link-2 trace.
        awaitRows("the collected bags", list(records, R.id.recyclerView), List.of("识别码： 200000000000000003 医废类型： 感染性废物 "
                + "科室： 外科 操作人： 张收集 交接人： 王产出 收集重量 3.0KG 收集时间 " + time(trace(stored, 2))));
        assertEquals("已收集总数", shown(records, R.id.tvTypeName));
        assertEquals("1", shown(records, R.id.tvNum));
        assertEquals("3.0KG", shown(records, R.id.tvWeight));
    }

    /** Job 6: another role (库管) gets 数据统计 with the same figures and detail pages. */
    @Test
    public void otherRolesSeeTheLinkFiguresOnTheirOwnScreen() throws Exception {
        StatisticsDateActivity stats = openStatistics("13800000002");

        awaitRows("the pending tiles", list(stats, R.id.recyclerViewNew), PENDING);
        awaitRows("the done rows", list(stats, R.id.recyclerViewAge), DONE);
        assertEquals(today(), shown(stats, R.id.tvRealTime));

        // The same tiles open the same detail page on this role's screen.
        tap(list(stats, R.id.recyclerViewNew), "待出库");
        DataDetailActivity pending = launch(next());
        awaitRows("the bags waiting to go out", list(pending, R.id.recyclerView), List.of("识别码： 200000000000000003 "
                + "医废类型： 感染性废物 操作人： 王产出 待出库重量 3.0KG 操作时间 " + time(trace(stored, 3))));
        assertEquals("待出库总数", shown(pending, R.id.tvTypeName));
    }

    /** Job 7: a pending tile lists the bags waiting there; a done row lists the link's records. */
    @Test
    public void pendingAndDoneRowsListTheirBagsAndRecords() throws Exception {
        StatisticActivity stats = openStatistics("13800000001");
        awaitRows("the pending tiles", list(stats, R.id.recyclerViewNew), PENDING);

        tap(list(stats, R.id.recyclerViewNew), "待收集");
        Intent started = next();
        // 待收集 passes link 1 as a string extra.
        assertEquals("1", started.getStringExtra("linkId"));
        DataDetailActivity pending = launch(started);
        awaitRows("the bags waiting for collection", list(pending, R.id.recyclerView), List.of("识别码： 200000000000000001 "
                + "医废类型： 感染性废物 科室： 内科 操作人： 王产出 待收集重量 1.5KG 待收集时间 " + time(waiting)));
        assertEquals("待收集总数", shown(pending, R.id.tvTypeName));
        assertEquals("1", shown(pending, R.id.tvNum));
        assertEquals("1.5KG", shown(pending, R.id.tvWeight));

        // The done row opens DataDetailsActivity, which adds the handover person to each record,
        // unlike the pending DataDetailActivity.
        tap(list(stats, R.id.recyclerViewAge), "已入库");
        DataDetailsActivity done = launch(next());
        awaitRows("the storing-in records", list(done, R.id.recyclerView), List.of("识别码： 200000000000000003 医废类型： 感染性废物 "
                + "科室： 外科 操作人： 张收集 交接人： 李库管 入库重量 3.0KG 入库时间 " + time(trace(stored, 3))));
        assertEquals("已入库总数", shown(done, R.id.tvTypeName));
        assertEquals("3.0KG", shown(done, R.id.tvWeight));
    }

    @Test
    public void aCollectedRecordShowsItsHandlerOnARecycledRow() throws Exception {
        StatisticActivity stats = openStatistics("13800000001");
        awaitRows("the done rows", list(stats, R.id.recyclerViewAge), DONE);
        // a bag collected with no one recorded as handing it over
        JsonObject unhanded = produced(store, "200000000000000007", "2002", "6001", 0.7);
        // Moves the new bag to link 2 through the backend endpoint, giving a fifth collected
        // record.
        post("Wsd_Bag/wsd_bag/UpdateDataBbageTask", "{\"Ids\":\"" + Store.str(unhanded, "Id") + "\",\"LinkId\":\"2\"}");
        // Drops the handover person from that collection trace, so its row is drawn without one.
        trace(unhanded, 2).remove("Operator");
        tap(list(stats, R.id.recyclerViewAge), "已收集");
        DataDetailsActivity done = launch(next());
        RecyclerView records = list(done, R.id.recyclerView);
        idleUntil("the collected records", () -> rows(records).size() == 5);
        List<String> lines = rows(records);
        // Finds the index of the handler-less row; when more than one row matched, the last one
        // would win.
        int without = -1;
        for (int i = 0; i < lines.size(); i++) {
            without = lines.get(i).contains("200000000000000007") ? i : without;
        }
        // The second position is 1 if the handler-less row is first and 0 otherwise, so the two
        // positions always differ.
        View recycled = TestBackend.rebound(records, without, without == 0 ? 1 : 0);
        // The row view that showed the handler-less record must show the handover block again once
        // it is bound to a record that has one.
        assertEquals(View.VISIBLE, recycled.findViewById(R.id.llHand).getVisibility());
    }

    /** Job 8: 已箱袋绑定 lists the bound boxes; a box lists its bags. */
    @Test
    public void boxBindingRecordsListTheBoxesAndABoxsBags() throws Exception {
        StatisticActivity stats = openStatistics("13800000001");
        awaitRows("the done rows", list(stats, R.id.recyclerViewAge), DONE);

        tap(list(stats, R.id.recyclerViewAge), "已箱袋绑定");
        Intent started = next();
        // 已箱袋绑定 opens the box list, not the per-bag record page the other done rows use.
        assertEquals(BoxDetailsActivity.class.getName(), started.getComponent().getClassName());
        BoxDetailsActivity boxes = launch(started);
        awaitRows("the bound boxes", list(boxes, R.id.recyclerView), List.of("医废箱识别码： " + Store.str(box, "Code")
                + " 医废类型： 感染性废物 操作人： 张收集 箱袋绑定重量： 1.5KG 箱袋绑定时间： " + time(box)));
        // One box holding two bags, 1.0 + 0.5 = 1.5KG.
        assertEquals("1", shown(boxes, R.id.tvBoxNum));
        assertEquals("2", shown(boxes, R.id.tvBagNum));
        assertEquals("1.5KG", shown(boxes, R.id.tvWeight));

        tap(list(boxes, R.id.recyclerView), Store.str(box, "Code"));
        started = next();
        assertEquals(BagDetailsActivity.class.getName(), started.getComponent().getClassName());
        BagDetailsActivity bags = launch(started);
        assertEquals(List.of(
                "识别码： 200000000000000004 医废类型： 感染性废物 科室： 内科 操作人： 张收集 箱袋绑定重量 1.0KG 箱袋绑定时间 " + time(trace(boxedFirst, 5)),
                "识别码： 200000000000000005 医废类型： 感染性废物 科室： 内科 操作人： 张收集 箱袋绑定重量 0.5KG 箱袋绑定时间 " + time(trace(boxedSecond, 5))),
                rows(list(bags, R.id.recyclerView)));
        assertEquals("2", shown(bags, R.id.tvNum));
        // The bag page prints the total weight without a unit, unlike the box page.
        assertEquals("1.5", shown(bags, R.id.tvWeight));
    }

    /** Opens the filter drawer as the title's 筛选 does and waits for its choices. */
    private static void openFilter(Activity screen) throws InterruptedException {
        ((View) withText(screen.getWindow().getDecorView(), "筛选").getParent()).performClick();
        // Only the four grids named here are awaited before a test taps in them; gvOpTime is not.
        idleUntil("the filter's choices", () -> list(screen, R.id.gvDepart).getAdapter() != null
                && list(screen, R.id.gvDepart_).getAdapter() != null && list(screen, R.id.gvWasteType).getAdapter() != null
                && list(screen, R.id.gvLink).getAdapter() != null);
    }

    /** Taps the filter's 确定. */
    private static void confirm(Activity screen) {
        Button ok = screen.findViewById(R.id.btn_confirm);
        assertEquals("确定", ok.getText().toString());
        ok.performClick();
        // Idles the main looper so the reloads started by 确定 are posted before the caller waits on
        // rows.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks a day and hour in the picker the last tap opened. */
    private static void pickHour(int year, int month, int day, int hour) {
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month argument is 1-based while DatePickerDialog's is 0-based, so June is passed as
        // 5.
        date.updateDate(year, month - 1, day);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming the date opens the time picker, which is then the latest dialog; minutes are
        // always set to 0.
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, 0);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Job 9: the filter's institutions, departments and links; a waste type, then an hour range, reload the figures. */
    @Test
    public void filterReloadsTheFiguresForTheChosenWasteTypeAndTime() throws Exception {
        StatisticActivity stats = openStatistics("13800000001");
        // two bags an earlier year's jobs left in 内科, collected at 09:30 and at 10:00
        JsonObject early = collected(store, "200000000000000007", "2001", "6003", 1.2);
        doneAt(store, early, "2020-06-01 09:30:00");
        JsonObject late = collected(store, "200000000000000008", "2001", "6003", 0.8);
        doneAt(store, late, "2020-06-01 10:00:00");
        awaitRows("the pending tiles", list(stats, R.id.recyclerViewNew), PENDING);

        openFilter(stats);
        // The institution grid shows the signed-in user's single hospital; the four departments
        // are the ones in the store.
        assertEquals(List.of("第一人民医院"), rows(list(stats, R.id.gvDepart)));
        assertEquals(List.of("内科", "外科", "检验科", "放射科"), rows(list(stats, R.id.gvDepart_)));
        assertEquals(List.of("产出", "收集", "入库", "出库", "箱袋绑定"), rows(list(stats, R.id.gvLink)));
        tap(list(stats, R.id.gvWasteType), "损伤性废物");
        assertEquals("损伤性废物", shown(stats, R.id.typeStr));
        confirm(stats);
        // Only the 2.0 bag in 外科 has waste type 6002, so each figure is either 2.0 or 0.0.
        awaitRows("the 损伤性废物 tiles", list(stats, R.id.recyclerViewNew),
                List.of("0.0KG 待收集", "2.0KG 待入库", "0.0KG 待出库", "2.0KG 待箱袋绑定"));
        awaitRows("the 损伤性废物 rows", list(stats, R.id.recyclerViewAge),
                List.of("已产出 2.0KG", "已收集 2.0KG", "已入库 0.0KG", "已出库 0.0KG", "已箱袋绑定 0.0KG"));

        // opening it again starts from no choice; a chosen hour counts whole
        openFilter(stats);
        // A new open of the drawer clears the earlier waste type, so the 6003 bags are counted
        // here.
        stats.findViewById(R.id.tvStartTime).performClick();
        pickHour(2020, 6, 1, 8);
        stats.findViewById(R.id.tvEndTime).performClick();
        pickHour(2020, 6, 1, 9);
        assertEquals("2020-06-01 08", shown(stats, R.id.tvStartTime));
        assertEquals("2020-06-01 09", shown(stats, R.id.tvEndTime));
        confirm(stats);
        // An end hour of 09 runs through 09:59, so the 09:30 bag (1.2) is counted and the 10:00
        // bag (0.8) is not.
        awaitRows("the tiles of that hour", list(stats, R.id.recyclerViewNew),
                List.of("0.0KG 待收集", "1.2KG 待入库", "0.0KG 待出库", "1.2KG 待箱袋绑定"));
        awaitRows("the rows of that hour", list(stats, R.id.recyclerViewAge),
                List.of("已产出 1.2KG", "已收集 1.2KG", "已入库 0.0KG", "已出库 0.0KG", "已箱袋绑定 0.0KG"));
        // The label shows the widened window: start hour at :00, end hour at :59.
        assertEquals("2020-06-01 08:00  --  2020-06-01 09:59", shown(stats, R.id.tvRealTime));
    }

    /** Job 9: a list of more than nine is picked in SliderFragment, and the choice reloads a detail page. */
    @Test
    public void aLongDepartmentListIsPickedInTheSliderAndNarrowsTheDetailList() throws Exception {
        StatisticActivity stats = openStatistics("13800000001");
        // Six more departments for hospital 1001 bring its list to ten, more than the nine cells
        // the grid shows.
        String[] more = {"眼科", "骨科", "口腔科", "皮肤科", "妇产科", "中医科"};
        for (int i = 0; i < more.length; i++) {
            JsonObject dept = new JsonObject();
            dept.addProperty("Id", "202" + i);
            dept.addProperty("UnitId", "1001");
            dept.addProperty("Name", more[i]);
            dept.addProperty("RealName", more[i]);
            dept.addProperty("RealId", "302" + i);
            store.table("Departments").add(dept);
        }
        awaitRows("the done rows", list(stats, R.id.recyclerViewAge), DONE);
        tap(list(stats, R.id.recyclerViewAge), "已收集");
        DataDetailsActivity collected = launch(next());
        // Four collected records: bags 2, 3, 4 and 5.
        idleUntil("the collected records", () -> "4".equals(shown(collected, R.id.tvNum)));

        // with ten departments the ninth cell, 更多, opens them all in the slider
        openFilter(collected);
        // The 更多 cell opens SliderFragment in drawer_content with the full list of departments.
        tap(list(collected, R.id.gvDepart_), "更多");
        View slider = collected.getSupportFragmentManager().findFragmentById(R.id.drawer_content).getView();
        assertEquals("全部科室", ((TextView) slider.findViewById(R.id.tvTitle)).getText().toString());
        tap(slider.findViewById(R.id.recyclerView), "外科");
        TextView ok = slider.findViewById(R.id.tvOk);
        assertEquals("确定", ok.getText().toString());
        ok.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The slider's choice is copied into the drawer's department label before 确定.
        assertEquals("外科", shown(collected, R.id.departStr_));
        confirm(collected);
        awaitRows("外科's collected records", list(collected, R.id.recyclerView), List.of(
                "识别码： 200000000000000002 医废类型： 损伤性废物 科室： 外科 操作人： 张收集 交接人： 王产出 收集重量 2.0KG 收集时间 "
                        + time(trace(store.find("Bags", "Code", "200000000000000002"), 2)),
                "识别码： 200000000000000003 医废类型： 感染性废物 科室： 外科 操作人： 张收集 交接人： 王产出 收集重量 3.0KG 收集时间 "
                        + time(trace(stored, 2))));
        // 外科's collected records are 2.0 + 3.0 = 5.0KG.
        assertEquals("5.0KG", shown(collected, R.id.tvWeight));
    }

    /** Job 9, rule: the filter answers the visible tab, also after a detail page has been open. */
    @Test
    public void filterStillReloadsTheLinkTabAfterADetailPage() throws Exception {
        StatisticActivity stats = openStatistics("13800000001");
        awaitRows("the pending tiles", list(stats, R.id.recyclerViewNew), PENDING);
        tap(list(stats, R.id.recyclerViewNew), "待收集");
        DataDetailActivity pending = launch(next());
        idleUntil("the bags waiting for collection", () -> "1".equals(shown(pending, R.id.tvNum)));
        // Returns to the statistics screen, so the filter below must act on its visible link tab.
        back(pending, "首页");

        openFilter(stats);
        tap(list(stats, R.id.gvWasteType), "损伤性废物");
        confirm(stats);
        awaitRows("the 损伤性废物 tiles", list(stats, R.id.recyclerViewNew),
                List.of("0.0KG 待收集", "2.0KG 待入库", "0.0KG 待出库", "2.0KG 待箱袋绑定"));
    }

    /** Job 9, rule: a time cycle from the bundled list (本年) takes its whole window. */
    @Test
    public void filterTimeCycleTakesTheWholeYear() throws Exception {
        StatisticActivity stats = openStatistics("13800000001");
        // a bag collected in 内科 at the first moment of this year
        JsonObject early = collected(store, "200000000000000009", "2001", "6003", 1.2);
        // Uses the current year's first second, so 本年 takes in the bag while today does not.
        doneAt(store, early, Calendar.getInstance().get(Calendar.YEAR) + "-01-01 00:00:00");
        idleUntil("the pending tiles", () -> list(stats, R.id.recyclerViewNew).getAdapter() != null);

        openFilter(stats);
        tap(list(stats, R.id.gvOpTime), "本年");
        assertEquals("本年", shown(stats, R.id.timeStr));
        confirm(stats);
        // Each figure that holds the 2.0 bag gains 1.2 (2.0 + 1.2 = 3.2); 待收集 and 待出库 stay as
        // today's.
        awaitRows("the year's tiles", list(stats, R.id.recyclerViewNew),
                List.of("1.5KG 待收集", "3.2KG 待入库", "3.0KG 待出库", "3.2KG 待箱袋绑定"));
        // The label spans the whole year from DateUtils' own start and end.
        assertEquals(DateUtils.getCurrentYearStartTime() + "  --  " + DateUtils.getCurrentYearEndTime(), shown(stats, R.id.tvRealTime));
    }

    /** Job 9: the filter reloads the 科室收集量 tab and the box list too. */
    @Test
    public void filterReloadsTheDeptTabAndTheBoxList() throws Exception {
        StatisticActivity stats = openStatistics("13800000001");
        click(stats, "科室收集量统计");
        awaitRows("the departments", list(stats, R.id.recycler), List.of("外科 5.0KG 2袋", "内科 1.5KG 2袋"));
        openFilter(stats);
        tap(list(stats, R.id.gvWasteType), "损伤性废物");
        confirm(stats);
        // Only 外科's 2.0 bag has that waste type; the total falls to 2.00.
        awaitRows("the 损伤性废物 departments", list(stats, R.id.recycler), List.of("外科 2.0KG 1袋"));
        assertEquals("2.00", shown(stats, R.id.tvTotalWeight));

        click(stats, "各环节数据统计");
        awaitRows("the done rows", list(stats, R.id.recyclerViewAge), DONE);
        tap(list(stats, R.id.recyclerViewAge), "已箱袋绑定");
        BoxDetailsActivity boxes = launch(next());
        idleUntil("the bound boxes", () -> "1".equals(shown(boxes, R.id.tvBoxNum)));
        openFilter(boxes);
        // The only box holds 内科 bags, so choosing 外科 leaves no box.
        tap(list(boxes, R.id.gvDepart_), "外科");
        confirm(boxes);
        // Counts fall to zero and the list empties, rather than keeping the earlier rows.
        idleUntil("外科's bound boxes", () -> "0".equals(shown(boxes, R.id.tvBoxNum)));
        assertEquals("0", shown(boxes, R.id.tvBagNum));
        assertEquals("0.0KG", shown(boxes, R.id.tvWeight));
        assertEquals(List.of(), rows(list(boxes, R.id.recyclerView)));
    }
}
