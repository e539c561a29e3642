/*
 * Robolectric tests that drive the waste collection screens end to end against the in-memory
 * backend from TestBackend. Each test seeds the store (unit settings, produced bags), reaches a
 * collection screen through sign-in, the home menu and the device binding screen, then feeds
 * barcodes, scale readings and taps. It asserts on the views, on the store's rows and on the
 * commands the label printer received. The screens map stands in for Android's back stack: go and
 * toFront push, reuse and finish screens in it, and tearDown unwinds it. Steps the app guards
 * against double taps are separated by a real wall-clock wait.
 */
package com.example.medicalwastes_rest.mvp.view.gather;

import static com.example.medicalwastes_rest.TestBackend.idleUntil;
import static com.example.medicalwastes_rest.TestBackend.next;
import static com.example.medicalwastes_rest.TestBackend.toast;
import static com.example.medicalwastes_rest.TestBackend.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.clj.fastble.BleManager;
import com.example.common.base.CommonData;
import com.example.common.uitls.PreferencesUtil;
import com.example.medicalwastes_rest.R;
import com.example.medicalwastes_rest.Scale;
import com.example.medicalwastes_rest.TestBackend;
import com.example.medicalwastes_rest.bean.SqliteDemo;
import com.example.medicalwastes_rest.bean.SqliteImage;
import com.example.medicalwastes_rest.mvp.view.devicebind.BindDeviceActivity;
import com.example.medicalwastes_rest.mvp.view.login.LoginActivity;
import com.example.medicalwastes_rest.mvp.view.main.MainActivity;
import com.google.gson.JsonObject;
import com.honeywell.aidc.BarcodeReader;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import backend.Chain;
import backend.Store;
import cpcl.PrinterHelper;

/**
 * Collection jobs (menu 2 医废收集): collecting produced bags (link 1 → 2) on the screen the unit's switches pick,
 * and the department handover form that lists what was collected.
 */
@RunWith(RobolectricTestRunner.class)
public class GatherJobsTest {

    /**
     * The address that hook scale readings arrive on: Scale.weigh feeds readings to it, and
     * collectionScreen checks that scanning DEV-SCALE-1 at the binding screen passes it to the
     * collection screen as DEVICE_ADDRESS.
     */
    private static final String SCALE_MAC = "AA:BB:CC:00:00:01";

    /**
     * Set by setUp from TestBackend.start before every test; tests write unit settings and
     * produced bags into it, and read the app's results (Bags, Forms, FormDetails, Signs) back
     * from it.
     */
    private Store store;
    /** The screens this test opened, still alive, with their controllers. */
    private final Map<Activity, ActivityController<?>> screens = new LinkedHashMap<>();

    @Before
    public void setUp() throws Exception {
        store = TestBackend.start();
        // The printer's command log is static and lives as long as the JVM, so it is cleared here;
        // otherwise printed and printedText could match commands sent in an earlier test.
        PrinterHelper.sent.clear();
        // the device's storage is mounted (the signature pad saves there), and permissions were granted at install
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Permissions are granted on the application's shadow, which is where Robolectric answers
        // permission checks, so no screen stops at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH, Manifest.permission.CAMERA,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.REQUEST_INSTALL_PACKAGES);
    }

    @After
    public void tearDown() {
        // The controllers are copied into a list so they can be walked by index from the newest to
        // the oldest, the order in which Android unwinds a stack.
        List<ActivityController<?>> open = new ArrayList<>(screens.values());
        for (int i = open.size() - 1; i >= 0; i--) {
            end(open.get(i));
        }
        // the home screen closes the scanner when the app ends; screens of this test hear no later scans
        BarcodeReader reader = MainActivity.getBarcodeObject();
        if (reader != null) {
            reader.close();
        }
    }

    // ---- helpers ----

