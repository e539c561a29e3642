/*
 * Drives the storage-out screens end to end against an in-memory backend, feeding barcode scans
 * and scale readings, then checking the saved rows. Each test first edits the unit's config row to
 * choose the flow: typed out-going with per-box re-weighing, a temporary point with an optional
 * BLE scale, or out-going with no re-weighing and no form. Most tests reach their screen through
 * `storeOutScreen` or `temporaryPoint`, which scan the storage and then the disposal collector.
 * The asserts read `LinkId` through `link`. They expect 4 for waste that went out, 3 for stored
 * waste left behind, and 2 for a bag that was only collected.
 */
package com.example.medicalwastes_rest.mvp.view.storage;

import static com.example.medicalwastes_rest.TestBackend.idleUntil;
import static com.example.medicalwastes_rest.TestBackend.toast;
import static com.example.medicalwastes_rest.mvp.view.storage.Screens.box;
import static com.example.medicalwastes_rest.mvp.view.storage.Screens.code;
import static com.example.medicalwastes_rest.mvp.view.storage.Screens.collectedBag;
import static com.example.medicalwastes_rest.mvp.view.storage.Screens.dialogView;
import static com.example.medicalwastes_rest.mvp.view.storage.Screens.shown;
import static com.example.medicalwastes_rest.mvp.view.storage.Screens.tapRow;
import static com.example.medicalwastes_rest.mvp.view.storage.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.clj.fastble.BleManager;
import com.example.common.base.CommonData;
import com.example.common.uitls.PreferencesUtil;
import com.example.medicalwastes_rest.R;
import com.example.medicalwastes_rest.Scale;
import com.example.medicalwastes_rest.TestBackend;
import com.example.medicalwastes_rest.mvp.view.devicebind.BindDeviceActivity;
import com.example.medicalwastes_rest.mvp.view.gather.DeliveryreceiptActivity;
import com.example.medicalwastes_rest.mvp.view.exception.ExceptionActivity;
import com.example.medicalwastes_rest.mvp.view.main.MainActivity;
import com.google.gson.JsonObject;
import com.honeywell.aidc.BarcodeReader;

import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Store;

/** Storage out: menu 8 医废出库 with re-weighing (StorageOutActivity) and out of a temporary point (OutStotageActivity2). */
@RunWith(RobolectricTestRunner.class)
public class StorageOutJobsTest {

    /**
     * Scale address that the `DEV-SCALE-1` QR code resolves to when the device is bound in
     * `storeOutScreen`.
     */
    private static final String SCALE_MAC = "AA:BB:CC:00:00:01";
    /**
     * Scale address saved in preferences before a temporary-point screen opens, so that screen
     * connects to it and takes its notified readings.
     */
    private static final String FULL_SCALE_MAC = "AA:BB:CC:00:00:03";

    /**
     * Fresh backend per test from `TestBackend.start()`; tests seed and edit its tables before
     * signing in, so the screens read the changed config.
     */
    private Store store;
    private final Screens screens = new Screens();

    @Before
    public void setUp() throws Exception {
        // Must run before anything is seeded, since every test writes into the store this returns.
        store = TestBackend.start();
        Screens.before();
    }

    @After
    public void tearDown() {
        screens.after();
    }

    /**
     * Looks the item up again in the store, so asserts see fields the screens changed after the
     * item was created.
     */
    private JsonObject row(JsonObject item) {
        return Screens.row(store, item);
    }

    /**
     * Current `LinkId` of the item's stored row, cast from the stored number to int.
     */
    private int link(JsonObject item) {
        return (int) Store.num(row(item), "LinkId");
    }

    /** Home → 医废出库 → the scale bound (the unit re-weighs what goes out) → the store-out screen. */
    private StorageOutActivity storeOutScreen(MainActivity main) throws Exception {
        // `DEVICE_ADDRESS` is only set because the scan goes through the bind screen;
        // `storeOutAllOfAStorageWithoutRecheckOrForm` shows that with re-weighing and forms off
        // the menu skips binding.
        Screens.menu(main, "医废出库");
        BindDeviceActivity bind = screens.go(main, BindDeviceActivity.class);
        assertEquals("请扫描蓝牙秤二维码", text(bind, R.id.tvTips));
        BarcodeReader.feed("DEV-SCALE-1");
        StorageOutActivity out = screens.go(bind, StorageOutActivity.class);
        assertEquals(SCALE_MAC, out.getIntent().getStringExtra("DEVICE_ADDRESS"));
        return out;
    }

