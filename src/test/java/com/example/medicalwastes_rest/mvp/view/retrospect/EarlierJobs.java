/*
 * Sets up, for the trace and statistics tests, the bags, boxes and traces that earlier jobs would
 * leave on the server, and reads and taps their lists. Bags come from Chain.newBag; later steps
 * post to the server's endpoints with the token saved at sign-in, so the order is sign in,
 * produce, collect, store or box. launch records each screen in the static opened list. back and
 * endScreens take screens out of it, and endScreens must run after each test, since the list
 * outlives it.
 */
package com.example.medicalwastes_rest.mvp.view.retrospect;

import static com.example.medicalwastes_rest.TestBackend.next;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.common.uitls.PreferencesUtil;
import com.example.medicalwastes_rest.R;
import com.example.medicalwastes_rest.TestBackend;
import com.example.medicalwastes_rest.mvp.view.main.MainActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import backend.Chain;
import backend.Store;

/**
 * For the trace and statistics tests: the bags, boxes and traces earlier jobs leave on the server (made through
 * Chain and the endpoints those jobs' screens call, as the signed-in user), and reading and tapping lists.
 */
public final class EarlierJobs {

    /** The screens opened through launch, oldest first, to be ended after each test. */
    private static final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    /**
     * Never built; all members are static.
     */
    private EarlierJobs() {
    }

