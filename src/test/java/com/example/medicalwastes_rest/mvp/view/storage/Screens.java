/*
 * Lets a test move between the app's screens the way Android would, checking what each one shows
 * and preparing the backend state it starts from. The map of open screens to their Robolectric
 * controllers ties the screen methods together: open builds and resumes a screen, go follows the
 * intent the app started, back and backWithResult end a finished screen and resume the one under
 * it, and after ends whatever is left. The static view helpers idle the main looper after every
 * tap, so work the app posted runs before the test looks. The backend helpers write bags and boxes
 * through Store and Chain so that each one sits at a known link. A test must call before ahead of
 * its first step and after at its end.
 */
package com.example.medicalwastes_rest.mvp.view.storage;

import static com.example.medicalwastes_rest.TestBackend.next;
import static com.example.medicalwastes_rest.TestBackend.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.example.medicalwastes_rest.R;
import com.example.medicalwastes_rest.bean.resp.RespMenu;
import com.example.medicalwastes_rest.mvp.view.main.MainActivity;
import com.example.medicalwastes_rest.utils.ButtonCom;
import com.example.medicalwastes_rest.utils.ScanIbeanconUtils;
import com.google.gson.JsonObject;
import com.honeywell.aidc.BarcodeReader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import backend.Chain;
import backend.Store;

/**
 * The screens a storage, exception or box-binding test walks through (as Android starts, pauses and ends
 * them), what the user sees on them, and the state earlier links leave in the backend (bags collected,
 * boxes bound or stored).
 */
public final class Screens {

    /** The screens this test opened, still alive, with their controllers. */
    private final Map<Activity, ActivityController<?>> open = new LinkedHashMap<>();

    /**
     * A fresh start for a test, as the app starts: Bluetooth on and the app's permissions granted (the user
     * allowed them on an earlier run), no submit pending and no beacon scan of an earlier screen running.
     */
    public static void before() throws Exception {
        ButtonCom.setButtonType(false);
        ScanIbeanconUtils.setStop(false);
        // Cancelling the scan on the shared BleManager and then idling lets any callbacks that the
        // cancel posted run now, instead of during the next test.
        BleManager.getInstance().cancelScan();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // Granting these up front means no screen starts a permission request; if one did, go
        // would fail on a component-less intent and print the requested names.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.REQUEST_INSTALL_PACKAGES);
    }

    /** Ends the screens this test opened, newest first, and the app's scanner with the home screen. */
    public void after() {
        // The LinkedHashMap keeps opening order, so walking this copy from its end ends the most
        // recently opened screen first.
        List<ActivityController<?>> screens = new ArrayList<>(open.values());
        for (int i = screens.size() - 1; i >= 0; i--) {
            end(screens.get(i));
        }
        open.clear();
        // The scanner is reached through MainActivity rather than through a single screen, so it
        // is closed once, after every screen has ended.
        BarcodeReader reader = MainActivity.getBarcodeObject();
        if (reader != null) {
            reader.close();
        }
    }