    @Test
    public void storeOutARecheckedBoxToTheDisposalCompanysCollector() throws Exception {
        // Turning on `IsOutByType` makes the screen ask which waste types may go out before any
        // scan.
        store.find("UnitConfigs", "UnitId", "1001").addProperty("IsOutByType", true);
        // A box of two collected bags, 2.0 and 3.0, so its weight before re-checking is 5.00, the
        // figure the re-weigh popup later shows.
        JsonObject box = box(store, "5001", "6001",
                collectedBag(store, "5001", "2001", "6001", 2.0), collectedBag(store, "5001", "2002", "6001", 3.0));
        Screens.store(store, box, "5002", "4001");
        JsonObject sharps = box(store, "5001", "6002", collectedBag(store, "5001", "2001", "6002", 1.0));
        Screens.store(store, sharps, "5002", "4001");
        StorageOutActivity out = storeOutScreen(TestBackend.signIn("13800000001"));
        assertEquals("生成交接单", text(out, R.id.tvCommit));

        // the waste types that go out: all the unit's, 损伤性废物 left out this time
        idleUntil("the out-waste-type choice", () -> dialogView("请选择出库医废类型") != null);
        // Tapping a type row in the dialog's list toggles it off, so sharps scanned later are
        // refused.
        Screens.tapRow(Screens.dialog().findViewById(R.id.recyclerView), "损伤性废物");
        Screens.clickDialog("确定");
        assertNull(dialogView("请选择出库医废类型"));

        BarcodeReader.feed("STORAGE-4001");
        idleUntil("the storage", () -> "一院医废暂存间".equals(text(out, R.id.tvRealName)));
        assertEquals("请扫描处置人员二维码", text(out, R.id.tvTips));
        // A storage keeper is refused: only a disposal person is accepted here, and the tip is
        // repeated as a toast.
        BarcodeReader.feed("PERSON-5002");
        idleUntil("the keeper refused", () -> "请扫描处置人员二维码".equals(toast()));
        BarcodeReader.feed("PERSON-5004");
        idleUntil("the disposal company's collector", () -> "赵处置".equals(text(out, R.id.tvHeirName)));
        assertEquals("请扫描医废袋/箱识别码", text(out, R.id.tvTips));
        // `rlAll` (take everything out) stays hidden while boxes must be re-weighed one by one.
        assertFalse("no summing up when boxes are re-weighed", shown(out, R.id.rlAll));

        BarcodeReader.feed(code(sharps));
        idleUntil("the type left out refused", () -> "此医废类型不可出库，请重新扫描".equals(toast()));
        BarcodeReader.feed(code(box));
        idleUntil("the re-weighing", () -> Screens.popup() != null);
        assertEquals("复核前重量：5.00KG", Screens.popupText(R.id.tvUnWeight));
        // 5.30 read against 5.00 is 0.30 off, 6 %, within the tolerance that the 6.00 case in
        // `aBoxOffItsWeightIsHeldUntilItsBagsAreReweighed` exceeds.
        Scale.weigh(SCALE_MAC, "+5.30");
        // Runs the main looper's pending tasks so the scale reading reaches the popup before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("5.30", Screens.popupText(R.id.tvWeight));
        Screens.clickPopup("提交");
        idleUntil("the re-weighed box listed", () -> "1".equals(text(out, R.id.tvGatherCount)));
        // The listed weight and the stored `CheckWeight` stay at the box's own 5.00, not the 5.30
        // read.
        assertEquals("5.00", text(out, R.id.tvWeightCount));
        assertEquals(1, (int) Store.num(row(box), "CheckWeightStatus"));
        assertEquals(5.0, Store.num(row(box), "CheckWeight"), 0.0001);

        out.findViewById(R.id.rlCommit).performClick();
        DeliveryreceiptActivity form = screens.go(out, DeliveryreceiptActivity.class);
        Intent intent = form.getIntent();
        String formId = intent.getStringExtra("respAddFormData");
        // 3 marks the form as a storage-out handover, both in the intent extra and as the saved
        // `FormType`.
        assertEquals(3, intent.getIntExtra("toDeliVery", 0));
        assertEquals("张收集", intent.getStringExtra("Operator"));
        assertEquals("赵处置", intent.getStringExtra("Collector"));
        JsonObject saved = store.find("Forms", "Id", formId);
        assertEquals(3, (int) Store.num(saved, "FormType"));
        assertEquals("赵处置", Store.str(saved, "HandUserName"));
        List<JsonObject> details = store.all("FormDetails", "ParentId", formId);
        assertEquals(1, details.size());
        // One detail line for the whole box, with `PackType` "1"; its two bags are not listed
        // separately.
        assertEquals("1", Store.str(details.get(0), "PackType"));
        assertEquals(5.0, Store.num(details.get(0), "Weight"), 0.0001);
        assertEquals(4, link(box));
        // Every bag inside the box moves on with it, while the sharps box, never accepted, stays
        // at 3.
        for (JsonObject bag : store.all("Bags", "BoxId", Store.str(box, "Id"))) {
            assertEquals(4, link(bag));
        }
        assertEquals(3, link(sharps));
    }

