/*
 * Robolectric tests drive the production-waste screens against a test backend, a fed barcode
 * reader, a simulated scale and a recording label printer. They check what the screens show and
 * which Bags and Traces rows the store ends up with. Each test signs in, taps the home menu row,
 * and walks through device binding and the weighing or reporting screens. Screen changes are
 * replayed by hand: go reads the next started intent, builds that screen and pauses or ends the
 * one it came from, while back ends a screen that finished itself and resumes the one under it.
 * The screens map keeps the live controllers in opening order, so tearDown can end them newest
 * first.
 */
package com.example.medicalwastes_rest.mvp.view.product;

import static com.example.medicalwastes_rest.TestBackend.click;
import static com.example.medicalwastes_rest.TestBackend.idleUntil;
import static com.example.medicalwastes_rest.TestBackend.next;
import static com.example.medicalwastes_rest.TestBackend.toast;
import static com.example.medicalwastes_rest.TestBackend.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.example.common.base.CommonData;
import com.example.common.uitls.PreferencesUtil;
import com.example.medicalwastes_rest.R;
import com.example.medicalwastes_rest.Scale;
import com.example.medicalwastes_rest.TestBackend;
import com.example.medicalwastes_rest.mvp.view.devicebind.BindDeviceActivity;
import com.example.medicalwastes_rest.mvp.view.main.MainActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.honeywell.aidc.BarcodeReader;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Store;
import cpcl.PrinterHelper;

/** Production jobs (menu 1 医废产出): report without weighing, weigh and create a bag, print or void its label. */
@RunWith(RobolectricTestRunner.class)
public class ProductJobsTest {

    /**
     * The scale the binding scan is expected to pass on as DEVICE_ADDRESS; Scale.weigh and
     * Scale.drop reach the simulated scale by this same value, so readings go to the screen bound
     * to it.
     */
    private static final String SCALE_MAC = "AA:BB:CC:00:00:01";

    /**
     * Set in setUp from TestBackend.start; tests edit its rows before signing in to shape the
     * app's config, then read its rows afterwards to check what was stored.
     */
    private Store store;
    /** The screens this test opened, still alive, with their controllers. */
    private final Map<Activity, ActivityController<?>> screens = new LinkedHashMap<>();

