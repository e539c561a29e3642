/*
 * Robolectric tests of storing waste in: from menu 7 at a storage room and at a temporary point
 * reached through device binding. Scans are fed through BarcodeReader.feed, and the storage can
 * also come from a beacon. Each test checks the screen texts and then the backend rows in Store.
 * row() and link() read an item's current backend row and its LinkId, where collected items are at
 * 2 and stored-in items at 3. Screens handles per-test setup, opening and following screens, and
 * closing them in tearDown. Unit config fields switch between the box-only flow and the
 * collector-and-handover-form flow.
 */
package com.example.medicalwastes_rest.mvp.view.storage;

import static com.example.medicalwastes_rest.TestBackend.idleUntil;
import static com.example.medicalwastes_rest.TestBackend.toast;
import static com.example.medicalwastes_rest.mvp.view.storage.Screens.beacon;
import static com.example.medicalwastes_rest.mvp.view.storage.Screens.box;
import static com.example.medicalwastes_rest.mvp.view.storage.Screens.code;
import static com.example.medicalwastes_rest.mvp.view.storage.Screens.collectedBag;
import static com.example.medicalwastes_rest.mvp.view.storage.Screens.shown;
import static com.example.medicalwastes_rest.mvp.view.storage.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import com.example.medicalwastes_rest.R;
import com.example.medicalwastes_rest.TestBackend;
import com.example.medicalwastes_rest.mvp.view.devicebind.BindDeviceActivity;
import com.example.medicalwastes_rest.mvp.view.gather.DeliveryreceiptActivity;
import com.example.medicalwastes_rest.mvp.view.main.MainActivity;
import com.google.gson.JsonObject;
import com.honeywell.aidc.BarcodeReader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Store;

/** Storage in: menu 7 医废入库 (StorageIntActivity) and at a temporary point (StorageActivity). */
@RunWith(RobolectricTestRunner.class)
public class StorageInJobsTest {

    /**
     * The MAC the test beacon reports when the first test sends it with beacon().
     */
    private static final String BEACON_MAC = "AA:BB:CC:00:00:06";

    private Store store;
    /**
     * One instance per test; after() in tearDown closes what go() and open() started.
     */
    private final Screens screens = new Screens();

    @Before
    public void setUp() throws Exception {
        store = TestBackend.start();
        Screens.before();
    }

    @After
    public void tearDown() {
        // Runs even when a test fails, so screens do not leak into the next test.
        screens.after();
    }

    private JsonObject row(JsonObject item) {
        return Screens.row(store, item);
    }

    private int link(JsonObject item) {
        // LinkId is read as a double and cast; 2 means collected and 3 stored in, as the
        // assertions below show.
        return (int) Store.num(row(item), "LinkId");
    }

    @Test
    public void storeInBoxesAtTheStorageItsBeaconNames() throws Exception {
        // A box of two bags from two departments, 2.0 + 3.0 = 5.0.
        JsonObject box = box(store, "5001", "6001",
                collectedBag(store, "5001", "2001", "6001", 2.0), collectedBag(store, "5001", "2002", "6001", 3.0));
        JsonObject loose = collectedBag(store, "5001", "2001", "6002", 1.0);
        MainActivity main = TestBackend.signIn("13800000001");
        Screens.menu(main, "医废入库");
        StorageIntActivity in = screens.go(main, StorageIntActivity.class);
        assertEquals("请扫描暂存地二维码", text(in, R.id.tvTips));
        // With the default unit config no keeper row is shown and committing stores in directly.
        assertFalse("no keeper asked for", shown(in, R.id.rlHeir));
        assertEquals("入库完成", text(in, R.id.tvCommit));

        // The beacon alone selects the storage; no storage code is scanned.
        beacon(BEACON_MAC, 10001);
        idleUntil("the storage its beacon stands for", () -> "一院医废暂存间".equals(text(in, R.id.tvRealName)));
        assertEquals("请扫描医废袋/箱识别码", text(in, R.id.tvTips));
        assertTrue(shown(in, R.id.rlAll));

        // boxes are stored where bags are boxed after collection
        BarcodeReader.feed(code(loose));
        // In this config bags must be boxed, so a loose bag is refused.
        idleUntil("the bag refused", () -> "请扫描医废箱!".equals(toast()));
        BarcodeReader.feed(code(box));
        idleUntil("the box listed", () -> "1".equals(text(in, R.id.tvGatherCount)));
        // The box counts once with its bags' combined weight, shown with two decimals.
        assertEquals("5.00", text(in, R.id.tvWeightCount));
        assertEquals("请继续扫码，完成后点击提交", text(in, R.id.tvTips));
        BarcodeReader.feed(code(box));
        // Scanning the same box again only raises a toast; the count stays at 1.
        idleUntil("the box not listed twice", () -> "请勿重复扫描医废识别码".equals(toast()));
        assertEquals("1", text(in, R.id.tvGatherCount));

        in.findViewById(R.id.rlCommit).performClick();
        idleUntil("the storage done", () -> "入库完成".equals(toast()));
        assertTrue(in.isFinishing());
        // The box and each bag in it move to link 3, with the storage's Id and name.
        assertEquals(3, link(box));
        assertEquals("4001", Store.str(row(box), "StorageId"));
        for (JsonObject bag : store.all("Bags", "BoxId", Store.str(box, "Id"))) {
            assertEquals(3, link(bag));
            assertEquals("一院医废暂存间", Store.str(bag, "StorageName"));
        }
        // The loose bag was never listed, so it stays collected.
        assertEquals(2, link(loose));
        // The direct flow writes no handover form.
        assertTrue("no handover form", store.table("Forms").isEmpty());
    }