    @Test
    public void leavingTheStoreOutScreenAsksFirst() throws Exception {
        MainActivity main = TestBackend.signIn("13800000001");
        StorageOutActivity out = storeOutScreen(main);
        // Tapping the title's home button on this screen opens a confirmation instead of leaving.
        Screens.tapTitle(out, "首页");
        assertNotNull(dialogView("是否退出？"));
        Screens.clickDialog("取消");
        assertFalse(out.isFinishing());
        Screens.tapTitle(out, "首页");
        Screens.clickDialog("确定");
        assertTrue(out.isFinishing());
    }

    @Test
    public void takeWasteOutOfATemporaryPoint() throws Exception {
        JsonObject config = store.find("UnitConfigs", "UnitId", "1001");
        // With binding and out-going re-weighing off, the screen is opened directly with empty
        // device extras and needs no scale.
        config.addProperty("IsBinding", false);
        config.addProperty("HasChkWeightByOut", false);
        JsonObject first = Screens.storedBag(store, "5001", "4001", "6001", 2.5);
        JsonObject second = Screens.storedBag(store, "5001", "4001", "6002", 1.0);
        // Stored in a different storage (4002), so scanning 4001 must not take it out.
        JsonObject elsewhere = Screens.storedBag(store, "5001", "4002", "6001", 3.0);
        MainActivity main = TestBackend.signIn("13800000002");
        OutStotageActivity2 point = screens.open(new Intent(main, OutStotageActivity2.class)
                .putExtra("DEVICE_NAME", "").putExtra("DEVICE_ADDRESS", ""), OutStotageActivity2.class);
        // The signed-in user shown as this point's manager.
        assertEquals("李库管", text(point, R.id.tvManagerNameName));
        assertEquals("生成交接单", text(point, R.id.tvCommit));

        BarcodeReader.feed("STORAGE-4001");
        idleUntil("the temporary point", () -> "一院医废暂存间".equals(text(point, R.id.tvGroundName)));
        BarcodeReader.feed("PERSON-5001");
        // A collector is refused here too; the toast asks for a disposal person.
        idleUntil("a collector refused", () -> "请扫描处置人二维码!".equals(toast()));
        BarcodeReader.feed("PERSON-5004");
        idleUntil("the disposal company's collector", () -> "赵处置".equals(text(point, R.id.tvRealName5)));
        assertEquals("全部出库", text(point, R.id.tvAll));

        BarcodeReader.feed(code(first));
        idleUntil("the bag listed", () -> "1".equals(text(point, R.id.tvNum)));
        BarcodeReader.feed(code(second));
        idleUntil("the second bag listed", () -> "2".equals(text(point, R.id.tvNum)));
        // 2.5 + 1.0 = 3.50, the total of the two scanned bags.
        assertEquals("3.50", text(point, R.id.tvTotalWeight));
        point.findViewById(R.id.rlCommit).performClick();

        DeliveryreceiptActivity form = screens.go(point, DeliveryreceiptActivity.class);
        Intent intent = form.getIntent();
        String formId = intent.getStringExtra("respAddFormData");
        assertEquals(3, intent.getIntExtra("toDeliVery", 0));
        assertEquals("赵处置", intent.getStringExtra("Collector"));
        JsonObject saved = store.find("Forms", "Id", formId);
        assertEquals(3, (int) Store.num(saved, "FormType"));
        // The form records the scanned point's storage.
        assertEquals("4001", Store.str(saved, "StorageId"));
        assertEquals(2, store.all("FormDetails", "ParentId", formId).size());
        for (JsonObject bag : new JsonObject[]{first, second}) {
            assertEquals(4, link(bag));
            // The disposal collector's name is written to each bag that went out as its
            // `Operator`.
            assertEquals("赵处置", Store.str(row(bag), "Operator"));
        }
        assertEquals(3, link(elsewhere));
    }

