/*
 * Drives the exception report screen against the seeded backend from two entry points: the home
 * menu, and the more-popup of a bag on the storage screen. The tests check the refusals shown
 * before a valid report, the Abnormals rows the backend stores, and how the bag's own record
 * changes. Both tests sign in the same user, and choose waits for the types and links to load
 * before picking a type.
 */
package com.example.medicalwastes_rest.mvp.view.exception;

import static com.example.medicalwastes_rest.TestBackend.idleUntil;
import static com.example.medicalwastes_rest.TestBackend.toast;
import static com.example.medicalwastes_rest.mvp.view.storage.Screens.code;
import static com.example.medicalwastes_rest.mvp.view.storage.Screens.collectedBag;
import static com.example.medicalwastes_rest.mvp.view.storage.Screens.tapRow;
import static com.example.medicalwastes_rest.mvp.view.storage.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.example.medicalwastes_rest.R;
import com.example.medicalwastes_rest.TestBackend;
import com.example.medicalwastes_rest.mvp.view.main.MainActivity;
import com.example.medicalwastes_rest.mvp.view.storage.Screens;
import com.example.medicalwastes_rest.mvp.view.storage.StorageIntActivity;
import com.google.gson.JsonObject;
import com.honeywell.aidc.BarcodeReader;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Store;

/** The exception report (ExceptionActivity): from the home menu (menu 3 异常上报) and from a storage row. */
@RunWith(RobolectricTestRunner.class)
public class ExceptionJobsTest {

    private Store store;
    private final Screens screens = new Screens();

    @Before
    public void setUp() throws Exception {
        store = TestBackend.start();
        Screens.before();
    }

    @After
    public void tearDown() {
        screens.after();
    }

    /** Waits for the exception types and links (the bag's own link is picked already), then picks the type. */
    private static void choose(ExceptionActivity report, String type) throws Exception {
        RecyclerView types = report.findViewById(R.id.rvExceptionType);
        RecyclerView links = report.findViewById(R.id.rvExceptionLink);
        // Three types and five links must all be drawn; tapping a type earlier would find no row.
        idleUntil("the exception types and links", () -> types.getChildCount() == 3 && links.getChildCount() == 5);
        tapRow(types, type);
    }

    @Test
    public void reportAnExceptionFromHome() throws Exception {
        JsonObject bag = collectedBag(store, "5001", "2001", "6001", 1.5);
        MainActivity main = TestBackend.signIn("13800000001");
        Screens.menu(main, "异常上报");
        ExceptionActivity report = screens.go(main, ExceptionActivity.class);
        assertEquals("请扫描医废袋/箱识别码", text(report, R.id.tvTips));
        // Committing before any scan is refused, with the same text as the tip.
        report.findViewById(R.id.rlCommit).performClick();
        assertEquals("请扫描医废袋/箱识别码", toast());

        BarcodeReader.feed(code(bag));
        idleUntil("the bag", () -> code(bag).equals(text(report, R.id.tvBagCode)));
        assertEquals("感染性废物", text(report, R.id.tvTrashType));
        assertEquals("1.5", text(report, R.id.tvCheckWeight));
        assertEquals("医废袋信息", text(report, R.id.tvBagOrBoxInfoTitle));
        // With a bag scanned but no type chosen, the commit is refused.
        report.findViewById(R.id.rlCommit).performClick();
        assertEquals("请选择异常类型", toast());
        choose(report, "破损");
        report.findViewById(R.id.rlCommit).performClick();

        idleUntil("the report sent", () -> "异常上报成功".equals(toast()));
        assertTrue(report.isFinishing());
        // One Abnormals row exists for the bag, at the bag's own link 2. The type's id 8001 is
        // also written on the bag, and its weight stays 1.5.
        List<JsonObject> reports = store.all("Abnormals", "BagBoxId", Store.str(bag, "Id"));
        assertEquals(1, reports.size());
        assertEquals("8001", Store.str(reports.get(0), "AlarmAbnormalId"));
        assertEquals(2, (int) Store.num(reports.get(0), "LinkId"));
        assertEquals("收集", Store.str(reports.get(0), "LinkName"));
        assertEquals("张收集", Store.str(reports.get(0), "Creator"));
        JsonObject reported = Screens.row(store, bag);
        assertEquals("8001", Store.str(reported, "AbnormalId"));
        assertEquals("破损", Store.str(reported, "AbnormalName"));
        assertEquals(1.5, Store.num(reported, "Weight"), 0.0001);
    }

    @Test
    public void reportABagOfTheStorageInListAndItLeavesTheList() throws Exception {
        // With binding switched off for unit 1001, the storage screen takes bags directly.
        store.find("UnitConfigs", "UnitId", "1001").addProperty("IsBinding", false);
        JsonObject torn = collectedBag(store, "5001", "2001", "6001", 1.5);
        JsonObject sound = collectedBag(store, "5001", "2002", "6002", 0.5);
        MainActivity main = TestBackend.signIn("13800000001");
        Screens.menu(main, "医废入库");
        StorageIntActivity in = screens.go(main, StorageIntActivity.class);
        BarcodeReader.feed("STORAGE-4001");
        idleUntil("the storage", () -> "一院医废暂存间".equals(text(in, R.id.tvRealName)));
        BarcodeReader.feed(code(sound));
        idleUntil("the first bag listed", () -> "1".equals(text(in, R.id.tvGatherCount)));
        BarcodeReader.feed(code(torn));
        idleUntil("the second bag listed", () -> "2".equals(text(in, R.id.tvGatherCount)));
        // 2.00 is 0.5 + 1.5, the weights of the two listed bags.
        assertEquals("2.00", text(in, R.id.tvWeightCount));

        // newest first: the torn bag is the top row
        RecyclerView list = in.findViewById(R.id.recyclerView);
        // Row 0 is the newest row, the torn bag. Its more button opens a popup, whose code is
        // checked before 异常上报 is chosen.
        Screens.tapInRow(list, 0, R.id.tvMore);
        assertEquals(code(torn), Screens.popupText(R.id.tvBagCode));
        Screens.clickPopup("异常上报");
        ExceptionActivity report = screens.go(in, ExceptionActivity.class);
        assertEquals(code(torn), text(report, R.id.tvBagCode));
        assertEquals("1.5", text(report, R.id.tvCheckWeight));
        choose(report, "标签缺失");
        report.findViewById(R.id.rlCommit).performClick();
        idleUntil("the report sent", () -> "异常上报成功".equals(toast()));
        screens.back(report, in);

        // The reported bag has left the list, leaving one bag of 0.50.
        assertEquals("1", text(in, R.id.tvGatherCount));
        assertEquals("0.50", text(in, R.id.tvWeightCount));
        assertEquals("8003", Store.str(Screens.row(store, torn), "AbnormalId"));
        assertEquals(2, (int) Store.num(store.all("Abnormals", "BagBoxId", Store.str(torn, "Id")).get(0), "LinkId"));
        // Only the remaining bag is stored, moving to link 3; the reported bag stays collected at
        // link 2.
        in.findViewById(R.id.rlCommit).performClick();
        idleUntil("the storage done", () -> "入库完成".equals(toast()));
        assertEquals(3, (int) Store.num(Screens.row(store, sound), "LinkId"));
        assertEquals(2, (int) Store.num(Screens.row(store, torn), "LinkId"));
    }
}