    /** Pauses, stops and destroys a screen from the state it is in, as Android does when it goes. */
    private static void end(ActivityController<?> c) {
        // The state is read once and each step is tested against that same value. A resumed screen
        // gets pause, stop and destroy; a paused one (STARTED) gets stop and destroy; a destroyed
        // one gets nothing. The cast needs the activity to be a LifecycleOwner.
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
        // Runs the work that the lifecycle calls posted, so teardown is complete when this
        // returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens a screen from an intent the test builds, as Android would. */
    public <T extends Activity> T open(Intent intent, Class<T> cls) {
        // setup() drives the screen through create, start and resume. The idle then runs whatever
        // the screen posted while starting, such as its first backend request.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // The map is keyed by the activity instance, so go and back find a controller from the
        // activity the test holds.
        open.put(c.get(), c);
        return c.get();
    }

    /** The screen the app starts next from {@code from}: from pauses, the new one resumes, a finished from goes. */
    public <T extends Activity> T go(Activity from, Class<T> expected) throws Exception {
        Intent intent = next();
        // A null component means the started intent was not an explicit screen. The message spells
        // out a permission request because that is the likely case.
        assertNotNull("not a screen: " + intent + " " + Arrays.toString(intent.getStringArrayExtra(
                "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")), intent.getComponent());
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // A screen not opened through this object, such as the home screen a test signs in to, has
        // no controller here, so it is neither paused nor ended.
        ActivityController<?> previous = open.get(from);
        if (previous != null) {
            // The old screen pauses before the new one is set up, matching Android's order: the
            // old screen's onPause comes before the new screen's onResume.
            previous.pause();
        }
        T screen = open(intent, expected);
        // This is checked only after the new screen is up. A screen that called finish() is ended
        // and dropped, while any other stays paused until back resumes it.
        if (previous != null && from.isFinishing()) {
            end(previous);
            open.remove(from);
        }
        return screen;
    }

    /** {@code from} has finished itself: it goes and the screen under it resumes. */
    public void back(Activity from, Activity to) {
        // Both screens must have been opened through this object; neither lookup is checked, and a
        // missing one fails with a NullPointerException.
        assertTrue(from.getClass().getSimpleName() + " should have finished", from.isFinishing());
        end(open.remove(from));
        open.get(to).resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** {@code from}, started for a result, has finished itself: it goes and {@code to} gets its result and resumes. */
    public void backWithResult(Activity from, Activity to) {
        assertTrue(from.getClass().getSimpleName() + " should have finished", from.isFinishing());
        // The result code and data are read from the finished screen's shadow before it ends. They
        // are then delivered to the caller, before its resume, as Android does.
        int code = shadowOf(from).getResultCode();
        Intent data = shadowOf(from).getResultIntent();
        end(open.remove(from));
        // receiveResult matches the finished screen's starting intent against the intents that to
        // started for a result, to recover the request code.
        shadowOf(to).receiveResult(from.getIntent(), code, data);
        open.get(to).resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Throws when the id is not found or the view is not a TextView, which fails the test.
     */
    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Only VISIBLE counts: INVISIBLE and GONE both read as not shown. The visibility of the view's
     * parents is not considered.
     */
    public static boolean shown(Activity screen, int id) {
        return screen.findViewById(id).getVisibility() == View.VISIBLE;
    }

    public static boolean shown(View root, int id) {
        return root.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Scrolls the home grid to the entry named name and taps it. */
    @SuppressWarnings("unchecked")
    public static void menu(MainActivity main, String name) {
        RecyclerView grid = main.findViewById(R.id.recycler);
        List<RespMenu.DataBean> entries = ((BaseQuickAdapter<RespMenu.DataBean, ?>) grid.getAdapter()).getData();
        // If several entries share the name, the loop keeps the last one.
        int position = -1;
        for (int i = 0; i < entries.size(); i++) {
            if (name.equals(entries.get(i).getName())) {
                position = i;
            }
        }
        assertTrue("no menu entry " + name, position >= 0);
        // A RecyclerView lays out only the rows on screen, so it scrolls first. After the idle,
        // findViewHolderForAdapterPosition returns null for an entry that still has no view.
        grid.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = grid.findViewHolderForAdapterPosition(position);
        assertNotNull("entry " + name + " not laid out", holder);
        holder.itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the side of the title bar that shows text (the bar's sides take the taps). */
    public static void tapTitle(Activity screen, String text) {
        View v = withText(screen.getWindow().getDecorView(), text);
        assertNotNull("no \"" + text + "\" on the title bar", v);
        ((View) v.getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the row of a list that shows text. */
    public static void tapRow(RecyclerView list, String text) {
        View row = row(list, text);
        assertNotNull("no row \"" + text + "\"", row);
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row of a list that shows text, or null. */
    public static View row(RecyclerView list, String text) {
        // Only rows attached to the list are searched, so a row scrolled out of view is never
        // found. The whole row is returned, not the child that shows the text.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (withText(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Taps the view with this id in the i-th row of a list. */
    public static void tapInRow(RecyclerView list, int i, int id) {
        // i counts attached child views, not adapter positions; the two differ once the list has
        // scrolled.
        list.getChildAt(i).findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The dialog shown last. */
    public static View dialog() {
        // getLatestDialog also returns a dialog that has been dismissed, so dialog() can read a
        // closed one. dialogView and clickDialog additionally require it to be showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        return dialog.getWindow().getDecorView();
    }

    /** The shown dialog with this text, or null. */
    public static View dialogView(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? null : withText(dialog.getWindow().getDecorView(), text);
    }

    /** Taps the text on the dialog shown. */
    public static void clickDialog(String text) {
        View v = dialogView(text);
        assertNotNull("no \"" + text + "\" on a shown dialog", v);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The content of the pop-up window shown last, or null when none shows. */
    public static View popup() {
        // As with dialogs, the latest pop-up counts only while it is still showing.
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return window == null || !window.isShowing() ? null : window.getContentView();
    }

    /** The text of a view on the pop-up window shown. */
    public static String popupText(int id) {
        View root = popup();
        assertNotNull("no pop-up shown", root);
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps the text on the pop-up window shown. */
    public static void clickPopup(String text) {
        View root = popup();
        assertNotNull("no pop-up shown", root);
        View v = withText(root, text);
        assertNotNull("no \"" + text + "\" on the pop-up", v);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // ---- what earlier links leave ----

    public static String code(JsonObject item) {
        return Store.str(item, "Code");
    }

    /** The backend's row of a bag or box now. */
    public static JsonObject row(Store s, JsonObject item) {
        // A code starting with X is looked up as a box, since box() gives every box such a code.
        // Any other code is looked up as a bag.
        return s.find(code(item).startsWith("X") ? "Boxes" : "Bags", "Id", Store.str(item, "Id"));
    }

    /** A bag produced in a department and collected (link 2) by a collector, as the collection job leaves it. */
    public static JsonObject collectedBag(Store s, String collectorId, String deptId, String wasteId, double weight) {
        JsonObject collector = s.find("Users", "Id", collectorId);
        JsonObject bag = Chain.newBag(s, collector, null, deptId, wasteId, weight);
        // The operator and collector fields are set to the collector before the move, so the row
        // at link 2 names the collector.
        bag.addProperty("OperatorId", collectorId);
        bag.addProperty("Operator", Store.str(collector, "Name"));
        bag.addProperty("CollectorID", collectorId);
        bag.addProperty("CollectorName", Store.str(collector, "Name"));
        Chain.move(s, bag, 2, collector);
        return bag;
    }

    /** A bag collected and stored in (link 3) in a storage, as the storage-in job leaves it. */
    public static JsonObject storedBag(Store s, String collectorId, String storageId, String wasteId, double weight) {
        // The department is always 2001 here, whatever storage is given.
        JsonObject bag = collectedBag(s, collectorId, "2001", wasteId, weight);
        store(s, bag, collectorId, storageId);
        return bag;
    }

    /**
     * A box with these bags bound in it (link 5), as the box-binding job leaves it; with no bags, a new empty
     * box (link 0) as the new-box labels make it.
     */
    public static JsonObject box(Store s, String userId, String wasteId, JsonObject... bags) {
        JsonObject user = s.find("Users", "Id", userId);
        JsonObject unit = s.find("Units", "Id", Store.str(user, "UnitId"));
        JsonObject waste = s.find("WasteTypes", "Id", wasteId);
        String id = s.newId();
        JsonObject box = new JsonObject();
        box.addProperty("Id", id);
        // The code is X plus the id without its first character; an id of K42 would give the code
        // X42. That prefix is what row and store use to tell boxes apart.
        box.addProperty("Code", "X" + id.substring(1));
        box.addProperty("QrCode", "X" + id.substring(1));
        box.addProperty("PackType", 1);
        box.addProperty("UnitId", Store.str(unit, "Id"));
        box.addProperty("UnitName", Store.str(unit, "Name"));
        box.addProperty("WasteId", wasteId);
        box.addProperty("WasteName", Store.str(waste, "Name"));
        box.addProperty("Color", Store.str(waste, "Color"));
        box.addProperty("LinkId", 0);
        box.addProperty("LinkName", "");
        box.addProperty("BagNum", 0);
        box.addProperty("Weight", 0);
        box.addProperty("CheckWeight", 0);
        box.addProperty("CheckWeightStatus", 0);
        box.addProperty("AbnormalId", 0);
        box.addProperty("CreatorId", userId);
        box.addProperty("Creator", Store.str(user, "Name"));
        box.addProperty("CreateTime", Store.now());
        box.addProperty("UpdateTime", Store.now());
        // The box enters the Boxes table here at link 0 and stays there even when no bags follow.
        s.table("Boxes").add(box);
        if (bags.length > 0) {
            // Each bag gets the BoxId before its move. The box moves to link 5 only after its
            // totals are set: bags of 2.0 and 3.0 give a BagNum of 2 and a Weight of 5.0.
            double weight = 0;
            for (JsonObject bag : bags) {
                bag.addProperty("BoxId", id);
                Chain.move(s, bag, 5, user);
                weight += Store.num(bag, "Weight");
            }
            box.addProperty("BagNum", bags.length);
            box.addProperty("Weight", weight);
            Chain.move(s, box, 5, user);
        }
        return box;
    }

    /** A bag or box (with its bags) put in a storage (link 3) by the user. */
    public static void store(Store s, JsonObject item, String userId, String storageId) {
        JsonObject user = s.find("Users", "Id", userId);
        JsonObject storage = s.find("Storages", "Id", storageId);
        List<JsonObject> items = new ArrayList<>();
        items.add(item);
        // For a box, every bag whose BoxId names it also moves: the box first, then its bags. Each
        // gets the storage id and name before its move to link 3.
        if (Store.str(item, "Code").startsWith("X")) {
            items.addAll(s.all("Bags", "BoxId", Store.str(item, "Id")));
        }
        for (JsonObject o : items) {
            o.addProperty("StorageId", storageId);
            o.addProperty("StorageName", Store.str(storage, "Name"));
            Chain.move(s, o, 3, user);
        }
    }

    // ---- devices ----

    /** An iBeacon at mac advertises its minor number near the PDA (an Apple iBeacon advertisement). */
    public static void beacon(String mac, int minor) {
        byte[] record = new byte[30];
        byte[] head = {0x02, 0x01, 0x06, 0x1A, (byte) 0xFF, 0x4C, 0x00, 0x02, 0x15};
        System.arraycopy(head, 0, record, 0, head.length);
        // The bytes after the fixed head are filled from their index, giving 0xA9 up to 0xB8.
        for (int i = 9; i < 25; i++) {
            record[i] = (byte) (0xA0 + i);
        }
        record[25] = 0x00;
        record[26] = 0x01;
        // The minor is written high byte first: 10001 is 0x2711, so record[27] is 0x27 and
        // record[28] is 0x11. Bits above 16 are dropped.
        record[27] = (byte) (minor >> 8);
        record[28] = (byte) minor;
        record[29] = (byte) -59;
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // The result goes to BleManager with an rssi of -60. The idle runs whatever the scan
        // callback posts to the screen.
        BleManager.feedScanResult(new BleDevice(adapter.getRemoteDevice(mac), -60, record, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