    @Test
    public void aBagTakenOffATemporaryPointsListIsLeftOffTheForm() throws Exception {
        JsonObject config = store.find("UnitConfigs", "UnitId", "1001");
        config.addProperty("IsBinding", false);
        config.addProperty("HasChkWeightByOut", false);
        JsonObject first = Screens.storedBag(store, "5001", "4001", "6001", 2.5);
        JsonObject second = Screens.storedBag(store, "5001", "4001", "6002", 1.0);
        OutStotageActivity2 point = temporaryPoint(TestBackend.signIn("13800000002"));
        BarcodeReader.feed(code(first));
        idleUntil("the bag listed", () -> "1".equals(text(point, R.id.tvNum)));
        BarcodeReader.feed(code(second));
        idleUntil("the second bag listed", () -> "2".equals(text(point, R.id.tvNum)));
        // The list is measured and laid out by hand so RecyclerView creates row views for
        // `tapInRow` to hit; 1080 exact width and up to 20000 height leave room for every row.
        RecyclerView bags = point.findViewById(R.id.recyclerView);
        bags.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        bags.layout(0, 0, 1080, bags.getMeasuredHeight());
        // Row 0 holds the first scanned bag (2.5); confirming the dialog removes it, leaving one
        // bag listed.
        Screens.tapInRow(bags, 0, R.id.tvgrather);
        Screens.clickDialog("确定");
        assertEquals("1", text(point, R.id.tvNum));
        point.findViewById(R.id.rlCommit).performClick();

        DeliveryreceiptActivity form = screens.go(point, DeliveryreceiptActivity.class);
        String formId = form.getIntent().getStringExtra("respAddFormData");
        assertEquals(1, store.all("FormDetails", "ParentId", formId).size());
        // The removed bag stays stored; only the second one went out on the form.
        assertEquals(3, link(first));
        assertEquals(4, link(second));
    }

    @Test
    public void aWholeTemporaryPointIsReweighedAgainstItsTotal() throws Exception {
        store.find("UnitConfigs", "UnitId", "1001").addProperty("IsBinding", false);
        // 8.0 + 4.5 = 12.50, matched exactly by the reading fed below.
        JsonObject first = Screens.storedBag(store, "5001", "4001", "6001", 8.0);
        JsonObject second = Screens.storedBag(store, "5001", "4001", "6002", 4.5);
        MainActivity main = TestBackend.signIn("13800000002");
        // Saved before the screen opens so it connects to this scale.
        PreferencesUtil.saveStringByTemp(CommonData.BLE_WEIGHT_MAC, FULL_SCALE_MAC);
        OutStotageActivity2 point = temporaryPoint(main);
        // `rlAll` lists every bag stored at the scanned point in one step.
        point.findViewById(R.id.rlAll).performClick();
        idleUntil("the whole point listed", () -> "2".equals(text(point, R.id.tvNum)));
        // ASCII frame as the scale notifies it; the screen takes 12.50 from "+0012.50kg", as the
        // 15.00 case below shows.
        BleManager.feedNotify(FULL_SCALE_MAC, "+0012.50kg".getBytes(StandardCharsets.US_ASCII));
        shadowOf(Looper.getMainLooper()).idle();
        point.findViewById(R.id.rlCommit).performClick();

        screens.go(point, DeliveryreceiptActivity.class);
        assertEquals(4, link(first));
        assertEquals(4, link(second));
    }