    @Before
    public void setUp() throws Exception {
        store = TestBackend.start();
        // sent is a static list, so without clearing it commands from an earlier test would be
        // found by printed() and by the emptiness check in printTheNewBagsLabel.
        PrinterHelper.sent.clear();
        // what home and the weighing screens ask for, allowed before: the system asks no more
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.REQUEST_INSTALL_PACKAGES,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH);
    }

    @After
    public void tearDown() {
        // The map keeps insertion order, so walking the copy backwards ends the newest screen
        // first, the way a back stack unwinds.
        List<ActivityController<?>> open = new ArrayList<>(screens.values());
        for (int i = open.size() - 1; i >= 0; i--) {
            end(open.get(i));
        }
        // the home screen closes the scanner when the app ends; screens of this test hear no later scans
        BarcodeReader reader = MainActivity.getBarcodeObject();
        // Closing the scanner stops barcodes fed in a later test from reaching listeners of
        // screens destroyed here.
        if (reader != null) {
            reader.close();
        }
    }

    /** Pauses, stops and destroys a screen from the state it is in, as Android does when it goes. */
    private static void end(ActivityController<?> c) {
        // The state is read once, before any step, so each check uses the starting state: a
        // resumed screen is paused, stopped and destroyed, while a screen that is only created is
        // just destroyed.
        Lifecycle.State state = ((LifecycleOwner) c.get()).getLifecycle().getCurrentState();
        if (state.isAtLeast(Lifecycle.State.RESUMED)) {
            c.pause();
        }
        if (state.isAtLeast(Lifecycle.State.STARTED)) {
            c.stop();
        }
        if (state.isAtLeast(Lifecycle.State.CREATED)) {
            c.destroy();
        }
        // Runs the main-thread work that the lifecycle callbacks posted, so it does not leak into
        // the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen the app starts next from {@code from}: from pauses, the new one resumes, a finished from goes. */
    private <T extends Activity> T go(Activity from, Class<T> expected) throws Exception {
        // A null component means an implicit intent, such as a system screen, and the assertion
        // message then shows which intent it was.
        Intent intent = next();
        assertNotNull("started " + intent + " instead of " + expected.getSimpleName(), intent.getComponent());
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // A screen not opened through go, such as the home screen returned by TestBackend.signIn,
        // is not in the map, so it is neither paused nor ended here.
        ActivityController<?> previous = screens.get(from);
        if (previous != null) {
            previous.pause();
        }
        // setup takes the new screen through create, start and resume with the intent the app
        // sent, so its extras reach it as they would on a device.
        ActivityController<T> c = Robolectric.buildActivity(expected, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        screens.put(c.get(), c);
        // Only a screen that called finish is ended and dropped; any other one stays in the map,
        // paused, so back can resume it later.
        if (previous != null && from.isFinishing()) {
            end(previous);
            screens.remove(from);
        }
        return c.get();
    }

    /** {@code from} has finished itself: it goes and the screen under it resumes. */
    private void back(Activity from, Activity to) {
        // Both screens must have been opened through go: remove returns the controller that end
        // needs, and get must find the screen to resume.
        assertTrue(from.getClass().getSimpleName() + " should have finished", from.isFinishing());
        end(screens.remove(from));
        screens.get(to).resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** When the last submit button was tapped, on the wall clock. */
    private static long lastSubmit;

    /** Taps a screen's submit button (rlCommit); the app ignores a tap within 2 s of the last one (wall clock). */
    private static void submit(Activity screen) throws InterruptedException {
        // Waits until more than 2000 ms of wall time have passed since the last tap. lastSubmit is
        // static and starts at 0, so the first tap in the run never waits, but a test may wait on
        // a tap made by the test before it.
        idleUntil("2 s after the last submit", () -> System.currentTimeMillis() - lastSubmit > 2000);
        screen.findViewById(R.id.rlCommit).performClick();
        // The time is taken right after the tap, so the next call waits a full 2 s from this one.
        lastSubmit = System.currentTimeMillis();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity screen, int id) {
        // The id must name a TextView or a subclass such as EditText, or the cast fails.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The row of a list at position, the list laid out at a phone's width with room for all its rows. */
    private static View row(RecyclerView list, int position) {
        // The width is exact at 1080 px, and the height is allowed up to 20000 px, so the list
        // lays out every row instead of only those that fit on a screen. Without this layout pass,
        // findViewHolderForAdapterPosition has no holders to return.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        // Returns null for a position that was not bound in the last layout, hence the assertion.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " not laid out", holder);
        return holder.itemView;
    }

    /** Taps the row of a list that shows text. */
    private static void tapRow(RecyclerView list, String text) {
        // Each pass lays the list out again through row(), and the first row that contains the
        // text is tapped, so later rows with the same text are never reached.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            if (withText(row, text) != null) {
                row.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Reached only when no row of the adapter shows the text.
        fail("no row \"" + text + "\"");
    }

    /** The shown dialog with this text, or null. */
    private static View dialogView(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog may already be dismissed, so a hidden one counts as no dialog.
        // withText searches its whole window for the text.
        return dialog == null || !dialog.isShowing() ? null : withText(dialog.getWindow().getDecorView(), text);
    }

    /** Home → 医废产出 → device binding (printer, then scale) → the weighing screen of OutputMode 3. */
    private ProductActivity weighingScreen(MainActivity main) throws Exception {
        // In this mode the binding screen asks for the printer first and then the scale; the scale
        // scan ends binding and starts the weighing screen.
        tapRow(main.findViewById(R.id.recycler), "医废产出");
        BindDeviceActivity bind = go(main, BindDeviceActivity.class);
        assertEquals(bind.getString(R.string.scan_print), text(bind, R.id.tvTips));
        BarcodeReader.feed("DEV-PRINTER-1");
        // The scale barcode is fed only once the prompt has changed, so it arrives while the
        // screen is asking for the scale and is not taken as a second printer.
        idleUntil("the printer bound", () -> bind.getString(R.string.scan_full_weight).equals(text(bind, R.id.tvTips)));
        BarcodeReader.feed("DEV-SCALE-1");
        ProductActivity product = go(bind, ProductActivity.class);
        assertEquals(SCALE_MAC, product.getIntent().getStringExtra("DEVICE_ADDRESS"));
        RecyclerView types = product.findViewById(R.id.recyclerView);
        // Waits until the list has an adapter holding five waste types, since the types are not
        // there when the screen first resumes.
        idleUntil("the waste types", () -> types.getAdapter() != null && types.getAdapter().getItemCount() == 5);
        return product;
    }

    /** A weighed bag of the user's own department, up to its label screen. */
    private ProductCodeUActivity newBag() throws Exception {
        ProductActivity product = weighingScreen(TestBackend.signIn("13800000001"));
        // The scale already reads 1.50 kg when the type is chosen, so the single submit has both a
        // type and a weight.
        Scale.weigh(SCALE_MAC, "+1.50");
        tapRow(product.findViewById(R.id.recyclerView), "感染性废物");
        submit(product);
        ProductCodeUActivity code = go(product, ProductCodeUActivity.class);
        // The label text starts with its prefix, so text longer than the prefix means the bag's
        // code has arrived.
        idleUntil("the bag on the label screen", () -> text(code, R.id.tvCodeValue).length() > "识别码:".length());
        idleUntil("the bag's QR code", () -> ((ImageView) code.findViewById(R.id.mImgCode)).getDrawable() != null);
        return code;
    }

    @Test
    public void reportProducedWasteWithoutWeighing() throws Exception {
        // These config edits and the user edit below come before sign-in, so the screens opened
        // after it see them.
        JsonObject config = store.find("UnitConfigs", "UnitId", "1001");
        config.addProperty("ProduceIsWeight", false);
        config.addProperty("IsHaveWasteSubclass", true);
        // a collector of no department of his own: the department is scanned
        store.find("Users", "UserId", "13800000001").addProperty("DepartmentId", "");
        MainActivity main = TestBackend.signIn("13800000001");
        tapRow(main.findViewById(R.id.recycler), "医废产出");
        // With weighing turned off, the menu row opens the reporting screen directly, with no
        // device binding.
        ProductNeoActivity neo = go(main, ProductNeoActivity.class);
        assertEquals("请扫描科室二维码", text(neo, R.id.tvTips));

        BarcodeReader.feed("DEPT-1001-NK-000000001");
        idleUntil("the department", () -> "内科".equals(text(neo, R.id.tvHeirName_)));
        assertEquals("请扫描医废识别码!", text(neo, R.id.tvTips));

        // Scanning a label loads the sub-class list, whose two rows take the counts typed below.
        BarcodeReader.feed("L00000001");
        RecyclerView subs = neo.findViewById(R.id.recyclerView);
        idleUntil("the sub-classes", () -> subs.getAdapter() != null && subs.getAdapter().getItemCount() == 2);
        assertEquals("请上报!", text(neo, R.id.tvTips));
        assertEquals("感染性废物", text(neo, R.id.wasteTitle));
        assertEquals("L00000001", text(neo, R.id.tvSacn_));
        ((EditText) row(subs, 0).findViewById(R.id.edSubWaste)).setText("3");
        ((EditText) row(subs, 1).findViewById(R.id.edSubWaste)).setText("2");
        submit(neo);
        idleUntil("the question to go on", () -> dialogView("该袋医废产出上报成功,是否继续产出?") != null);

        JsonObject bag = store.find("Bags", "Code", "L00000001");
        // DeptId is the scanned department's id, since the user has none; Weight is 0 because
        // nothing was weighed.
        assertEquals("2001", Store.str(bag, "DeptId"));
        assertEquals("6001", Store.str(bag, "WasteId"));
        assertEquals(1, (int) Store.num(bag, "LinkId"));
        assertEquals(0, Store.num(bag, "Weight"), 0);
        // The LinkedHashMap keeps the order of WasteSubs, so the string comparison also checks
        // that the first row got 3 and the second got 2.
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonElement e : bag.getAsJsonArray("WasteSubs")) {
            counts.put(Store.str(e.getAsJsonObject(), "SubName"), (int) Store.num(e.getAsJsonObject(), "WasteCount"));
        }
        assertEquals("{棉球棉签=3, 一次性用品=2}", counts.toString());
        // Exactly one trace record was written for the new bag.
        assertEquals(1, store.all("Traces", "BagId", Store.str(bag, "Id")).size());

        // Continuing clears the label field and asks for the next label.
        dialogView("继续产出").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请扫描医废识别码!", text(neo, R.id.tvTips));
        assertEquals("请继续扫描", text(neo, R.id.tvSacn_));

        // the same label again: refused when scanned, and not sent when submitted anyway
        BarcodeReader.feed("L00000001");
        // The label already has a bag, so the scan is refused with a toast.
        idleUntil("the label refused", () -> "该医废识别码已有产出数据,请勿重复使用！".equals(toast()));
        // After this submit the test sleeps 500 ms of real time and then idles, giving any
        // background request time to answer; an unchanged toast count shows that no request came
        // back refused.
        int shown = ShadowToast.shownToastCount();
        submit(neo);
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("no request, so no refusal from the server", shown, ShadowToast.shownToastCount());
        // The store still holds only the one bag for that label.
        assertEquals(1, store.all("Bags", "Code", "L00000001").size());
    }

    @Test
    public void weighProducedWasteAndCreateItsBag() throws Exception {
        // The user's own department is shown first; scanning another department reloads the types,
        // which the wait below detects as a new adapter instance, compared by identity with the
        // old one, holding five items.
        ProductActivity product = weighingScreen(TestBackend.signIn("13800000001"));
        assertEquals("内科", text(product, R.id.tvHeirName1));
        RecyclerView types = product.findViewById(R.id.recyclerView);
        RecyclerView.Adapter<?> before = types.getAdapter();
        BarcodeReader.feed("DEPT-1001-WK-000000002");
        idleUntil("the other department", () -> "外科".equals(text(product, R.id.tvHeirName1))
                && types.getAdapter() != before && types.getAdapter().getItemCount() == 5);

        Scale.weigh(SCALE_MAC, "+2.35");
        shadowOf(Looper.getMainLooper()).idle();
        // The scale's signed reading is shown without its sign, to two decimals.
        assertEquals("2.35", text(product, R.id.tvWeight));
        tapRow(types, "损伤性废物");
        submit(product);

        ProductCodeUActivity code = go(product, ProductCodeUActivity.class);
        // The label screen receives the new bag's id in msg; the bag is looked up in the store by
        // that id.
        String bagId = code.getIntent().getStringExtra("msg");
        assertEquals("3002", code.getIntent().getStringExtra("msg1"));
        JsonObject bag = store.find("Bags", "Id", bagId);
        assertNotNull(bag);
        // The weight is a double, so it is compared with a small tolerance.
        assertEquals(2.35, Store.num(bag, "Weight"), 0.0001);
        assertEquals("2002", Store.str(bag, "DeptId"));
        assertEquals("6002", Store.str(bag, "WasteId"));
        assertEquals(1, (int) Store.num(bag, "LinkId"));
        assertEquals("张收集", Store.str(bag, "Creator"));
        // The label text must show the code of the stored bag, not just any code.
        idleUntil("the bag on the label screen", () -> ("识别码:" + Store.str(bag, "Code")).equals(text(code, R.id.tvCodeValue)));
        assertEquals("外科", text(code, R.id.tvHeirName1));
        assertEquals("损伤性废物", text(code, R.id.tvHeirName5));
        // The shown weight carries a Kg suffix.
        assertEquals("2.35Kg", text(code, R.id.tvHeirName6));
        idleUntil("the bag's QR code", () -> ((ImageView) code.findViewById(R.id.mImgCode)).getDrawable() != null);
        assertEquals(1, store.all("Traces", "BagId", bagId).size());
    }

    @Test
    public void aBagNeedsItsWasteTypeAndAWeight() throws Exception {
        ProductActivity product = weighingScreen(TestBackend.signIn("13800000001"));
        // The taps go straight to the button, without submit's wait or idle, and each refusal is
        // read from toast() right after the tap.
        View commit = product.findViewById(R.id.rlCommit);
        Scale.weigh(SCALE_MAC, "+0.80");
        commit.performClick();
        // A weight is present but no type is chosen, so the tap is refused with the type prompt.
        assertEquals(product.getString(R.string.waste_type), toast());

        tapRow(product.findViewById(R.id.recyclerView), "病理性废物");
        // a reading below zero counts as no weight
        Scale.weigh(SCALE_MAC, "-0.40");
        // A reading below zero is shown as 0.00, and the next tap is refused for its weight.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0.00", text(product, R.id.tvWeight));
        commit.performClick();
        assertEquals(product.getString(R.string.weight), toast());
        // Neither refused tap created a bag.
        assertTrue(store.table("Bags").isEmpty());
    }

    @Test
    public void aScaleThatDropsItsLinkLeavesOcrWeighing() throws Exception {
        ProductActivity product = weighingScreen(TestBackend.signIn("13800000001"));
        Scale.weigh(SCALE_MAC, "+1.00");
        // The tips line is empty while the link is up; it is checked right after drop without
        // idling, so the screen updates within that call.
        assertEquals("", text(product, R.id.tips));
        Scale.drop(SCALE_MAC);
        assertEquals("蓝牙连接失败，请使用OCR称重！", text(product, R.id.tips));
    }

    @Test
    public void weighProducedWasteOnTheScreenOfOtherOutputModes() throws Exception {
        // With OutputMode 1, binding asks only for the scale and then opens the cut screen instead
        // of the weighing screen.
        store.find("UnitConfigs", "UnitId", "1001").addProperty("OutputMode", 1);
        MainActivity main = TestBackend.signIn("13800000001");
        tapRow(main.findViewById(R.id.recycler), "医废产出");
        BindDeviceActivity bind = go(main, BindDeviceActivity.class);
        assertEquals(bind.getString(R.string.scan_full_weight), text(bind, R.id.tvTips));
        BarcodeReader.feed("DEV-SCALE-1");
        ProductCutActivity cut = go(bind, ProductCutActivity.class);
        assertEquals("请扫描医废识别码!", text(cut, R.id.tvTips));

        BarcodeReader.feed("L00000002");
        // Here the waste type comes from the scanned label rather than from a chosen row.
        idleUntil("the label's waste type", () -> "损伤性废物".equals(text(cut, R.id.tvBottom)));
        assertEquals("L00000002", text(cut, R.id.tvSacn_));
        Scale.weigh(SCALE_MAC, "+1.20");
        shadowOf(Looper.getMainLooper()).idle();
        // The prompt changes to ask for the report once a weight has arrived.
        assertEquals("请产出上报!", text(cut, R.id.tvTips));
        submit(cut);
        idleUntil("the bag reported", () -> "产出上报成功，请打印医废袋二维码!".equals(text(cut, R.id.tvTips)));
        JsonObject bag = store.find("Bags", "Code", "L00000002");
        assertEquals(1.2, Store.num(bag, "Weight"), 0.0001);
        assertEquals("2001", Store.str(bag, "DeptId"));
        assertEquals("6002", Store.str(bag, "WasteId"));
        assertEquals(1, store.all("Traces", "BagId", Store.str(bag, "Id")).size());

        // no printer bound on this path: printing binds one first
        cut.findViewById(R.id.rlPrint).performClick();
        // The print button opens binding; the binding screen finishes itself after the printer
        // scan, and back then ends it and resumes the cut screen.
        BindDeviceActivity bindPrinter = go(cut, BindDeviceActivity.class);
        BarcodeReader.feed("DEV-PRINTER-1");
        idleUntil("the printer bound", bindPrinter::isFinishing);
        back(bindPrinter, cut);
        // a printer that cannot be reached prints nothing, and the bag is not taken as printed
        String printer = PreferencesUtil.getStringByTemp(CommonData.BLE_PRINT_MAC);
        PreferencesUtil.saveStringByTemp(CommonData.BLE_PRINT_MAC, "no printer");
        cut.findViewById(R.id.rlPrint).performClick();
        idleUntil("the printer refused", () -> "蓝牙地址错误".equals(toast()));
        assertEquals("产出上报成功，请打印医废袋二维码!", text(cut, R.id.tvTips));
        PreferencesUtil.saveStringByTemp(CommonData.BLE_PRINT_MAC, printer);
        cut.findViewById(R.id.rlPrint).performClick();
        idleUntil("the label printed", () -> "医废袋二维码已打印".equals(text(cut, R.id.tvTips)));
        // The QR command carries the trace link for the reported label.
        assertEquals("http://trace.example/traceback/?code=L00000002", printed("QR").data());
        // The continue dialog resets the prompt and zeroes the shown weight for the next bag.
        dialogView("继续产出").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请扫描医废识别码!", text(cut, R.id.tvTips));
        assertEquals("0.00", text(cut, R.id.tvWeight_));
    }

    /** The first command of this kind the label printer received, or null. */
    private static PrinterHelper.Item printed(String command) {
        // Searches in sending order, so the earliest matching command wins.
        for (PrinterHelper.Item item : PrinterHelper.sent) {
            if (command.equals(item.command)) {
                return item;
            }
        }
        return null;
    }

    @Test
    public void printTheNewBagsLabel() throws Exception {
        ProductCodeUActivity code = newBag();
        // The bag's code is read from the store through the id passed to the label screen.
        String bagCode = Store.str(store.find("Bags", "Id", code.getIntent().getStringExtra("msg")), "Code");
        click(code, "完成");
        // Done is refused until the label has been printed.
        assertEquals("请先打印二维码", toast());

        // the bound printer is forgotten: printing sends the user to bind one, then back
        PreferencesUtil.saveStringByTemp(CommonData.BLE_PRINT_MAC, "");
        // With no saved printer, printing sends the user to bind one first.
        click(code, "打印");
        BindDeviceActivity bind = go(code, BindDeviceActivity.class);
        assertEquals(bind.getString(R.string.scan_print), text(bind, R.id.tvTips));
        BarcodeReader.feed("DEV-PRINTER-1");
        idleUntil("the printer bound", bind::isFinishing);
        back(bind, code);
        // a printer that cannot be reached: nothing printed, and the bag may not be left
        PreferencesUtil.saveStringByTemp(CommonData.BLE_PRINT_MAC, "no printer");
        click(code, "打印");
        idleUntil("the printer refused", () -> "蓝牙地址错误".equals(toast()));
        click(code, "完成");
        assertEquals("请先打印二维码", toast());
        // The refused print sent no command at all to the printer.
        assertTrue(PrinterHelper.sent.isEmpty());
        PreferencesUtil.saveStringByTemp(CommonData.BLE_PRINT_MAC, "AA:BB:CC:00:00:04");
        // Advances the main looper's clock by 3 s, running any delayed work due in that time
        // before the reprint.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        click(code, "重新打印");
        // Waits for the PRINT command, then checks that OPEN went to the saved printer and that QR
        // carried the trace link for this bag.
        idleUntil("the label printed", () -> printed("PRINT") != null);
        assertEquals("AA:BB:CC:00:00:04", printed("OPEN").data());
        assertEquals("http://trace.example/traceback/?code=" + bagCode, printed("QR").data());
        // OR-ing across every sent item makes this true if any TEXT command carries the label's
        // code text.
        boolean codeText = false;
        for (PrinterHelper.Item item : PrinterHelper.sent) {
            codeText |= "TEXT".equals(item.command) && ("医废袋识别码：" + bagCode).equals(item.data());
        }
        assertTrue("the bag code's text on the label", codeText);

        TestBackend.clickOncePrinted(code, "完成");
        // Once a label has been printed, done is accepted and the home screen starts next.
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void voidTheNewBag() throws Exception {
        ProductCodeUActivity code = newBag();
        String bagId = code.getIntent().getStringExtra("msg");
        // the title bar's right side takes the tap on its text
        ((View) withText(code.getWindow().getDecorView(), "作废二维码").getParent()).performClick();
        // Confirming the dialog voids the bag.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // Voiding starts the weighing screen again, bound to the same scale, sets the bag's
        // AbnormalId to 3 and finishes the label screen.
        Intent again = next();
        assertEquals(ProductActivity.class.getName(), again.getComponent().getClassName());
        assertEquals(SCALE_MAC, again.getStringExtra("DEVICE_ADDRESS"));
        assertEquals(3, (int) Store.num(store.find("Bags", "Id", bagId), "AbnormalId"));
        assertTrue(code.isFinishing());
    }
}
