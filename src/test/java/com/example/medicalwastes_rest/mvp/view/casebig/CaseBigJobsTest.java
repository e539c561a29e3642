/*
 * Drives the box-binding screen end to end against the seeded backend. Each test seeds boxes and
 * bags through the Screens helpers, signs in, opens the screen from the home menu and feeds scans
 * to the barcode reader stub. It then checks both what the screen shows and the rows the backend
 * stored. setUp must call TestBackend.start before Screens.before, and tearDown passes the screens
 * back through the shared Screens instance. The boxing and report helpers cover the tests that
 * raise an exception on a bag row while it is being boxed.
 */
package com.example.medicalwastes_rest.mvp.view.casebig;

import static com.example.medicalwastes_rest.TestBackend.idleUntil;
import static com.example.medicalwastes_rest.TestBackend.toast;
import static com.example.medicalwastes_rest.mvp.view.storage.Screens.box;
import static com.example.medicalwastes_rest.mvp.view.storage.Screens.code;
import static com.example.medicalwastes_rest.mvp.view.storage.Screens.collectedBag;
import static com.example.medicalwastes_rest.mvp.view.storage.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.example.common.base.CommonData;
import com.example.common.uitls.PreferencesUtil;
import com.example.medicalwastes_rest.R;
import com.example.medicalwastes_rest.Scale;
import com.example.medicalwastes_rest.TestBackend;
import com.example.medicalwastes_rest.mvp.view.exception.ExceptionActivity;
import com.example.medicalwastes_rest.mvp.view.main.MainActivity;
import com.example.medicalwastes_rest.mvp.view.storage.Screens;
import com.google.gson.JsonObject;
import com.honeywell.aidc.BarcodeReader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.Chain;
import backend.Store;

/** Box binding (menu 9 箱袋绑定): collected bags bound into a box. */
@RunWith(RobolectricTestRunner.class)
public class CaseBigJobsTest {

    /**
     * Saved as the bound hook scale and used as the target of Scale.weigh, so the two addresses
     * must match.
     */
    private static final String SCALE_MAC = "AA:BB:CC:00:00:01";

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

    @Test
    public void bindCollectedBagsIntoANewBox() throws Exception {
        // A box with no waste type yet. As the test shows, it takes the type of its first bag
        // (6001), so a later bag of type 6002 is refused.
        JsonObject box = box(store, "5001", "");
        JsonObject first = collectedBag(store, "5001", "2001", "6001", 1.2);
        JsonObject second = collectedBag(store, "5001", "2002", "6001", 0.8);
        JsonObject sharps = collectedBag(store, "5001", "2001", "6002", 0.3);
        MainActivity main = TestBackend.signIn("13800000001");
        Screens.menu(main, "箱袋绑定");
        CaseBigActivity binding = screens.go(main, CaseBigActivity.class);
        assertEquals("绑定完成", text(binding, R.id.tvCommit));

        BarcodeReader.feed(code(first));
        // A bag scanned before any box is refused, and nothing is listed.
        idleUntil("a bag before the box refused", () -> "请先扫描箱子二维码!".equals(toast()));
        BarcodeReader.feed(code(box));
        idleUntil("the box", () -> code(box).equals(text(binding, R.id.tvRealName)));
        // An empty box shows "0" with no space, but listed bags show " 1", " 2" with a leading
        // space; the waits compare those exact strings.
        assertEquals("0", text(binding, R.id.tvBoxNum));
        BarcodeReader.feed(code(first));
        idleUntil("the first bag", () -> " 1".equals(text(binding, R.id.tvBoxNum)));
        BarcodeReader.feed(code(second));
        idleUntil("the second bag", () -> " 2".equals(text(binding, R.id.tvBoxNum)));
        BarcodeReader.feed(code(sharps));
        // The box took type 6001 from the first bag, so the 6002 bag is refused and the list stays
        // at two rows.
        idleUntil("a bag of another type refused", () -> "袋子医废类型与箱子不符合!".equals(toast()));
        RecyclerView bags = binding.findViewById(R.id.recyclerView);
        assertEquals(2, bags.getAdapter().getItemCount());

        binding.findViewById(R.id.rlCommit).performClick();
        idleUntil("the bags bound", () -> "绑定成功!".equals(toast()));
        assertTrue(binding.isFinishing());
        // Expected after binding: the box and both bags at link 5, a box weight of 1.2 + 0.8 =
        // 2.0, and the refused bag still at link 2.
        JsonObject bound = Screens.row(store, box);
        assertEquals(5, (int) Store.num(bound, "LinkId"));
        assertEquals(2, (int) Store.num(bound, "BagNum"));
        assertEquals(2.0, Store.num(bound, "Weight"), 0.0001);
        assertEquals("6001", Store.str(bound, "WasteId"));
        for (JsonObject bag : new JsonObject[]{first, second}) {
            assertEquals(5, (int) Store.num(Screens.row(store, bag), "LinkId"));
            assertEquals(Store.str(box, "Id"), Store.str(Screens.row(store, bag), "BoxId"));
        }
        assertEquals(2, (int) Store.num(Screens.row(store, sharps), "LinkId"));
    }

