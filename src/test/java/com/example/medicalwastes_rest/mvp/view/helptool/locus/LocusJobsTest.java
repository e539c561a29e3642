/*
 * Drives the collector's trajectory history from start to finish. It seeds the backend store with
 * one bag collected three days ago, three bags collected today, an arrival with nothing to take,
 * and another collector's bag. It then walks from the help-tools hub through the trajectory screen
 * into the history list. The history list is checked first with its default start, then after the
 * start is moved back with the date and time pickers. Last, it opens the detail screen and checks
 * the step view for today's run.
 */
package com.example.medicalwastes_rest.mvp.view.helptool.locus;

import static com.example.medicalwastes_rest.TestBackend.click;
import static com.example.medicalwastes_rest.TestBackend.idleUntil;
import static com.example.medicalwastes_rest.TestBackend.launch;
import static com.example.medicalwastes_rest.TestBackend.next;
import static com.example.medicalwastes_rest.mvp.view.helptool.HelpToolsJobsTest.openHub;
import static com.example.medicalwastes_rest.mvp.view.helptool.HelpToolsJobsTest.rows;
import static com.example.medicalwastes_rest.mvp.view.helptool.HelpToolsJobsTest.text;
import static com.example.medicalwastes_rest.mvp.view.helptool.line.LineJobsTest.collect;
import static com.example.medicalwastes_rest.mvp.view.helptool.line.LineJobsTest.steps;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.example.medicalwastes_rest.R;
import com.example.medicalwastes_rest.TestBackend;
import com.example.medicalwastes_rest.mvp.view.helptool.LineEyeActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import backend.Chain;
import backend.Store;

/** Help tools: the collector's past trajectories (batches) and the stops of one. */
@RunWith(RobolectricTestRunner.class)
public class LocusJobsTest {

    /**
     * Replaced before every test by setUp, so seeded records never carry over between tests.
     */
    private Store store;

    @Before
    public void setUp() throws Exception {
        store = TestBackend.start();
    }

    /**
     * Looks up a seeded user record by its Id, as the id string stands.
     */
    private JsonObject user(String id) {
        return store.find("Users", "Id", id);
    }

    /**
     * Makes a new bag produced by user 5003 for the given department, then has the given collector
     * collect it. It returns the collection record that the assertions read times from.
     */
    private JsonObject collectAt(String deptId, double weight, JsonObject collector) {
        return collect(store, Chain.newBag(store, user("5003"), null, deptId, "6001", weight), collector);
    }

    /**
     * Renders each visible row as "start ~ end weight" so a whole list can be compared in one
     * assertion.
     */
    private static List<String> batches(RecyclerView recycler) {
        List<String> out = new ArrayList<>();
        for (View row : rows(recycler)) {
            out.add(text(row, R.id.tvStartTime) + " ~ " + text(row, R.id.tvEndTime) + " " + text(row, R.id.tvWeight));
        }
        return out;
    }

    /**
     * Keeps the first 19 characters of a stored time, because the screens show no more than that.
     * It throws if the string is shorter.
     */
    private static String cut(String time) {
        return time.substring(0, 19);
    }

    @Test
    public void pastTrajectoriesByTimeRangeAndTheStopsOfOne() throws Exception {
        // three days ago: one stop; today: 内科 twice in a row, then 外科, then 检验科 with nothing to take
        Calendar earlier = Calendar.getInstance();
        // Only the day and the hour are changed, so minutes and seconds keep the current values.
        // This record is therefore older than four days ago at 00:00 plus one day, and newer than
        // that start.
        earlier.add(Calendar.DAY_OF_MONTH, -3);
        earlier.set(Calendar.HOUR_OF_DAY, 9);
        String then = Store.format(earlier.getTime());
        // Overwrites the CreateTime on the returned record, which moves this one collection out of
        // today.
        collectAt("2003", 4.0, user("5001")).addProperty("CreateTime", then);
        JsonObject first = collectAt("2001", 1.0, user("5001"));
        collectAt("2001", 2.0, user("5001"));
        JsonObject surgery = collectAt("2002", 1.5, user("5001"));
        JsonObject arrival = new JsonObject();
        arrival.addProperty("Id", store.newId());
        arrival.addProperty("UserId", "5001");
        arrival.addProperty("DeptId", "2003");
        arrival.addProperty("DeptRealName", "检验科");
        // A zero weight marks a stop where nothing was taken. It still counts as the run's last
        // stop and sets its end time.
        arrival.addProperty("Weight", 0);
        arrival.addProperty("ArriveTime", Store.now());
        store.table("NoWasteArrivals").add(arrival);
        // another collector's run is not this collector's
        collectAt("2004", 8.0, user("5007"));
        // Today's run spans from its first collection to the arrival, so these two times bound the
        // expected row.
        String start = cut(Store.str(first, "CreateTime"));
        String end = cut(Store.str(arrival, "ArriveTime"));

        click(openHub("13800000001"), "收集轨迹");
        LineEyeActivity eye = launch(next());
        click(eye, "历史轨迹");
        LocusAgeActivity history = launch(next());
        RecyclerView recycler = history.findViewById(R.id.recycler);
        // The default range shows only today's run. Its weight is 1.0 + 2.0 + 1.5 = 4.5. The 4.0
        // from three days ago falls outside the range, and the 8.0 belongs to user 5007.
        idleUntil("today's trajectory", () -> rows(recycler).size() == 1);
        assertEquals(List.of(start + " ~ " + end + " 4.5KG"), batches(recycler));

        // an earlier start takes in the run of three days ago, newest first
        Calendar fourDaysAgo = Calendar.getInstance();
        fourDaysAgo.add(Calendar.DAY_OF_MONTH, -4);
        // Tapping the start time opens a date picker. Confirming the date then opens a time
        // picker, so the main looper must idle between the two dialogs.
        history.findViewById(R.id.tvStartTime).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(fourDaysAgo.get(Calendar.YEAR), fourDaysAgo.get(Calendar.MONTH), fourDaysAgo.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Four days ago at 00:00 comes before three days ago at 09:00, so the older run enters the
        // range.
        time.updateTime(0, 0);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        history.findViewById(R.id.tvSearch).performClick();
        idleUntil("both trajectories", () -> rows(recycler).size() == 2);
        // Newest first: today's 4.5KG run, then the single-stop run, whose start and end are the
        // same time.
        assertEquals(List.of(start + " ~ " + end + " 4.5KG", cut(then) + " ~ " + cut(then) + " 4.0KG"), batches(recycler));

        // 查看: the stops of today's run, in order, with their arrival times
        rows(recycler).get(0).findViewById(R.id.tvUserAccount).performClick();
        Intent started = next();
        assertEquals(LocusDetailActivity.class.getName(), started.getComponent().getClassName());
        // The run is identified to the detail screen by today's date in yyyyMMdd form.
        assertEquals(new SimpleDateFormat("yyyyMMdd").format(Calendar.getInstance().getTime()), started.getStringExtra("batch"));
        LocusDetailActivity detail = launch(started);
        ViewGroup stepView = detail.findViewById(R.id.stepview);
        // Three steps, not four: the two consecutive 内科 collections merge into one stop of 1.0 +
        // 2.0 = 3.0KG, which is timed at the first of them.
        idleUntil("the stops", () -> stepView.getChildCount() == 3);
        assertEquals(List.of("1 内科 3.0KG " + start, "2 外科 1.5KG " + cut(Store.str(surgery, "CreateTime")),
                "3 检验科 0.0KG " + end), steps(stepView));
    }
}