    @Test
    public void aTemporaryPointWhoseScaleFailsIsWeighedByOcr() throws Exception {
        MainActivity main = TestBackend.signIn("13800000002");
        // An address no scale answers, so the connection fails as soon as the screen opens.
        PreferencesUtil.saveStringByTemp(CommonData.BLE_WEIGHT_MAC, "no scale");
        OutStotageActivity2 point = temporaryPoint(main);
        assertEquals("蓝牙连接失败，请使用OCR称重！", text(point, R.id.tips));
        point.findViewById(R.id.tvOcr).performClick();
        // The OCR button starts the camera capture for a result, to read the weight from a photo.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(point).getNextStartedActivityForResult().intent.getAction());
    }

    /** A temporary point's out screen with its point and the disposal company's collector scanned. */
    private OutStotageActivity2 temporaryPoint(MainActivity main) throws Exception {
        // Empty device extras: the scale, if any, comes from the saved preference rather than from
        // binding.
        OutStotageActivity2 point = screens.open(new Intent(main, OutStotageActivity2.class)
                .putExtra("DEVICE_NAME", "").putExtra("DEVICE_ADDRESS", ""), OutStotageActivity2.class);
        BarcodeReader.feed("STORAGE-4001");
        // Scans are sequential; each wait lets the backend reply before the next code is fed.
        idleUntil("the temporary point", () -> "一院医废暂存间".equals(text(point, R.id.tvGroundName)));
        BarcodeReader.feed("PERSON-5004");
        idleUntil("the disposal company's collector", () -> "赵处置".equals(text(point, R.id.tvRealName5)));
        return point;
    }

    /** The disposal collector scanned on the store-out screen, waste types as the unit chose them. */
    private void collectorScanned(StorageOutActivity out) throws Exception {
        // Same scan order as `storeOutScreen`'s callers use: storage first, then collector; other
        // screens' state is left as the config made it.
        BarcodeReader.feed("STORAGE-4001");
        idleUntil("the storage", () -> "一院医废暂存间".equals(text(out, R.id.tvRealName)));
        BarcodeReader.feed("PERSON-5004");
        idleUntil("the disposal company's collector", () -> "赵处置".equals(text(out, R.id.tvHeirName)));
    }