    /** Pauses, stops and destroys a screen from the state it is in, as Android does when it goes. */
    private static void end(ActivityController<?> c) {
        // The state is read once, before any transition. Each later check therefore tests the
        // starting state: a resumed screen is paused, stopped and destroyed, a started screen is
        // only stopped and destroyed, and a created one is only destroyed. An already destroyed
        // screen passes none of the checks.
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
        // Runs the messages that the teardown callbacks posted, so they don't leak into the next
        // step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen the app starts next from {@code from}: from pauses, the new one resumes, a finished from goes. */
    private <T extends Activity> T go(Activity from, Class<T> expected) throws Exception {
        // Takes the intent that TestBackend.next hands back, which the tests use as the last
        // screen the app started.
        return go(from, next(), expected);
    }

    private <T extends Activity> T go(Activity from, Intent intent, Class<T> expected) throws Exception {
        // A navigation to the wrong screen fails here, on the intent, rather than later as a wrong
        // cast or a missing view.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        ActivityController<?> previous = screens.get(from);
        if (previous != null) {
            // The opening screen pauses before the new one is created, which is the order Android
            // uses.
            previous.pause();
        }
        // A singleTask screen that is already open is reused. Only when toFront returns null is a
        // new instance built.
        T open = toFront(intent, expected);
        if (open != null) {
            return open;
        }
        // setup() takes the new screen through create, start and resume and makes it visible, so
        // its views are laid out before the test reads them.
        ActivityController<T> c = Robolectric.buildActivity(expected, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        screens.put(c.get(), c);
        // Only an opener that called finish is ended and dropped. One that is still open stays
        // paused in the map, which lets the tests resume it later with screens.get(...).resume().
        if (previous != null && from.isFinishing()) {
            end(previous);
            screens.remove(from);
        }
        return c.get();
    }

    /**
     * A screen the manifest declares singleTask that is open already comes to the front with the intent, as
     * Android brings it: the screens above it go, the one it started for a result answers it; null otherwise.
     */
    @SuppressWarnings("unchecked")
    private <T extends Activity> T toFront(Intent intent, Class<T> expected) throws Exception {
        // The launch mode comes from the manifest entry the intent targets, not from anything
        // about the open instance.
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0);
        List<Activity> open = new ArrayList<>(screens.keySet());
        int at = open.size() - 1;
        // The search runs from the top down and compares exact classes, so the newest open
        // instance of that very class is found; a subclass doesn't count.
        while (at >= 0 && open.get(at).getClass() != expected) {
            at--;
        }
        // Null covers both cases, a standard launch mode and no open instance, and either way go
        // builds a new screen.
        if (info.launchMode != ActivityInfo.LAUNCH_SINGLE_TASK || at < 0) {
            return null;
        }
        T screen = (T) open.get(at);
        // Every screen above the reused one is ended and removed, from the top down. For example,
        // with [fire, code] open and fire reused, at is 0 and the loop runs once, with i = 1: it
        // ends code, and fire receives code's result.
        for (int i = open.size() - 1; i > at; i--) {
            Activity above = open.get(i);
            end(screens.remove(above));
            if (i == at + 1) {
                // Only the screen directly above is treated as started for a result by the reused
                // one, and its own intent serves as the request.
                shadowOf(screen).receiveResult(above.getIntent(), shadowOf(above).getResultCode(), shadowOf(above).getResultIntent());
            }
        }
        ActivityController<T> c = (ActivityController<T>) screens.get(screen);
        // The new intent reaches the screen before it resumes, as when a singleTask screen is
        // launched again.
        c.newIntent(intent);
        c.resume();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static String text(Activity screen, int id) {
        // Any id that isn't a TextView fails here with a ClassCastException.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The row of a list that shows text, the list laid out at a phone's width with room for all its rows. */
    private static View row(RecyclerView list, String text) {
        // Pending adapter updates are run first, so the layout sees the list's current data.
        shadowOf(Looper.getMainLooper()).idle();
        // The width is exactly 1080 and the height is at most 20000, which is tall enough that the
        // RecyclerView binds every row as a child. That lets getChildAt search the whole list, not
        // only the rows a real screen would show.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        for (int i = 0; i < list.getChildCount(); i++) {
            if (withText(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        // fail throws, so the return below is never reached; Java still requires the method to end
        // with a return.
        fail("no row \"" + text + "\"");
        return null;
    }

    /** A little over two seconds go by (as between two bags): the app's double-tap guards read the wall clock. */
    private static void later() throws InterruptedException {
        // Wall-clock milliseconds are compared here, not the looper's clock, because the app's
        // guards read System.currentTimeMillis; the 2100 ms leaves a 100 ms margin over two
        // seconds.
        long start = System.currentTimeMillis();
        idleUntil("two seconds", () -> System.currentTimeMillis() - start > 2100);
    }

    private static void tap(View v) {
        // A missing view fails as a named assertion rather than as a NullPointerException.
        assertNotNull(v);
        // performClick runs the click listener directly, without touch events; the looper is idled
        // afterwards so the work the listener posted finishes before the next assertion.
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the text on the screen as a finger would: the nearest clickable view under it takes the tap. */
    private static void tap(Activity screen, String text) {
        // The whole window is searched, so the text can be anywhere on the screen, including
        // inside lists.
        View v = withText(screen.getWindow().getDecorView(), text);
        assertNotNull("no \"" + text + "\" on " + screen.getClass().getSimpleName(), v);
        // The climb stops at the first clickable view, or at the root, whose parent is not a View.
        // For example, a label inside a clickable row gives the tap to the row.
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        tap(v);
    }

    /** The shown dialog with this text, or null. */
    private static View dialogView(String text) {
        // Only the most recently created dialog is checked; a dismissed one gives null, and so
        // does an older dialog that is still showing under it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? null : withText(dialog.getWindow().getDecorView(), text);
    }

    /** The first command of this kind the label printer received, or null. */
    private static PrinterHelper.Item printed(String command) {
        // Commands are checked in the order they were sent, so the first match wins.
        for (PrinterHelper.Item item : PrinterHelper.sent) {
            if (command.equals(item.command)) {
                return item;
            }
        }
        return null;
    }

    private static boolean printedText(String text) {
        for (PrinterHelper.Item item : PrinterHelper.sent) {
            // Only TEXT commands are checked, and the whole string must be equal, so
            // printedText("3") matches a field that is exactly "3", not a longer number.
            if ("TEXT".equals(item.command) && text.equals(item.data())) {
                return true;
            }
        }
        return false;
    }

    /** A bag the production jobs left in a department: produced (link 1) by 王产出. */
    private JsonObject producedBag(String deptId, String wasteId, double weight) {
        // The tests read LinkId and CollectorID from the returned object after the app acts, so
        // they rely on it being the store's own row.
        return Chain.newBag(store, store.find("Users", "Id", "5003"), null, deptId, wasteId, weight);
    }

    /** Home → 医废收集 → the device binding → the collection screen (the hook scale scanned when the unit weighs). */
    private <T extends Activity> T collectionScreen(Class<T> expected, boolean weighs) throws Exception {
        // The phone number signs in as the collector, who is user 5001 in the assertions. A
        // weighing unit scans DEV-SCALE-1 at the binding screen; otherwise nothing is scanned.
        return collectionScreen("13800000001", expected, weighs ? "DEV-SCALE-1" : null);
    }

    /** The same for a user, scanning the scale with this code (null: the unit does not weigh, nothing to bind). */
    private <T extends Activity> T collectionScreen(String phone, Class<T> expected, String scale) throws Exception {
        MainActivity main = TestBackend.signIn(phone);
        RecyclerView menu = main.findViewById(R.id.recycler);
        // Tapping the menu row opens the device binding screen first, whatever the unit's
        // settings.
        tap(row(menu, "医废收集"));
        BindDeviceActivity bind = go(main, BindDeviceActivity.class);
        if (scale == null) {
            // the binding screen hands straight on
            return go(bind, expected);
        }
        // When the unit weighs, the binding screen asks for a scale before it moves on.
        assertEquals(bind.getString(R.string.scan_full_weight), text(bind, R.id.tvTips));
        BarcodeReader.feed(scale);
        T screen = go(bind, expected);
        // the hook scale's readings come to the screen by its address; the platform scale's by its own link
        assertEquals("DEV-SCALE-1".equals(scale) ? SCALE_MAC : "", screen.getIntent().getStringExtra("DEVICE_ADDRESS"));
        return screen;
    }

    /**
     * Collects bags of 内科 handed over by 王产出 on the list screen (mode 2, weighed) and opens the handover form
     * the collection makes: each bag a waste type and a weight, all at once.
     */
    private DeliveryreceiptActivity handoverForm(GatherTagsActivity tags, String... bags) throws Exception {
        RecyclerView types = tags.findViewById(R.id.recyclerView);
        // The screen loads its five waste types asynchronously, and a row can't be tapped before
        // it is bound.
        idleUntil("the waste types", () -> types.getAdapter() != null && types.getAdapter().getItemCount() == 5);
        // The department is scanned first and the hand-over person second, each one waited for
        // before the next scan.
        BarcodeReader.feed("DEPT-1001-NK-000000001");
        idleUntil("the department", () -> "内科".equals(text(tags, R.id.tvHeirName)));
        BarcodeReader.feed("PERSON-5003");
        idleUntil("the hand-over person", () -> "王产出".equals(text(tags, R.id.tvRealName)));
        // bags holds pairs of waste type and weight, so the index steps by 2. For example,
        // ("感染性废物", "1.10", "损伤性废物", "0.40") runs twice, with i = 0 and i = 2, and the scale is
        // given "+1.10" and then "+0.40".
        for (int i = 0; i < bags.length; i += 2) {
            tap(row(types, bags[i]));
            Scale.weigh(SCALE_MAC, "+" + bags[i + 1]);
            shadowOf(Looper.getMainLooper()).idle();
            // Saving puts the weighed bag on the screen's list; no bag exists in the store until
            // the commit.
            tap(tags.findViewById(R.id.tvSave));
        }
        // The commit comes just after the last save, so the wait keeps it out of the app's
        // double-tap window.
        later();
        tap(tags.findViewById(R.id.rlCommit));
        return go(tags, DeliveryreceiptActivity.class);
    }

    /** The collection screen of mode 2 with a hand-over person to scan, reached from the app's start. */
    private GatherTagsActivity listScreenWithHandOver() throws Exception {
        // The settings are changed on the store's row before any screen opens.
        JsonObject config = store.find("UnitConfigs", "UnitId", "1001");
        config.addProperty("IsHaveOutput", false);
        config.addProperty("CollectionMode", 2);
        config.addProperty("HasConfirm", true);
        return collectionScreen(GatherTagsActivity.class, true);
    }

    /** Opens the signature pad from a box of the form, draws a stroke on it, saves, and hands the picture's path back. */
    private String sign(DeliveryreceiptActivity form, int box) throws Exception {
        tap(form.findViewById(box));
        // The box tap starts the pad for a result; its intent is kept so it can be passed back as
        // the request in receiveResult.
        Intent started = next();
        SignatureActivity pad = go(form, started, SignatureActivity.class);
        View view = pad.findViewById(R.id.signature);
        // A zero-size view would mean the touch coordinates below fall outside the pad.
        assertTrue("the pad is laid out", view.getWidth() > 0 && view.getHeight() > 0);
        // The stroke goes down at (20, 20), moves ten times with x stepping by 20 from 40 to 220
        // and y cycling through 35, 50 and 20, then lifts at (220, 40), all within 120 ms of
        // uptime.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 20 + i * 20, 20 + (i % 3) * 15, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 220, 40, 0));
        tap(pad, "保存");
        assertEquals("保存成功", toast());
        assertTrue(pad.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(pad).getResultCode());
        Intent result = shadowOf(pad).getResultIntent();
        // The pad is ended and removed by hand, and the result goes to the form directly, because
        // go only handles forward navigation.
        end(screens.remove(pad));
        screens.get(form).resume();
        shadowOf(form).receiveResult(started, Activity.RESULT_OK, result);
        shadowOf(Looper.getMainLooper()).idle();
        // The picture's local path, which later assertions compare with the uploaded file and with
        // the rows kept on the device.
        return result.getStringExtra("path");
    }

    /** The row of the form's per-waste table for a waste type: {weight, count} as shown. */
    private static String[] line(DeliveryreceiptActivity form, String waste) {
        View row = row(form.findViewById(R.id.recyclerViewDeli), waste);
        // Returned as an array, so Arrays.toString gives "[1.1KG, 1]" for a weight of 1.1 and one
        // bag.
        return new String[]{((TextView) row.findViewById(R.id.delivery_item_weight)).getText().toString(),
                ((TextView) row.findViewById(R.id.delivery_item_count)).getText().toString()};
    }

    // ---- jobs ----

    @Test
    public void collectFromADepartmentWithOutput() throws Exception {
        // Two bags wait in department 2002 (外科). The bag in 2001 must not appear there, so the
        // counts below are 2 bags and 1.2 + 0.8 = 2.00.
        JsonObject infectious = producedBag("2002", "6001", 1.2);
        JsonObject sharp = producedBag("2002", "6002", 0.8);
        producedBag("2001", "6001", 3.0);
        GatherCutActivity cut = collectionScreen(GatherCutActivity.class, true);
        assertEquals("科室：请扫描科室二维码", text(cut, R.id.tvHeirName_));
        assertEquals("收集人：张收集", text(cut, R.id.tvHeirName_1));

        // a department with nothing waiting is recorded as visited
        BarcodeReader.feed("DEPT-1001-JY-000000003");
        idleUntil("the empty department", () -> "科室：检验科".equals(text(cut, R.id.tvHeirName_)));
        assertEquals("0", text(cut, R.id.tvNumD));
        tap(cut.findViewById(R.id.rlEmpty));
        tap(dialogView("确认"));
        idleUntil("the visit recorded", () -> "提交成功！".equals(toast()));
        // The visit is stored under the department with the signed-in collector, 5001.
        JsonObject visit = store.find("NoWasteArrivals", "DeptId", "2003");
        assertEquals("5001", Store.str(visit, "UserId"));
        // After the visit the screen asks for a department again.
        assertEquals("科室：请扫描科室二维码", text(cut, R.id.tvHeirName_));

        BarcodeReader.feed("DEPT-1001-WK-000000002");
        idleUntil("the department's bags", () -> "科室：外科".equals(text(cut, R.id.tvHeirName_)));
        RecyclerView bags = cut.findViewById(R.id.recyclerView);
        assertEquals("2", text(cut, R.id.tvNumD));
        assertEquals("2.00", text(cut, R.id.tvWeightC1));
        assertEquals(cut.getString(R.string.scan_bag_code), text(cut, R.id.tvTips));

        BarcodeReader.feed(Store.str(infectious, "Code"));
        idleUntil("the bag picked", () -> text(cut, R.id.tvSacn_).contains(Store.str(infectious, "Code")));
        assertEquals("产出人：王产出", text(cut, R.id.tvProducter));
        // The scale's 1.25 replaces the produced 1.2: it becomes the bag's CheckWeight and the
        // collected total.
        Scale.weigh(SCALE_MAC, "+1.25");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1.25", text(cut, R.id.tvWeight_));
        // The button inside the row collects the picked bag; the bag's link moves from 1 to 2.
        tap(row(bags, "感染性废物").findViewById(R.id.tvUserAccount));
        idleUntil("the bag collected", () -> "1".equals(text(cut, R.id.tvNumO)));
        assertEquals(2, (int) Store.num(infectious, "LinkId"));
        assertEquals(1.25, Store.num(infectious, "CheckWeight"), 0.0001);
        assertEquals("5001", Store.str(infectious, "CollectorID"));
        assertEquals("1.25", text(cut, R.id.tvWeightC));
        // a view recycled from the collected bag's row asks again to collect the other bag
        View recycled = TestBackend.rebound(bags, bags.getChildAdapterPosition(row(bags, "感染性废物")),
                bags.getChildAdapterPosition(row(bags, "损伤性废物")));
        assertEquals("复核", ((TextView) recycled.findViewById(R.id.tvUserAccount)).getText().toString());

        BarcodeReader.feed(Store.str(sharp, "Code"));
        idleUntil("the second bag picked", () -> text(cut, R.id.tvSacn_).contains(Store.str(sharp, "Code")));
        // later() sits between the reading and the second collect tap, because a collect tap
        // within two seconds of the first would fall in the app's guard window.
        Scale.weigh(SCALE_MAC, "+0.85");
        later();
        tap(row(bags, "损伤性废物").findViewById(R.id.tvUserAccount));
        idleUntil("both bags collected", () -> "2".equals(text(cut, R.id.tvNumO)));
        assertEquals(2, (int) Store.num(sharp, "LinkId"));

        tap(cut.findViewById(R.id.rlCommit));
        idleUntil("the summary", () -> dialogView("收集确认") != null);
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_fragment_content);
        // The summary totals the checked weights, 1.25 + 0.85 = 2.10, not the produced 2.00.
        assertTrue(content.getText().toString(), content.getText().toString().startsWith("外科\n共收集2袋，2.10KG"));
        tap(dialogView("确认"));
        // Confirming creates the form with the department and the hand-over user 5003, one detail
        // line per bag, and the same 2.1 weight.
        Intent form = next();
        assertEquals(DeliveryreceiptActivity.class.getName(), form.getComponent().getClassName());
        String formId = form.getStringExtra("respAddFormData");
        JsonObject row = store.find("Forms", "Id", formId);
        assertEquals("2002", Store.str(row, "DeptId"));
        assertEquals("5003", Store.str(row, "HandUserId"));
        assertEquals(2, store.all("FormDetails", "ParentId", formId).size());
        assertEquals(2.1, Store.num(row, "Weight"), 0.0001);
        assertEquals("外科", form.getStringExtra("title"));
        assertEquals(1, form.getIntExtra("toDeliVery", 0));
        // After the commit the screen is ready for the next department.
        assertEquals("科室：请扫描科室二维码", text(cut, R.id.tvHeirName_));
    }

    @Test
    public void collectBagByBagWithItsLabel() throws Exception {
        // no output link, collection mode 0: each bag is made, labelled and collected on the spot
        store.find("UnitConfigs", "UnitId", "1001").addProperty("IsHaveOutput", false);
        GatherFireActivity fire = collectionScreen(GatherFireActivity.class, true);
        RecyclerView types = fire.findViewById(R.id.recyclerView);
        idleUntil("the waste types", () -> types.getAdapter() != null && types.getAdapter().getItemCount() == 5);
        assertEquals(fire.getString(R.string.scan_depart_code), text(fire, R.id.tvTips));
        BarcodeReader.feed("DEPT-1001-WK-000000002");
        idleUntil("the department", () -> "外科".equals(text(fire, R.id.tvHeirName)));

        // a bag made and then voided on its label screen: the collection screen comes fire without it
        tap(row(types, "感染性废物"));
        // A waste type and a reading make the screen offer its commit, and committing creates the
        // bag at link 2 at once, with no produced link.
        Scale.weigh(SCALE_MAC, "+1.60");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(fire.getString(R.string.commit), text(fire, R.id.tvTips));
        tap(fire.findViewById(R.id.rlCommit));
        GatherCodeActivity voided = go(fire, GatherCodeActivity.class);
        JsonObject first = store.find("Bags", "Id", voided.getIntent().getStringExtra("msg"));
        assertEquals(2, (int) Store.num(first, "LinkId"));
        idleUntil("the bag on its label screen", () -> ("识别码:" + Store.str(first, "Code")).equals(text(voided, R.id.tvCodeValue)));
        idleUntil("the bag's QR code", () -> ((ImageView) voided.findViewById(R.id.mImgCode)).getDrawable() != null);
        tap(voided, "作废二维码");
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        Intent again = next();
        // Voiding marks the bag with AbnormalId 3, the same value deleting a torn bag gives in
        // collectWithoutWeighingLeavingABagForNextTime.
        assertEquals(3, (int) Store.num(first, "AbnormalId"));
        assertEquals(SCALE_MAC, again.getStringExtra("DEVICE_ADDRESS"));
        // GatherFireActivity is reused through toFront, so the same instance returns and the
        // voided label screen is ended; its count drops back to 0.
        assertSame(fire, go(voided, again, GatherFireActivity.class));
        idleUntil("the voided bag gone", () -> "0".equals(text(fire, R.id.tvNum)));

        // The department has to be scanned again after coming back.
        BarcodeReader.feed("DEPT-1001-WK-000000002");
        idleUntil("the department", () -> "外科".equals(text(fire, R.id.tvHeirName)));
        tap(row(types, "损伤性废物"));
        Scale.weigh(SCALE_MAC, "+0.70");
        later();
        tap(fire.findViewById(R.id.rlCommit));
        GatherCodeActivity code = go(fire, GatherCodeActivity.class);
        JsonObject bag = store.find("Bags", "Id", code.getIntent().getStringExtra("msg"));
        assertEquals(2, (int) Store.num(bag, "LinkId"));
        assertEquals(0.7, Store.num(bag, "Weight"), 0.0001);
        assertEquals("5001", Store.str(bag, "CollectorID"));
        idleUntil("the bag on its label screen", () -> ("识别码:" + Store.str(bag, "Code")).equals(text(code, R.id.tvCodeValue)));
        assertEquals("外科", text(code, R.id.tvHeirName1));
        // The reading of 0.70 is shown as 0.7Kg.
        assertEquals("0.7Kg", text(code, R.id.tvHeirName6));
        tap(code, "收集完成");
        // A label screen won't let the bag go until its label has printed.
        assertEquals("请先打印二维码", toast());

        // no printer bound yet: printing binds one first, then prints the label
        tap(code, "打印");
        BindDeviceActivity bind = go(code, BindDeviceActivity.class);
        assertEquals(bind.getString(R.string.scan_print), text(bind, R.id.tvTips));
        BarcodeReader.feed("DEV-PRINTER-1");
        idleUntil("the printer bound", bind::isFinishing);
        // The binding screen finishes by itself once it has a printer, so it is ended here and the
        // label screen is resumed by hand.
        end(screens.remove(bind));
        screens.get(code).resume();
        // a printer that cannot be reached: nothing printed, and the bag may not be left
        PreferencesUtil.saveStringByTemp(CommonData.BLE_PRINT_MAC, "no printer");
        tap(code, "打印");
        idleUntil("the printer refused", () -> "蓝牙地址错误".equals(toast()));
        tap(code, "收集完成");
        assertEquals("请先打印二维码", toast());
        assertFalse(code.isFinishing());
        PreferencesUtil.saveStringByTemp(CommonData.BLE_PRINT_MAC, "AA:BB:CC:00:00:04");
        // This advances the looper's own clock by three seconds, which is separate from the
        // wall-clock wait in later().
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        tap(code, "重新打印");
        idleUntil("the label printed", () -> printed("PRINT") != null);
        // The printer connection is opened at the address saved in preferences.
        assertEquals("AA:BB:CC:00:00:04", printed("OPEN").data());
        assertTrue(printedText("医废袋识别码：" + Store.str(bag, "Code")));

        // back to the collection screen for the next bag, then done from that bag's label
        TestBackend.clickOncePrinted(code, "继续收集");
        end(screens.remove(code));
        // The label screen's result reaches the collection screen with no data intent; the screen
        // then counts one bag and asks for a waste type.
        shadowOf(fire).receiveResult(code.getIntent(), shadowOf(code).getResultCode(), null);
        screens.get(fire).resume();
        assertEquals("请选择医废类型!", text(fire, R.id.tvTips));
        assertEquals("1", text(fire, R.id.tvNum));
        tap(row(types, "感染性废物"));
        Scale.weigh(SCALE_MAC, "+1.30");
        later();
        tap(fire.findViewById(R.id.rlCommit));
        GatherCodeActivity last = go(fire, GatherCodeActivity.class);
        idleUntil("the bag on its label screen", () -> text(last, R.id.tvCodeValue).length() > "识别码:".length());
        idleUntil("the bag's QR code", () -> ((ImageView) last.findViewById(R.id.mImgCode)).getDrawable() != null);
        tap(last, "打印");
        TestBackend.clickOncePrinted(last, "收集完成");
        // Finishing from the last label makes the form from both bags kept on the collection
        // screen, in the order they were made. The voided 1.60 bag is left out, so the weight is
        // 0.7 + 1.3 = 2.0.
        shadowOf(fire).receiveResult(last.getIntent(), shadowOf(last).getResultCode(), null);
        Intent form = next();
        assertEquals(DeliveryreceiptActivity.class.getName(), form.getComponent().getClassName());
        String formId = form.getStringExtra("respAddFormData");
        List<JsonObject> details = store.all("FormDetails", "ParentId", formId);
        assertEquals(2, details.size());
        assertEquals(Store.str(bag, "Id"), Store.str(details.get(0), "BbId"));
        assertEquals(last.getIntent().getStringExtra("msg"), Store.str(details.get(1), "BbId"));
        assertEquals(2.0, Store.num(store.find("Forms", "Id", formId), "Weight"), 0.0001);
        assertEquals("2002", Store.str(store.find("Forms", "Id", formId), "DeptId"));
        // The collection screen closes once its form has been made.
        assertTrue(fire.isFinishing());
    }

    @Test
    public void collectBagByBagWithTheSppScaleEndsInOneForm() throws Exception {
        // an SPP scale bound: 继续收集 on a label opens the collection screen itself, which comes back with its bags
        JsonObject config = store.find("UnitConfigs", "UnitId", "1001");
        // IsWeight off and an SPP scale address in preferences mean nothing is scanned at binding
        // and no reading is fed; the printer is saved in advance, so no bind happens either.
        config.addProperty("IsHaveOutput", false);
        config.addProperty("IsWeight", false);
        PreferencesUtil.saveStringByTemp(CommonData.SPP_WEIGHT_MAC, "AA:BB:CC:00:00:02");
        PreferencesUtil.saveStringByTemp(CommonData.BLE_PRINT_MAC, "AA:BB:CC:00:00:04");
        PreferencesUtil.saveStringByTemp(CommonData.BLE_PRINT_TYPE, "0");
        GatherFireActivity fire = collectionScreen(GatherFireActivity.class, false);
        RecyclerView types = fire.findViewById(R.id.recyclerView);
        idleUntil("the waste types", () -> types.getAdapter() != null && types.getAdapter().getItemCount() == 5);
        BarcodeReader.feed("DEPT-1001-NK-000000001");
        idleUntil("the department", () -> "内科".equals(text(fire, R.id.tvHeirName)));
        String[] made = new String[2];
        for (int i = 0; i < 2; i++) {
            // The wait comes first on each pass, so the second commit lands more than two seconds
            // after the first.
            later();
            tap(row(types, "感染性废物"));
            tap(fire.findViewById(R.id.rlCommit));
            GatherCodeActivity code = go(fire, GatherCodeActivity.class);
            made[i] = code.getIntent().getStringExtra("msg");
            idleUntil("the bag on its label screen", () -> text(code, R.id.tvCodeValue).length() > "识别码:".length());
            idleUntil("the bag's QR code", () -> ((ImageView) code.findViewById(R.id.mImgCode)).getDrawable() != null);
            tap(code, "打印");
            if (i == 0) {
                TestBackend.clickOncePrinted(code, "继续收集");
                // 继续收集 starts the collection screen again, and toFront brings back the same
                // singleTask instance, which now counts one bag.
                assertSame(fire, go(code, GatherFireActivity.class));
                assertEquals("1", text(fire, R.id.tvNum));
            } else {
                TestBackend.clickOncePrinted(code, "收集完成");
                // The last label's result goes to the collection screen by hand, which then makes
                // the form from both bags.
                shadowOf(fire).receiveResult(code.getIntent(), shadowOf(code).getResultCode(), null);
            }
        }
        Intent form = next();
        assertEquals(DeliveryreceiptActivity.class.getName(), form.getComponent().getClassName());
        List<JsonObject> details = store.all("FormDetails", "ParentId", form.getStringExtra("respAddFormData"));
        assertEquals(2, details.size());
        assertEquals(Arrays.asList(made), Arrays.asList(Store.str(details.get(0), "BbId"), Store.str(details.get(1), "BbId")));
    }

    @Test
    public void aCollectorScansTheDepartmentOnTheHandoverScreen() throws Exception {
        // GatherActivity, which no screen of the app opens: a collector signed in takes a department's produced bags
        producedBag("2001", "6001", 1.2);
        TestBackend.signIn("13800000001");
        // The screen is built with no intent and registered in screens, so tearDown ends it like
        // any other.
        ActivityController<GatherActivity> c = Robolectric.buildActivity(GatherActivity.class).setup();
        screens.put(c.get(), c);
        GatherActivity gather = c.get();
        assertEquals("张收集", text(gather, R.id.tvRealName5));
        BarcodeReader.feed("DEPT-1001-NK-000000001");
        // Only the single bag produced in 2001 is counted; 2001 is the department the 内科 barcode
        // names.
        idleUntil("the department's bags", () -> "1".equals(text(gather, R.id.tvNum)));
        assertEquals("内科", text(gather, R.id.tvHeirName));
    }

    @Test
    public void aHandoverFormStillLoadingIsNotSaved() throws Exception {
        // the form's details as the help tools' form list opens them, for a form whose lines have not come
        TestBackend.signIn("13800000001");
        // Form id "0" stands for a form whose lines have not arrived when save is tapped.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeliveryDetailActivity.class).putExtra("respFormData", "0");
        ActivityController<DeliveryDetailActivity> c = Robolectric.buildActivity(DeliveryDetailActivity.class, intent).setup();
        screens.put(c.get(), c);
        tap(c.get().findViewById(R.id.tvSave));
        // Saving is refused until the form's data has loaded.
        assertEquals("正在查询交接单信息，请稍等！", toast());
    }

    @Test
    public void collectAListOfBagsAndPrintTheirLabels() throws Exception {
        // no output link, collection mode 1: the listed bags are made at the end, each with a printed label
        JsonObject config = store.find("UnitConfigs", "UnitId", "1001");
        config.addProperty("IsHaveOutput", false);
        config.addProperty("CollectionMode", 1);
        // weighed on the platform scale (BLE)
        GatherTagsActivity tags = collectionScreen("13800000001", GatherTagsActivity.class, "DEV-SCALE-FULL");
        RecyclerView types = tags.findViewById(R.id.recyclerView);
        idleUntil("the waste types", () -> types.getAdapter() != null && types.getAdapter().getItemCount() == 5);
        BarcodeReader.feed("DEPT-1001-NK-000000001");
        idleUntil("the department", () -> "内科".equals(text(tags, R.id.tvHeirName)));
        tap(row(types, "感染性废物"));
        // A notification on the platform scale's address carries ASCII text, which the screen
        // shows as 1.10.
        BleManager.feedNotify("AA:BB:CC:00:00:03", "+0001.10kg".getBytes(StandardCharsets.US_ASCII));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1.10", text(tags, R.id.tvWeight));
        tap(tags.findViewById(R.id.tvSave));
        tap(row(types, "病理性废物"));
        BleManager.feedNotify("AA:BB:CC:00:00:03", "+0000.40kg".getBytes(StandardCharsets.US_ASCII));
        shadowOf(Looper.getMainLooper()).idle();
        tap(tags.findViewById(R.id.tvSave));
        assertEquals("2", text(tags, R.id.tvNum));
        // 1.10 + 0.40 = 1.50. The bags live only on the screen until the commit, so the Bags table
        // is still empty.
        assertEquals("1.50", text(tags, R.id.tvTotalWeight));
        assertTrue(store.table("Bags").isEmpty());

        // labels need a printer: collecting binds one first
        tap(tags.findViewById(R.id.rlCommit));
        // Mode 1 prints a label for every bag, so a commit without a bound printer is refused with
        // a toast and opens the binding screen.
        assertEquals("请先绑定打印机", toast());
        BindDeviceActivity bind = go(tags, BindDeviceActivity.class);
        BarcodeReader.feed("DEV-PRINTER-1");
        idleUntil("the printer bound", bind::isFinishing);
        end(screens.remove(bind));
        screens.get(tags).resume();
        // The second commit follows the first inside the guard window, so the wait is needed.
        later();
        tap(tags.findViewById(R.id.rlCommit));
        Intent form = next();
        assertEquals(DeliveryreceiptActivity.class.getName(), form.getComponent().getClassName());
        List<JsonObject> bags = store.table("Bags");
        // The commit creates both bags at link 2 in 2001 under the collector, and a label naming
        // each bag's code is printed.
        assertEquals(2, bags.size());
        for (JsonObject bag : bags) {
            assertEquals(2, (int) Store.num(bag, "LinkId"));
            assertEquals("2001", Store.str(bag, "DeptId"));
            assertEquals("5001", Store.str(bag, "CollectorID"));
            assertTrue(printedText("医废袋识别码：" + Store.str(bag, "Code")));
        }
        String formId = form.getStringExtra("respAddFormData");
        assertEquals(2, store.all("FormDetails", "ParentId", formId).size());
        assertEquals(1.5, Store.num(store.find("Forms", "Id", formId), "Weight"), 0.0001);
        // The screen resets to an empty department prompt with no bags listed.
        assertEquals("点击扫描", text(tags, R.id.tvHeirName));
        assertEquals("0", text(tags, R.id.tvNum));
    }

    @Test
    public void collectAListOfBagsWithoutWeighingOrLabels() throws Exception {
        // collection mode 2 and no weighing: nothing to bind, no labels
        JsonObject config = store.find("UnitConfigs", "UnitId", "1001");
        config.addProperty("IsHaveOutput", false);
        config.addProperty("CollectionMode", 2);
        config.addProperty("IsWeight", false);
        GatherTagsActivity tags = collectionScreen(GatherTagsActivity.class, false);
        // With weighing off, the weight area is hidden and saving a type adds a bag with no
        // reading.
        assertEquals(View.GONE, tags.findViewById(R.id.llWeightContainer).getVisibility());
        RecyclerView types = tags.findViewById(R.id.recyclerView);
        idleUntil("the waste types", () -> types.getAdapter() != null && types.getAdapter().getItemCount() == 5);
        BarcodeReader.feed("DEPT-1001-NK-000000001");
        idleUntil("the department", () -> "内科".equals(text(tags, R.id.tvHeirName)));
        tap(row(types, "损伤性废物"));
        tap(tags.findViewById(R.id.tvSave));
        tap(tags.findViewById(R.id.rlCommit));
        Intent form = next();
        assertEquals(DeliveryreceiptActivity.class.getName(), form.getComponent().getClassName());
        JsonObject bag = store.table("Bags").get(0);
        assertEquals(2, (int) Store.num(bag, "LinkId"));
        assertEquals("损伤性废物", Store.str(bag, "WasteName"));
        // Mode 2 prints no labels, so the printer gets no command at all.
        assertTrue(PrinterHelper.sent.isEmpty());
        assertEquals(1, store.all("FormDetails", "ParentId", form.getStringExtra("respAddFormData")).size());
    }

    @Test
    public void signSaveAndPrintTheHandoverForm() throws Exception {
        GatherTagsActivity tags = listScreenWithHandOver();
        // Three bags of two types; the form's table groups them by type: 1.1 KG over one bag, and
        // 0.40 + 0.35 = 0.75 KG over two.
        DeliveryreceiptActivity form = handoverForm(tags, "感染性废物", "1.10", "损伤性废物", "0.40", "损伤性废物", "0.35");
        String formId = form.getIntent().getStringExtra("respAddFormData");
        JsonObject row = store.find("Forms", "Id", formId);
        assertEquals("内科", text(form, R.id.tvTitleName));
        idleUntil("the table", () -> "3".equals(text(form, R.id.tvTotalCount)));
        assertEquals("[1.1KG, 1]", Arrays.toString(line(form, "感染性废物")));
        assertEquals("[0.75KG, 2]", Arrays.toString(line(form, "损伤性废物")));
        // the unit reuses signatures, but these two people have none yet
        idleUntil("the reuse answered", () -> "".equals(Store.str(row, "Sign0")));
        assertEquals(View.VISIBLE, form.findViewById(R.id.llSignHeir).getVisibility());

        // both must sign before the form can be closed
        tap(form.findViewById(R.id.tvFinish));
        // Closing is refused quietly: no confirmation dialog appears while signatures are missing.
        assertTrue(dialogView("确定要关闭吗？") == null);
        String heirPath = sign(form, R.id.imgHeirName);
        idleUntil("the hand-over signature saved", () -> !Store.empty(Store.str(row, "Sign1")));
        String heirUrl = Store.str(row, "Sign1");
        assertTrue(heirUrl, heirUrl.endsWith(".png"));
        // The upload lands in the store's files under the URL's last path segment, with the same
        // byte length as the local picture.
        assertTrue(store.files.containsKey(heirUrl.substring(heirUrl.lastIndexOf('/') + 1)));
        assertEquals(new File(heirPath).length(), store.files.get(heirUrl.substring(heirUrl.lastIndexOf('/') + 1)).length);
        String gatherPath = sign(form, R.id.imgGatherName);
        idleUntil("the collector's signature saved", () -> !Store.empty(Store.str(row, "Sign0")));
        // the pictures are also kept on the device for the form's later views
        List<SqliteImage> local = LitePal.findAll(SqliteImage.class);
        // One local row holds both paths. Locally the hand-over picture is in Sign0 and the
        // collector's in Sign1, the reverse of the form row, where Sign1 holds the hand-over URL.
        assertEquals(1, local.size());
        assertEquals(formId, local.get(0).getRespFormId());
        assertEquals(heirPath, local.get(0).getSign0());
        assertEquals(gatherPath, local.get(0).getSign1());
        assertEquals(heirUrl, Store.str(row, "Sign1"));
        // Each URL is also kept per user in Signs (5001 for the collector, 5003 for the hand-over
        // person), which the next form uses for reuse.
        assertEquals(Store.str(row, "Sign0"), Store.str(store.find("Signs", "UserId", "5001"), "Url"));
        assertEquals(heirUrl, Store.str(store.find("Signs", "UserId", "5003"), "Url"));

        // the unit prints collection forms: a printer is bound first, then the form goes to it with both signatures
        assertEquals(View.VISIBLE, form.findViewById(R.id.tvPrint).getVisibility());
        tap(form.findViewById(R.id.tvPrint));
        // The first print tap only binds a printer; the second one prints.
        BindDeviceActivity bind = go(form, BindDeviceActivity.class);
        BarcodeReader.feed("DEV-PRINTER-1");
        idleUntil("the printer bound", bind::isFinishing);
        end(screens.remove(bind));
        screens.get(form).resume();
        tap(form.findViewById(R.id.tvPrint));
        idleUntil("the form printed", () -> printed("PRINT") != null);
        assertTrue(printedText("内科"));
        assertTrue(printedText("感染性废物"));
        assertTrue(printedText("损伤性废物"));
        assertTrue("the total count", printedText("3"));
        int images = 0;
        for (PrinterHelper.Item item : PrinterHelper.sent) {
            images += "IMAGE".equals(item.command) && item.image != null ? 1 : 0;
        }
        // Exactly two IMAGE commands carry a picture, one for each signature.
        assertEquals(2, images);

        tap(form.findViewById(R.id.tvFinish));
        // Once both have signed, closing asks for confirmation, and confirming finishes the form.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_fragment_sure));
        assertTrue(form.isFinishing());
        end(screens.remove(form));
        screens.get(tags).resume();

        // the next department's form of the same two people takes their signatures as they are
        PrinterHelper.sent.clear();
        DeliveryreceiptActivity next = handoverForm(tags, "感染性废物", "0.90");
        JsonObject second = store.find("Forms", "Id", next.getIntent().getStringExtra("respAddFormData"));
        // The second form, for the same two people, takes both URLs from Signs without a signature
        // pad being opened.
        idleUntil("the signatures reused", () -> heirUrl.equals(Store.str(second, "Sign1")));
        assertEquals(Store.str(row, "Sign0"), Store.str(second, "Sign0"));
        idleUntil("the form printed without signing", () -> {
            // The tap is repeated on every check until a PRINT command appears; the printer bound
            // earlier in this test is still set, so no binding screen opens.
            next.findViewById(R.id.tvPrint).performClick();
            return printed("PRINT") != null;
        });
    }

    @Test
    public void unprintedFormAndAFailedUploadKeptForLater() throws Exception {
        JsonObject config = store.find("UnitConfigs", "UnitId", "1001");
        // With form printing off the print button is hidden, and with reuse off the people sign
        // afresh.
        config.addProperty("IsPrintCollectionForm", false);
        config.addProperty("IsSignReuse", false);
        DeliveryreceiptActivity form = handoverForm(listScreenWithHandOver(), "感染性废物", "1.10");
        JsonObject row = store.find("Forms", "Id", form.getIntent().getStringExtra("respAddFormData"));
        idleUntil("the table", () -> "1".equals(text(form, R.id.tvTotalCount)));
        assertEquals(View.GONE, form.findViewById(R.id.tvPrint).getVisibility());

        String heirPath = sign(form, R.id.imgHeirName);
        idleUntil("the hand-over signature saved", () -> !Store.empty(Store.str(row, "Sign1")));
        // the session runs out before the second signature goes up: both pictures are kept for the re-upload job
        store.sessions.clear();
        String gatherPath = sign(form, R.id.imgGatherName);
        idleUntil("the signatures kept", () -> !LitePal.findAll(SqliteDemo.class).isEmpty());
        SqliteDemo kept = LitePal.findAll(SqliteDemo.class).get(0);
        // The kept row ties both local paths to the form, while the form's Sign0 stays empty, and
        // the app sends the user to sign in again.
        assertEquals(Store.str(row, "Id"), kept.getRespAddFormData());
        assertEquals(heirPath, kept.getSign0());
        assertEquals(gatherPath, kept.getSign1());
        assertTrue(Store.empty(Store.str(row, "Sign0")));
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void handoverFormConfirmedByNames() throws Exception {
        // the unit confirms department handovers by the two people's names, not by signatures
        store.find("UnitConfigs", "UnitId", "1001").addProperty("ConfirmTypeByDept", 3);
        DeliveryreceiptActivity form = handoverForm(listScreenWithHandOver(), "感染性废物", "1.10");
        idleUntil("the table", () -> "1".equals(text(form, R.id.tvTotalCount)));
        assertEquals(View.GONE, form.findViewById(R.id.llSignHeir).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.llSignGather).getVisibility());
        assertEquals("王产出", text(form, R.id.tvCollectValue));
        assertEquals("张收集", text(form, R.id.tvGatherValue));
        assertEquals(3, (int) Store.num(store.find("Forms", "Id", form.getIntent().getStringExtra("respAddFormData")), "SignType"));

        tap(form.findViewById(R.id.tvPrint));
        BindDeviceActivity bind = go(form, BindDeviceActivity.class);
        BarcodeReader.feed("DEV-PRINTER-1");
        idleUntil("the printer bound", bind::isFinishing);
        end(screens.remove(bind));
        screens.get(form).resume();
        tap(form.findViewById(R.id.tvPrint));
        idleUntil("the form printed", () -> printed("PRINT") != null);
        assertTrue(printedText("王产出"));
        assertTrue(printedText("张收集"));
        // The printed form carries the names as text and contains no IMAGE command.
        assertTrue(printed("IMAGE") == null);

        tap(form.findViewById(R.id.tvFinish));
        // Closing needs no signatures in this mode: the confirmation dialog appears at once.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_fragment_sure));
        assertTrue(form.isFinishing());
    }

    @Test
    public void collectWithoutWeighingLeavingABagForNextTime() throws Exception {
        // Three bags wait in 2002 and one in 2001; the 2001 bag is used only to test refusal.
        JsonObject infectious = producedBag("2002", "6001", 1.2);
        JsonObject sharp = producedBag("2002", "6002", 0.8);
        JsonObject torn = producedBag("2002", "6003", 0.5);
        JsonObject elsewhere = producedBag("2001", "6001", 2.0);
        // collection by tapping, without weighing: no scale to bind; the unit's manager collects for a collector
        store.find("UnitConfigs", "UnitId", "1001").addProperty("CollectionMethod", 2);
        // CollectionMethod 2 hides the weight area, and no scale is scanned at binding. The
        // signed-in user is the unit's manager, so a collector has to be scanned before any bag.
        GatherCutActivity cut = collectionScreen("13800000005", GatherCutActivity.class, null);
        assertEquals(View.GONE, cut.findViewById(R.id.rl_weight).getVisibility());
        assertEquals("收集人：请扫描收集人二维码", text(cut, R.id.tvHeirName_1));
        BarcodeReader.feed("DEPT-1001-WK-000000002");
        idleUntil("the department's bags", () -> "3".equals(text(cut, R.id.tvNumD)));
        assertEquals(cut.getString(R.string.scan_staff_code), text(cut, R.id.tvTips));
        RecyclerView bags = cut.findViewById(R.id.recyclerView);
        BarcodeReader.feed(Store.str(infectious, "Code"));
        // A bag scanned before a collector is refused with the collector prompt as a toast.
        idleUntil("no collector yet", () -> cut.getString(R.string.scan_staff_code).equals(toast()));
        BarcodeReader.feed("PERSON-5003");
        // User 5003 produces waste and is refused as a collector; user 5007 is accepted.
        idleUntil("a producer is no collector", () -> "请扫描收集人二维码!".equals(toast()));
        BarcodeReader.feed("PERSON-5007");
        idleUntil("the collector", () -> "收集人：吴收集".equals(text(cut, R.id.tvHeirName_1)));

        BarcodeReader.feed(Store.str(elsewhere, "Code"));
        // A bag waiting in another department is refused with a toast.
        idleUntil("another department's bag refused", () -> "该医废袋不属于当前科室待收集医废！".equals(toast()));

        // a torn bag is taken off the list and voided
        tap(row(bags, "病理性废物").findViewById(R.id.tvAccount));
        tap(dialogView("确认"));
        idleUntil("the bag deleted", () -> "2".equals(text(cut, R.id.tvNumD)));
        assertEquals(3, (int) Store.num(torn, "AbnormalId"));

        // scanning a bag collects it at its produced weight
        BarcodeReader.feed(Store.str(infectious, "Code"));
        // Without weighing, a bag scan collects the bag at once at its produced 1.20, under
        // collector 5007.
        idleUntil("the bag collected", () -> "1".equals(text(cut, R.id.tvNumO)));
        assertEquals(2, (int) Store.num(infectious, "LinkId"));
        assertEquals("5007", Store.str(infectious, "CollectorID"));
        assertEquals("1.20", text(cut, R.id.tvWeightC));

        tap(cut.findViewById(R.id.rlCommit));
        idleUntil("the summary", () -> dialogView("收集确认") != null);
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_fragment_content);
        // The summary reports the one bag left uncollected, and the form holds only the collected
        // bag at 1.2.
        assertTrue(content.getText().toString(), content.getText().toString().endsWith("尚有1袋未收集"));
        tap(dialogView("确认"));
        Intent form = next();
        List<JsonObject> details = store.all("FormDetails", "ParentId", form.getStringExtra("respAddFormData"));
        assertEquals(1, details.size());
        assertEquals(1.2, Store.num(details.get(0), "Weight"), 0.0001);
        assertEquals(1, (int) Store.num(sharp, "LinkId"));
        // The bag left behind stays at link 1 with CollectionStatus 2.
        assertEquals(2, (int) Store.num(sharp, "CollectionStatus"));

        // the bag left behind is there next time, and is taken with 全部收集
        BarcodeReader.feed("DEPT-1001-WK-000000002");
        // Scanning the department again lists only that bag and clears the collector, who must be
        // scanned once more.
        idleUntil("the bag left behind", () -> "1".equals(text(cut, R.id.tvNumD)) && "科室：外科".equals(text(cut, R.id.tvHeirName_)));
        assertEquals("收集人：请扫描收集人二维码", text(cut, R.id.tvHeirName_1));
        BarcodeReader.feed("PERSON-5007");
        idleUntil("the collector", () -> "收集人：吴收集".equals(text(cut, R.id.tvHeirName_1)));
        // The wait keeps the 全部收集 tap out of the guard window after the earlier taps; the tap
        // moves the remaining bag to link 2.
        later();
        tap(cut.findViewById(R.id.rlAll));
        idleUntil("all collected", () -> "1".equals(text(cut, R.id.tvNumO)));
        assertEquals(2, (int) Store.num(sharp, "LinkId"));
    }
}