    @Test
    public void storeInACollectorsBagsWithTheKeeperOnAHandoverForm() throws Exception {
        JsonObject config = store.find("UnitConfigs", "UnitId", "1001");
        // Turning binding off lets loose bags in; HasStorageAdmin adds the collector step and a
        // handover form.
        config.addProperty("IsBinding", false);
        config.addProperty("HasStorageAdmin", true);
        JsonObject first = collectedBag(store, "5001", "2001", "6001", 1.25);
        JsonObject second = collectedBag(store, "5001", "2002", "6002", 0.75);
        MainActivity main = TestBackend.signIn("13800000002");
        Screens.menu(main, "医废入库");
        StorageIntActivity in = screens.go(main, StorageIntActivity.class);
        assertEquals("收集人姓名", text(in, R.id.tvHeir));
        assertEquals("生成交接单", text(in, R.id.tvCommit));

        BarcodeReader.feed("STORAGE-4001");
        idleUntil("the storage", () -> "一院医废暂存间".equals(text(in, R.id.tvRealName)));
        assertEquals("请扫描收集人员二维码", text(in, R.id.tvTips));
        BarcodeReader.feed("PERSON-5002");
        // A keeper's code is refused as the collector, with the tip repeated as a toast.
        idleUntil("a keeper refused as the collector", () -> "请扫描收集人员二维码".equals(toast()));
        BarcodeReader.feed("PERSON-5001");
        idleUntil("the collector", () -> "张收集".equals(text(in, R.id.tvHeirName)));
        assertEquals("请扫描医废袋/箱识别码", text(in, R.id.tvTips));

        in.findViewById(R.id.rlAll).performClick();
        // 全部 pulls in every bag of the collector: 1.25 + 0.75 = 2.00.
        idleUntil("the collected bags summed up", () -> "2".equals(text(in, R.id.tvGatherCount)));
        assertEquals("2.00", text(in, R.id.tvWeightCount));
        in.findViewById(R.id.rlCommit).performClick();

        DeliveryreceiptActivity form = screens.go(in, DeliveryreceiptActivity.class);
        Intent intent = form.getIntent();
        String formId = intent.getStringExtra("respAddFormData");
        // The form screen receives form type 2, both people and the storage name as the title.
        assertEquals(2, intent.getIntExtra("toDeliVery", 0));
        assertEquals("李库管", intent.getStringExtra("Operator"));
        assertEquals("张收集", intent.getStringExtra("Collector"));
        assertEquals("一院医废暂存间", intent.getStringExtra("title"));
        JsonObject saved = store.find("Forms", "Id", formId);
        assertEquals(2, (int) Store.num(saved, "FormType"));
        assertEquals("张收集", Store.str(saved, "HandUserName"));
        // One detail row per bag under the saved form.
        assertEquals(2, store.all("FormDetails", "ParentId", formId).size());
        for (JsonObject bag : new JsonObject[]{first, second}) {
            assertEquals(3, link(bag));
            assertEquals("4001", Store.str(row(bag), "StorageId"));
            // The collector is recorded as each bag's Operator.
            assertEquals("张收集", Store.str(row(bag), "Operator"));
        }
    }