    @Test
    public void aBoxOffItsWeightIsHeldUntilItsBagsAreReweighed() throws Exception {
        JsonObject light = collectedBag(store, "5001", "2001", "6001", 2.0);
        JsonObject heavy = collectedBag(store, "5001", "2002", "6001", 3.0);
        JsonObject box = box(store, "5001", "6001", light, heavy);
        Screens.store(store, box, "5002", "4001");
        // A second box in the same storage, used to show a new box is refused while the first is
        // held.
        JsonObject next = box(store, "5001", "6001", collectedBag(store, "5001", "2001", "6001", 1.0));
        Screens.store(store, next, "5002", "4001");
        StorageOutActivity out = storeOutScreen(TestBackend.signIn("13800000001"));
        collectorScanned(out);

        // 6.00 on the scale for a box of 5.00: more than 10 % off
        BarcodeReader.feed(code(box));
        idleUntil("the re-weighing", () -> Screens.popup() != null);
        // 6.00 against 5.00 is 1.00 off, 20 %.
        Scale.weigh(SCALE_MAC, "+6.00");
        shadowOf(Looper.getMainLooper()).idle();
        Screens.clickPopup("提交");
        RecyclerView list = out.findViewById(R.id.recyclerView);
        // The box is listed but flagged by its row's tip, and does not count toward
        // `tvGatherCount`.
        idleUntil("the box listed as off", () -> list.getChildCount() == 1);
        assertTrue(shown(list.getChildAt(0), R.id.tvTips));
        assertEquals("0", text(out, R.id.tvGatherCount));
        // Status 2 with `CheckWeight` 6.0 records the failed re-check, unlike the 1 and 5.0 of the
        // passing case.
        assertEquals(2, (int) Store.num(row(box), "CheckWeightStatus"));
        assertEquals(6.0, Store.num(row(box), "CheckWeight"), 0.0001);
        BarcodeReader.feed(code(next));
        // Any scan is refused until the held box is resolved.
        assertEquals("请先完成上一个箱子操作", toast());

        // the box's bags re-checked: the heavy one weighs 4.00 now and is reported
        Screens.tapInRow(list, 0, R.id.tvMore);
        Screens.clickPopup("异常上报");
        StorageExceptionActivity recheck = screens.go(out, StorageExceptionActivity.class);
        // Scanning a bag of the box selects it in the re-check list.
        BarcodeReader.feed(code(heavy));
        RecyclerView bags = recheck.findViewById(R.id.recyclerView);
        idleUntil("the heavy bag chosen", () -> bags.getChildCount() > 0 && code(heavy).equals(text(bags.getChildAt(0), R.id.tvCode)));
        recheck.findViewById(R.id.rlCommit).performClick();
        ExceptionActivity report = screens.go(recheck, ExceptionActivity.class);
        assertEquals(code(heavy), text(report, R.id.tvBagCode));
        // The report screen takes the new weight from the bound scale.
        Scale.weigh(SCALE_MAC, "+4.00");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("4.00", text(report, R.id.tvCheckWeight));
        RecyclerView types = report.findViewById(R.id.rvExceptionType);
        // Waits until all three exception types are loaded, so the tap finds its row.
        idleUntil("the exception types", () -> types.getChildCount() == 3);
        Screens.tapRow(types, "重量异常");
        report.findViewById(R.id.rlCommit).performClick();
        idleUntil("the report sent", () -> "异常上报成功".equals(toast()));
        screens.back(report, recheck);
        // After reporting, the re-check list shows the bag at its new 4.0 weight, and the store
        // holds it with the report's id.
        idleUntil("the bag's new weight", () -> Screens.row(bags, "4.0KG") != null);
        assertEquals(4.0, Store.num(row(heavy), "Weight"), 0.0001);
        assertEquals("8002", Store.str(row(heavy), "AbnormalId"));
        recheck.findViewById(R.id.rlPreStep).performClick();
        // Going back with a result makes the store-out screen check the box again.
        screens.backWithResult(recheck, out);

        // the bags now weigh what the box weighed: it goes out at 6.00
        idleUntil("the box cleared", () -> "1".equals(text(out, R.id.tvGatherCount)));
        // Bags now sum 2.0 + 4.0 = 6.00, equal to the box's reading, so it passes and goes out at
        // that weight.
        assertEquals("6.00", text(out, R.id.tvWeightCount));
        assertEquals(1, (int) Store.num(row(box), "CheckWeightStatus"));
        out.findViewById(R.id.rlCommit).performClick();
        DeliveryreceiptActivity form = screens.go(out, DeliveryreceiptActivity.class);
        String formId = form.getIntent().getStringExtra("respAddFormData");
        assertEquals(6.0, Store.num(store.find("Forms", "Id", formId), "Weight"), 0.0001);
        assertEquals(4, link(box));
        assertEquals(3, link(next));
    }