    /** Creates, starts and resumes the screen an intent names, as Android would, and keeps it to be ended. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) throws Exception {
        // The class comes from the intent's component name; the unchecked cast holds only if the
        // caller's T is that class.
        ActivityController<T> c = Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
        // Recorded before setup, so endScreens still ends a screen whose setup throws.
        opened.add(c);
        c.setup();
        shadowOf(Looper.getMainLooper()).idle();
        return c.get();
    }

    /** Leaves a screen through its title's left entry named text (返回首页, 首页, 返回), ending it as Android does. */
    public static void back(Activity screen, String text) {
        // Looked for only inside R.id.title; the clickable entry is the text's parent.
        View entry = TestBackend.withText(screen.findViewById(R.id.title), text);
        assertNotNull("no " + text + " in the title", entry);
        ((View) entry.getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The tap must make the screen finish itself.
        assertTrue(screen.isFinishing());
        // Walks backwards so removing an entry does not skip the next; each controller of this
        // screen is paused, stopped and destroyed.
        for (int i = opened.size() - 1; i >= 0; i--) {
            if (opened.get(i).get() == screen) {
                opened.remove(i).pause().stop().destroy();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Ends the screens launch opened, newest first, as Android does when they go: their fragments leave the
     * shared event bus, so no later test's filter reaches them.
     */
    public static void endScreens() {
        // Newest first, then cleared, so the next test starts with none.
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
        opened.clear();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Grants what the home screen asks for, so it starts no permission screen on the way. */
    public static void grantHomePermissions() {
        // Only storage and install permissions are granted here.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.REQUEST_INSTALL_PACKAGES);
    }

    /** Calls the backend as the signed-in user. */
    public static JsonObject post(String path, String json) throws Exception {
        // The URL is the api.base system property followed by path as given; the Authorization
        // header is the saved token, so a user must be signed in.
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("api.base") + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("Authorization", PreferencesUtil.getStringByTemp("token"));
        // Closing the stream ends the body before the reply is read.
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // An error status makes getInputStream throw, failing the test; a 200 reply whose Success
        // is not true fails the assertion with path and reply.
        try (InputStream in = c.getInputStream()) {
            JsonObject reply = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            assertTrue(path + ": " + reply, reply.get("Success").getAsBoolean());
            return reply;
        }
    }

    /** A bag the producer 王产出 made in the department. */
    public static JsonObject produced(Store store, String code, String deptId, String wasteId, double weight) {
        // The producer is the Users row with that UserId, so the bag is made on that user's
        // behalf.
        return Chain.newBag(store, store.find("Users", "UserId", "13800000003"), code, deptId, wasteId, weight);
    }

    /** A bag made in the department and collected by the signed-in user, handed over by 王产出. */
    public static JsonObject collected(Store store, String code, String deptId, String wasteId, double weight) throws Exception {
        JsonObject bag = produced(store, code, deptId, wasteId, weight);
        // Hands the bag on with LinkId 2 and the producer, operator 5003, as the one handing it
        // over; the bag row is returned as Chain made it.
        post("Wsd_Bag/wsd_bag/UpdateDataBbageTask", "{\"Ids\":\"" + Store.str(bag, "Id") + "\",\"LinkId\":\"2\","
                + "\"OperatorId\":\"5003\",\"Operator\":\"王产出\"}");
        return bag;
    }

    /** The bag taken into storage 4001 by the signed-in user, handed over by 李库管. */
    public static void storedIn(JsonObject bag) throws Exception {
        // Takes the bag into storage 4001, with operator 5002 as the one handing it over.
        post("Wsd_Bag/wsd_bag/UpdateInStorageDataBbage", "{\"StorageID\":\"4001\",\"Ids\":\"" + Store.str(bag, "Id")
                + "\",\"OperatorId\":\"5002\",\"Operator\":\"李库管\"}");
    }

    /** A new box of the unit 1001 and waste type with the bags bound into it; the box row. */
    public static JsonObject boxOf(Store store, String wasteId, JsonObject... bags) throws Exception {
        // The box is created first; the reply's Msg holds the new box's Id.
        String id = post("Wsd_Box/wsd_box/SaveData", "{\"UnitId\":\"1001\",\"WasteId\":\"" + wasteId + "\"}").get("Msg").getAsString();
        // Comma-joined bag Ids, e.g. "7,8" for two bags; no bags gives an empty list.
        StringBuilder ids = new StringBuilder();
        for (JsonObject bag : bags) {
            ids.append(ids.length() == 0 ? "" : ",").append(Store.str(bag, "Id"));
        }
        post("Wsd_Bag/wsd_bag/BindingBox", "{\"BoxId\":\"" + id + "\",\"BagIds\":\"" + ids + "\"}");
        // Returns the store's row, which holds what the endpoints wrote.
        return store.find("Boxes", "Id", id);
    }

    /** Moves a bag's making and its trace rows back to the time given ("yyyy-MM-dd HH:mm:ss"), as if done then. */
    public static void doneAt(Store store, JsonObject bag, String time) {
        // ".000" is appended for the milliseconds; e.g. "2020-01-02 08:00:00" is stored as
        // "2020-01-02 08:00:00.000". The bag's box is not moved.
        bag.addProperty("CreateTime", time + ".000");
        for (JsonObject t : store.all("Traces", "BagId", Store.str(bag, "Id"))) {
            t.addProperty("CreateTime", time + ".000");
        }
    }

    /** Taps the home grid's entry named name and returns the screen it starts. */
    public static Intent menu(MainActivity main, String name) throws InterruptedException {
        // Taps the matching row, then returns the intent that tap started.
        RecyclerView grid = main.findViewById(R.id.recycler);
        tap(grid, name);
        return next();
    }

    /** Measures and lays out a list at a phone's width with room for all its rows, as a tall screen shows them. */
    public static void layOut(RecyclerView list) {
        // 1080 wide exactly and up to 20000 tall, so every row gets a view holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
    }

    /** The texts of each shown row of a list, top to bottom, each joined by spaces. */
    public static List<String> rows(RecyclerView list) {
        // Laid out first so every row has a holder; a list with no adapter gives an empty list.
        layOut(list);
        List<String> out = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            assertNotNull("row " + i + " not laid out", holder);
            StringBuilder text = new StringBuilder();
            texts(holder.itemView, text);
            // The trailing space is trimmed; e.g. a row showing 内科 and 1.50 reads "内科 1.50".
            out.add(text.toString().trim());
        }
        return out;
    }

    private static void texts(View v, StringBuilder out) {
        // A hidden view and all its children are skipped, so only shown text counts.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts add nothing, so no double spaces appear.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.append(((TextView) v).getText()).append(' ');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** Taps the first row of the list whose texts contain text. */
    public static void tap(RecyclerView list, String text) {
        List<String> shown = rows(list);
        for (int i = 0; i < shown.size(); i++) {
            // Padding both sides with spaces matches whole texts only: "内科" matches the row "内科
            // 1.50", while "内" does not.
            if ((" " + shown.get(i) + " ").contains(" " + text + " ")) {
                list.findViewHolderForAdapterPosition(i).itemView.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Fails with the rows that were shown, to see what the list held.
        throw new AssertionError("no row showing " + text + " in " + shown);
    }
}