    @Test
    public void storeInACollectorsBagsAtATemporaryPoint() throws Exception {
        store.find("UnitConfigs", "UnitId", "1001").addProperty("IsBinding", false);
        JsonObject first = collectedBag(store, "5001", "2001", "6001", 1.5);
        JsonObject second = collectedBag(store, "5001", "2003", "6002", 0.5);
        // A bag of another collector, which 全部 must not pick up.
        JsonObject others = collectedBag(store, "5007", "2001", "6001", 4.0);
        MainActivity main = TestBackend.signIn("13800000001");
        // an exception found in the help tools sends the user to the temporary point through the device binding
        Bundle bundle = new Bundle();
        bundle.putString("link", "no_fr_weight");
        bundle.putInt("select_link", 7);
        // Opening device binding with select_link 7 and the no_fr_weight link leads to
        // StorageActivity once a scale is scanned.
        BindDeviceActivity bind = screens.open(new Intent(main, BindDeviceActivity.class).putExtra("bind_device_tag", bundle),
                BindDeviceActivity.class);
        BarcodeReader.feed("DEV-SCALE-1");
        StorageActivity point = screens.go(bind, StorageActivity.class);
        assertEquals("请扫描收集人！", text(point, R.id.tvTips));
        assertEquals("生成交接单", text(point, R.id.tvCommit));

        BarcodeReader.feed("STORAGE-4001");
        idleUntil("the temporary point", () -> "一院医废暂存间".equals(text(point, R.id.tvGroundName)));
        BarcodeReader.feed("PERSON-5002");
        // The temporary point's refusal toast differs from menu 7's.
        idleUntil("a keeper refused as the collector", () -> "请扫描收集人二维码!".equals(toast()));
        BarcodeReader.feed("PERSON-5001");
        idleUntil("the collector", () -> "张收集".equals(text(point, R.id.tvRealName5)));
        assertEquals("全部入库", text(point, R.id.tvAll));

        point.findViewById(R.id.rlAll).performClick();
        // Only collector 5001's bags: 1.5 + 0.5 = 2.00.
        idleUntil("the collector's bags", () -> "2".equals(text(point, R.id.tvNum)));
        assertEquals("2.00", text(point, R.id.tvTotalWeight));
        point.findViewById(R.id.rlCommit).performClick();

        DeliveryreceiptActivity form = screens.go(point, DeliveryreceiptActivity.class);
        Intent intent = form.getIntent();
        String formId = intent.getStringExtra("respAddFormData");
        assertEquals(2, intent.getIntExtra("toDeliVery", 0));
        assertEquals("张收集", intent.getStringExtra("Operator"));
        assertEquals("一院医废暂存间", intent.getStringExtra("title"));
        JsonObject saved = store.find("Forms", "Id", formId);
        assertEquals(2, (int) Store.num(saved, "FormType"));
        assertEquals("4001", Store.str(saved, "StorageId"));
        // The form's Weight is the sum of its bags, within a small tolerance for doubles.
        assertEquals(2.0, Store.num(saved, "Weight"), 0.0001);
        assertEquals(2, store.all("FormDetails", "ParentId", formId).size());
        for (JsonObject bag : new JsonObject[]{first, second}) {
            assertEquals(3, link(bag));
            assertEquals("4001", Store.str(row(bag), "StorageId"));
        }
        // The other collector's bag stays at link 2.
        assertEquals(2, link(others));
    }