    @Test
    public void storeOutAllOfAStorageWithoutRecheckOrForm() throws Exception {
        JsonObject config = store.find("UnitConfigs", "UnitId", "1001");
        config.addProperty("IsBinding", false);
        config.addProperty("HasChkWeightByOut", false);
        // With `HasOutForm` off as well, committing finishes out-going without a handover form.
        config.addProperty("HasOutForm", false);
        JsonObject first = Screens.storedBag(store, "5001", "4001", "6001", 2.5);
        JsonObject second = Screens.storedBag(store, "5001", "4001", "6003", 1.0);
        JsonObject elsewhere = Screens.storedBag(store, "5001", "4002", "6001", 3.0);
        // Only collected, not stored, so the screen refuses it as the wrong step.
        JsonObject collected = collectedBag(store, "5001", "2001", "6001", 0.5);
        MainActivity main = TestBackend.signIn("13800000001");
        // no re-weighing and no form: no scale to bind
        Screens.menu(main, "医废出库");
        StorageOutActivity out = screens.go(main, StorageOutActivity.class);
        // Commit reads "出库完成" (out-going complete) instead of "生成交接单" (create handover form) when
        // no form is made.
        assertEquals("出库完成", text(out, R.id.tvCommit));
        collectorScanned(out);
        assertTrue(shown(out, R.id.rlAll));
        assertEquals("全部出库", text(out, R.id.tvAll));
        BarcodeReader.feed(code(collected));
        idleUntil("a bag not yet stored refused", () -> "当前医废袋非此环节，请重新扫描".equals(toast()));

        out.findViewById(R.id.rlAll).performClick();
        // Only the two bags in storage 4001 are listed: 2.5 + 1.0 = 3.50.
        idleUntil("the storage's waste", () -> "2".equals(text(out, R.id.tvGatherCount)));
        assertEquals("3.50", text(out, R.id.tvWeightCount));
        out.findViewById(R.id.rlCommit).performClick();
        idleUntil("the waste gone out", () -> "出库完成".equals(toast()));
        // Success ends the screen directly rather than opening a form.
        assertTrue(out.isFinishing());
        for (JsonObject bag : new JsonObject[]{first, second}) {
            assertEquals(4, link(bag));
            assertEquals("赵处置", Store.str(row(bag), "Operator"));
        }
        assertEquals(3, link(elsewhere));
        assertEquals(2, link(collected));
        assertTrue("no handover form", store.table("Forms").isEmpty());
    }

    @Test
    public void wasteOutOfATemporaryPointIsReweighedOnTheBleScale() throws Exception {
        store.find("UnitConfigs", "UnitId", "1001").addProperty("IsBinding", false);
        JsonObject first = Screens.storedBag(store, "5001", "4001", "6001", 2.5);
        JsonObject second = Screens.storedBag(store, "5001", "4001", "6002", 1.0);
        MainActivity main = TestBackend.signIn("13800000002");
        // the BLE scale the device binding kept from an earlier scan of its QR code
        PreferencesUtil.saveStringByTemp(CommonData.BLE_WEIGHT_MAC, FULL_SCALE_MAC);
        OutStotageActivity2 point = temporaryPoint(main);
        // `llCheck`, the re-weigh panel, is shown because a scale address was saved.
        assertTrue(shown(point, R.id.llCheck));
        BarcodeReader.feed(code(first));
        idleUntil("the bag listed", () -> "1".equals(text(point, R.id.tvNum)));
        BarcodeReader.feed(code(second));
        idleUntil("the second bag listed", () -> "2".equals(text(point, R.id.tvNum)));
        point.findViewById(R.id.rlCommit).performClick();
        // Commit is refused while no scale reading has arrived.
        assertEquals("暂无复核重量", toast());

        // the scale reads far more than the bags weigh: refused
        BleManager.feedNotify(FULL_SCALE_MAC, "+0015.00kg".getBytes(StandardCharsets.US_ASCII));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("15.00", text(point, R.id.tvCheckWeight));
        point.findViewById(R.id.rlCommit).performClick();
        assertEquals("请检查复核重量", toast());
        assertEquals(3, link(first));

        // 3.40 against 3.50 is 0.10 off and is accepted; the form then records the scale's 3.40
        // rather than the bags' sum.
        BleManager.feedNotify(FULL_SCALE_MAC, "+0003.40kg".getBytes(StandardCharsets.US_ASCII));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3.40", text(point, R.id.tvCheckWeight));
        point.findViewById(R.id.rlCommit).performClick();
        DeliveryreceiptActivity form = screens.go(point, DeliveryreceiptActivity.class);
        JsonObject saved = store.find("Forms", "Id", form.getIntent().getStringExtra("respAddFormData"));
        assertEquals(3.4, Store.num(saved, "Weight"), 0.0001);
        assertEquals(4, link(first));
        assertEquals(4, link(second));
    }
}