    @Test
    public void bindingTakesOnlyBagsAndBoxesOfItsLinkAndABagCanBeTakenOff() throws Exception {
        // This box already sits at another link: it was bound earlier with one bag and then moved
        // on by Screens.store.
        JsonObject stored = box(store, "5001", "6001", collectedBag(store, "5001", "2001", "6001", 1.0));
        Screens.store(store, stored, "5002", "4001");
        // A collected bag that is already inside another box, so it is no longer free to bind.
        JsonObject boxed = collectedBag(store, "5001", "2001", "6001", 0.4);
        box(store, "5001", "6001", boxed);
        // Produced by user 5003 and never collected, so it stays at link 1.
        JsonObject produced = Chain.newBag(store, store.find("Users", "Id", "5003"), null, "2002", "6001", 0.6);
        JsonObject box = box(store, "5001", "");
        JsonObject kept = collectedBag(store, "5001", "2001", "6001", 1.2);
        JsonObject takenOff = collectedBag(store, "5001", "2002", "6001", 0.8);
        MainActivity main = TestBackend.signIn("13800000001");
        Screens.menu(main, "箱袋绑定");
        CaseBigActivity binding = screens.go(main, CaseBigActivity.class);

        BarcodeReader.feed(code(stored));
        idleUntil("a stored box refused", () -> "此医废箱不属于当前箱袋绑定环节!".equals(toast()));
        BarcodeReader.feed(code(box));
        idleUntil("the box", () -> code(box).equals(text(binding, R.id.tvRealName)));
        BarcodeReader.feed(code(produced));
        idleUntil("a bag not collected refused", () -> "此医废袋不属于当前箱袋绑定环节!".equals(toast()));
        // The produced bag already left this same refusal text. Without the reset, the next wait
        // would pass before the boxed bag's scan is answered.
        ShadowToast.reset();
        BarcodeReader.feed(code(boxed));
        idleUntil("a bag in another box refused", () -> "此医废袋不属于当前箱袋绑定环节!".equals(toast()));
        BarcodeReader.feed(code(kept));
        idleUntil("the first bag", () -> " 1".equals(text(binding, R.id.tvBoxNum)));
        BarcodeReader.feed(code(takenOff));
        idleUntil("the second bag", () -> " 2".equals(text(binding, R.id.tvBoxNum)));

        // newest first: the bag taken off is the top row
        RecyclerView bags = binding.findViewById(R.id.recyclerView);
        assertEquals(code(takenOff), text(bags.getChildAt(0), R.id.tvBagCode));
        // Taking the row off asks for confirmation. After 确定 the count drops from " 2" to " 1" and
        // the list keeps one row.
        Screens.tapInRow(bags, 0, R.id.tvgrather);
        Screens.clickDialog("确定");
        assertEquals(" 1", text(binding, R.id.tvBoxNum));
        assertEquals(1, bags.getAdapter().getItemCount());

        binding.findViewById(R.id.rlCommit).performClick();
        idleUntil("the bag bound", () -> "绑定成功!".equals(toast()));
        // Only the kept bag is bound, so the box weighs 1.2. The bag taken off keeps link 2, and
        // the produced bag keeps link 1.
        JsonObject bound = Screens.row(store, box);
        assertEquals(1, (int) Store.num(bound, "BagNum"));
        assertEquals(1.2, Store.num(bound, "Weight"), 0.0001);
        assertEquals(5, (int) Store.num(Screens.row(store, kept), "LinkId"));
        assertEquals(2, (int) Store.num(Screens.row(store, takenOff), "LinkId"));
        assertEquals(1, (int) Store.num(Screens.row(store, produced), "LinkId"));
    }

    /** Home → 箱袋绑定, the box and these bags scanned (the last on top). */
    private CaseBigActivity boxing(JsonObject box, JsonObject... bags) throws Exception {
        MainActivity main = TestBackend.signIn("13800000001");
        Screens.menu(main, "箱袋绑定");
        CaseBigActivity binding = screens.go(main, CaseBigActivity.class);
        BarcodeReader.feed(code(box));
        idleUntil("the box", () -> code(box).equals(text(binding, R.id.tvRealName)));
        for (int i = 0; i < bags.length; i++) {
            BarcodeReader.feed(code(bags[i]));
            // A new string per bag (" 1", " 2", …) is built because the lambda needs an
            // effectively final value.
            String count = " " + (i + 1);
            idleUntil("the bag listed", () -> count.equals(text(binding, R.id.tvBoxNum)));
        }
        return binding;
    }