    @Test
    public void aStoreInRowIsDeletedOrItsBoxRechecked() throws Exception {
        JsonObject kept = box(store, "5001", "6001",
                collectedBag(store, "5001", "2001", "6001", 2.0), collectedBag(store, "5001", "2002", "6001", 3.0));
        // A one-bag box of 1.0, so both listed boxes weigh 6.00.
        JsonObject dropped = box(store, "5001", "6002", collectedBag(store, "5001", "2001", "6002", 1.0));
        MainActivity main = TestBackend.signIn("13800000001");
        Screens.menu(main, "医废入库");
        StorageIntActivity in = screens.go(main, StorageIntActivity.class);
        BarcodeReader.feed("STORAGE-4001");
        idleUntil("the storage", () -> "一院医废暂存间".equals(text(in, R.id.tvRealName)));
        BarcodeReader.feed(code(kept));
        idleUntil("the first box listed", () -> "1".equals(text(in, R.id.tvGatherCount)));
        BarcodeReader.feed(code(dropped));
        idleUntil("the second box listed", () -> "2".equals(text(in, R.id.tvGatherCount)));
        assertEquals("6.00", text(in, R.id.tvWeightCount));

        // newest first: the box to drop is the top row
        RecyclerView list = in.findViewById(R.id.recyclerView);
        // tvMore in a row opens a popup naming that row's code.
        Screens.tapInRow(list, 0, R.id.tvMore);
        assertEquals(code(dropped), Screens.popupText(R.id.tvBagCode));
        Screens.clickPopup("删除");
        Screens.clickDialog("确定");
        // Deleting after 确定 drops its 1.0 right away: 5.00.
        assertEquals("1", text(in, R.id.tvGatherCount));
        assertEquals("5.00", text(in, R.id.tvWeightCount));

        Screens.tapInRow(list, 0, R.id.tvMore);
        assertEquals(code(kept), Screens.popupText(R.id.tvBagCode));
        Screens.clickPopup("异常上报");
        StorageExceptionActivity recheck = screens.go(in, StorageExceptionActivity.class);
        assertEquals(code(kept), recheck.getIntent().getStringExtra("code"));
        RecyclerView bags = recheck.findViewById(R.id.recyclerView);
        // The recheck page lists the box's two bags.
        idleUntil("the box's bags", () -> bags.getChildCount() == 2);
        // no scale answers here: the OCR button offered instead opens the camera
        idleUntil("the OCR fallback", () -> "蓝牙连接失败，请使用OCR称重！".equals(text(recheck, R.id.tips)));
        recheck.findViewById(R.id.tvOcr).performClick();
        // The OCR button starts the camera for a result.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(recheck).getNextStartedActivityForResult().intent.getAction());
        BarcodeReader.feed(code(store.all("Bags", "BoxId", Store.str(dropped, "Id")).get(0)));
        // Only bags of the box being rechecked are accepted.
        idleUntil("a bag of another box refused", () -> "请扫描正确的医废袋识别码".equals(toast()));
        String inBox = code(store.all("Bags", "BoxId", Store.str(kept, "Id")).get(1));
        BarcodeReader.feed(inBox);
        // A scanned bag of the box moves to the top row.
        idleUntil("the scanned bag on top", () -> bags.getChildCount() > 0 && inBox.equals(text(bags.getChildAt(0), R.id.tvCode)));
        recheck.findViewById(R.id.rlPreStep).performClick();
        // Returns to StorageIntActivity with a result, which makes it look the box up again.
        screens.backWithResult(recheck, in);

        // The list row shows the box again at 5.0KG after the lookup.
        idleUntil("the box looked up again", () -> Screens.row(list, "5.0KG") != null);
        assertEquals("1", text(in, R.id.tvGatherCount));
        in.findViewById(R.id.rlCommit).performClick();
        idleUntil("the storage done", () -> "入库完成".equals(toast()));
        assertEquals(3, link(kept));
        // The deleted box never left binding and keeps link 5.
        assertEquals(5, link(dropped));
    }

    @Test
    public void aUnitsOnlyStorageIsTakenWithoutScanning() throws Exception {
        // Bag of unit 5011, the signed-in user's unit; the other is of unit 5001.
        JsonObject mine = collectedBag(store, "5011", "2011", "6001", 1.4);
        JsonObject otherUnits = collectedBag(store, "5001", "2001", "6001", 2.0);
        MainActivity main = TestBackend.signIn("13900000001");
        Screens.menu(main, "医废入库");
        StorageIntActivity in = screens.go(main, StorageIntActivity.class);
        // With only one storage in the unit it is chosen at start, and the prompt moves straight
        // to scanning.
        idleUntil("the unit's only storage", () -> "二院医废暂存间".equals(text(in, R.id.tvRealName)));
        assertEquals("请扫描医废袋/箱识别码", text(in, R.id.tvTips));
        assertTrue(shown(in, R.id.rlAll));

        in.findViewById(R.id.rlAll).performClick();
        idleUntil("the unit's collected bags", () -> "1".equals(text(in, R.id.tvGatherCount)));
        // Only this unit's bag is summed: 1.40.
        assertEquals("1.40", text(in, R.id.tvWeightCount));
        in.findViewById(R.id.rlCommit).performClick();
        idleUntil("the storage done", () -> "入库完成".equals(toast()));
        assertEquals(3, link(mine));
        assertEquals("4011", Store.str(row(mine), "StorageId"));
        // The other unit's bag stays collected.
        assertEquals(2, link(otherUnits));
    }
}