    /** Picks the exception type and sends the report. */
    private static void report(ExceptionActivity report, String type) throws Exception {
        RecyclerView types = report.findViewById(R.id.rvExceptionType);
        // The exception types load asynchronously; tapping one before all three rows are drawn
        // would find no row.
        idleUntil("the exception types", () -> types.getChildCount() == 3);
        Screens.tapRow(types, type);
        report.findViewById(R.id.rlCommit).performClick();
        // The report screen finishes on success, and only then is the toast checked.
        idleUntil("the report sent", report::isFinishing);
        assertEquals("异常上报成功", toast());
    }

    @Test
    public void aBagReportedWhileBoxingLeavesTheBox() throws Exception {
        // This box is created with waste type 6001 already set, so both bags of that type fit.
        JsonObject box = box(store, "5001", "6001");
        JsonObject kept = collectedBag(store, "5001", "2001", "6001", 1.2);
        JsonObject torn = collectedBag(store, "5001", "2003", "6001", 0.5);
        CaseBigActivity binding = boxing(box, kept, torn);
        RecyclerView bags = binding.findViewById(R.id.recyclerView);
        // Row 0 is the torn bag, the last one scanned; its exception button opens the report for
        // that bag.
        Screens.tapInRow(bags, 0, R.id.tvExceptionUp);
        ExceptionActivity report = screens.go(binding, ExceptionActivity.class);
        assertEquals(code(torn), text(report, R.id.tvBagCode));
        report(report, "破损");
        // Back on the binding screen, the reported bag has left the list, leaving one row with the
        // count " 1".
        screens.back(report, binding);
        assertEquals(1, bags.getAdapter().getItemCount());
        assertEquals(" 1", text(binding, R.id.tvBoxNum));

        binding.findViewById(R.id.rlCommit).performClick();
        idleUntil("the bag bound", () -> "绑定成功!".equals(toast()));
        assertEquals(1, (int) Store.num(Screens.row(store, box), "BagNum"));
        // The reported bag is not bound. It stays at link 2 and carries exception 8001, the id the
        // 破损 type is stored with.
        assertEquals(2, (int) Store.num(Screens.row(store, torn), "LinkId"));
        assertEquals("8001", Store.str(Screens.row(store, torn), "AbnormalId"));
    }

    @Test
    public void aBagReweighedWhileBoxingStaysWithItsNewWeight() throws Exception {
        JsonObject box = box(store, "5001", "6001");
        JsonObject kept = collectedBag(store, "5001", "2001", "6001", 1.2);
        JsonObject reweighed = collectedBag(store, "5001", "2002", "6001", 0.8);
        // the hook scale the device binding kept from an earlier scan of its QR code
        PreferencesUtil.saveStringByTemp(CommonData.BLE_FU_RI_WEIGHT_MAC, SCALE_MAC);
        CaseBigActivity binding = boxing(box, kept, reweighed);
        RecyclerView bags = binding.findViewById(R.id.recyclerView);
        Screens.tapInRow(bags, 0, R.id.tvExceptionUp);
        ExceptionActivity report = screens.go(binding, ExceptionActivity.class);
        assertEquals(code(reweighed), text(report, R.id.tvBagCode));
        // The hook scale reports +1.10, which the report shows as the checked weight 1.10.
        Scale.weigh(SCALE_MAC, "+1.10");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1.10", text(report, R.id.tvCheckWeight));
        report(report, "重量异常");
        screens.back(report, binding);
        // The new weight reaches the store after the return. The bag stays listed, and the box
        // total becomes 1.2 + 1.1 = 2.3.
        idleUntil("the new weight kept", () -> Store.num(Screens.row(store, reweighed), "Weight") == 1.1);
        assertEquals("8002", Store.str(Screens.row(store, reweighed), "AbnormalId"));
        assertEquals(2, bags.getAdapter().getItemCount());
        assertEquals(" 2", text(binding, R.id.tvBoxNum));

        binding.findViewById(R.id.rlCommit).performClick();
        idleUntil("the bags bound", () -> "绑定成功!".equals(toast()));
        JsonObject bound = Screens.row(store, box);
        assertEquals(2, (int) Store.num(bound, "BagNum"));
        assertEquals(2.3, Store.num(bound, "Weight"), 0.0001);
    }
}
