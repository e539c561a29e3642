/*
 * Tests the collection-route and storage-map screens reached from the help-tools hub, reusing
 * openHub, rows and text from HelpToolsJobsTest. Each test seeds bags with Chain.newBag and then
 * collect (link 2) or storeIn (link 3). It signs in by phone, follows the started intents and
 * reads map markers, or the step view's steps, into plain strings for comparison. collect is
 * public so that HelpToolsJobsTest seeds collected bags the same way.
 */
package com.example.medicalwastes_rest.mvp.view.helptool.line;

import static com.example.medicalwastes_rest.TestBackend.click;
import static com.example.medicalwastes_rest.TestBackend.idleUntil;
import static com.example.medicalwastes_rest.TestBackend.launch;
import static com.example.medicalwastes_rest.TestBackend.next;
import static com.example.medicalwastes_rest.mvp.view.helptool.HelpToolsJobsTest.openHub;
import static com.example.medicalwastes_rest.mvp.view.helptool.HelpToolsJobsTest.rows;
import static com.example.medicalwastes_rest.mvp.view.helptool.HelpToolsJobsTest.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.example.medicalwastes_rest.R;
import com.example.medicalwastes_rest.TestBackend;
import com.example.medicalwastes_rest.mvp.view.helptool.LineEyeActivity;
import com.example.medicalwastes_rest.mvp.view.helptool.locus.LocusAgeActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.TextureMapView;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import backend.Chain;
import backend.Store;

/** Help tools: storage sites on the map (planning roles) and the collector's route. */
@RunWith(RobolectricTestRunner.class)
public class LineJobsTest {

    private Store store;

    @Before
    public void setUp() throws Exception {
        // Each test gets a fresh Store, so bags seeded in one test never reach another.
        store = TestBackend.start();
    }

    private JsonObject user(String id) {
        return store.find("Users", "Id", id);
    }

    /** A bag collected by collector, as the collection job leaves it (collector and time on the bag, a link-2 trace row). */
    public static JsonObject collect(Store store, JsonObject bag, JsonObject collector) {
        // Both the operator and the collector fields name the collector. CollectTime is now, so
        // the bag falls within today's window.
        bag.addProperty("OperatorId", Store.str(collector, "Id"));
        bag.addProperty("Operator", Store.str(collector, "Name"));
        bag.addProperty("CollectorID", Store.str(collector, "Id"));
        bag.addProperty("CollectorName", Store.str(collector, "Name"));
        bag.addProperty("CollectTime", Store.now());
        // Returns what Chain.move returns, the link 2 trace row; callers that need the bag look it
        // up by the row's BagId.
        return Chain.move(store, bag, 2, collector);
    }

    /** A bag put in a storage, as the storage-in job leaves it. */
    private void storeIn(JsonObject bag, String storageId) {
        // Collection is always done by user 5001 and storage by user 5002. The storage name is
        // copied from the Storages row with that id.
        collect(store, bag, user("5001"));
        bag.addProperty("StorageId", storageId);
        bag.addProperty("StorageName", Store.str(store.find("Storages", "Id", storageId), "Name"));
        Chain.move(store, bag, 3, user("5002"));
    }

    private static List<String> markers(TencentMap map) {
        List<String> out = new ArrayList<>();
        for (Marker m : map.getMarkers()) {
            // Each marker becomes title | snippet | lat,lng, plus shown when its info window is
            // open, so a single assertion covers content, position and popup state.
            out.add(m.getTitle() + " | " + m.getSnippet() + " | " + m.getPosition().latitude + "," + m.getPosition().longitude
                    + (m.isInfoWindowShown() ? " | shown" : ""));
        }
        return out;
    }

    /** The steps a step view shows: name, weight and (when there) time. */
    public static List<String> steps(ViewGroup stepView) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < stepView.getChildCount(); i++) {
            View step = stepView.getChildAt(i);
            // Weight is appended only while linWeight is visible, and time only when tvTime is not
            // empty. For example, a step becomes 1 内科 1.75KG.
            String weight = step.findViewById(R.id.linWeight).getVisibility() == View.VISIBLE ? " " + text(step, R.id.tvWeight) : "";
            String time = text(step, R.id.tvTime).isEmpty() ? "" : " " + text(step, R.id.tvTime);
            out.add(text(step, R.id.stepicon_iv) + " " + text(step, R.id.tipTitle) + weight + time);
        }
        return out;
    }

    @Test
    public void storageSitesOnTheMapForBothPlanningRoles() throws Exception {
        // Storage 4001 gets bags of 1.5 and 2.0, and storage 4011 gets one bag of 0.5.
        storeIn(Chain.newBag(store, user("5001"), null, "2001", "6001", 1.5), "4001");
        storeIn(Chain.newBag(store, user("5001"), null, "2002", "6002", 2.0), "4001");
        storeIn(Chain.newBag(store, user("5011"), null, "2011", "6001", 0.5), "4011");

        // the hospital's manager: its storages, each a marker with its name and address, the map on the first
        click(openHub("13800000005"), "路线规划");
        Intent started = next();
        assertEquals(LineMapActivity.class.getName(), started.getComponent().getClassName());
        LineMapActivity map = launch(started);
        TencentMap tencentMap = ((TextureMapView) map.findViewById(R.id.mapview)).getMap();
        // Markers are added asynchronously, so the test waits until both storages are on the map.
        idleUntil("the storage markers", () -> tencentMap.getMarkers().size() == 2);
        assertEquals(List.of("一院医废暂存间 | 地址: 人民路1号后院 | 32.041,118.781 | shown",
                "一院二号暂存点 | 地址: 人民路1号住院楼 | 32.042,118.782 | shown"), markers(tencentMap));
        // The camera is centred on the first storage, at latitude 32.041 and zoom 10.
        assertEquals(32.041, tencentMap.getCameraPosition().target.latitude, 1e-9);
        assertEquals(10f, tencentMap.getCameraPosition().zoom, 0f);

        // the disposal centre's dispatcher: the storages of the hospitals under it, with what they hold; one opens on the map
        click(openHub("13800000006"), "路线规划");
        started = next();
        assertEquals(LineMapListActivity.class.getName(), started.getComponent().getClassName());
        LineMapListActivity list = launch(started);
        RecyclerView recycler = list.findViewById(R.id.recyclerView);
        idleUntil("the storage list", () -> rows(recycler).size() == 3);
        List<String> shown = new ArrayList<>();
        for (View row : rows(recycler)) {
            shown.add(text(row, R.id.tvDeptName) + " " + text(row, R.id.tvWeight));
        }
        // 3.5 is 1.5 plus 2.0 in storage 4001. The second storage holds nothing, and 0.5 is in
        // 二院's storage.
        assertEquals(List.of("一院医废暂存间 3.5KG", "一院二号暂存点 0.0KG", "二院医废暂存间 0.5KG"), shown);
        // The third row's detail button passes its coordinates to LineMapViewActivity as the
        // string extras lat and lng.
        rows(recycler).get(2).findViewById(R.id.tvDetail).performClick();
        started = next();
        assertEquals(LineMapViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("32.061", started.getStringExtra("lat"));
        assertEquals("118.801", started.getStringExtra("lng"));
        LineMapViewActivity one = launch(started);
        TencentMap oneMap = ((TextureMapView) one.findViewById(R.id.mapview)).getMap();
        assertEquals(List.of("二院医废暂存间 | 地址: 中山路2号后院 | 32.061,118.801 | shown"), markers(oneMap));
        assertEquals(118.801, oneMap.getCameraPosition().target.longitude, 1e-9);
    }

    @Test
    public void todaysRouteShowsItsDepartmentsWithWhatTheCollectorTook() throws Exception {
        // Both of user 5001's bags come from department 2001: 1.5 plus 0.25 gives 1.75 on 内科.
        collect(store, Chain.newBag(store, user("5001"), null, "2001", "6001", 1.5), user("5001"));
        collect(store, Chain.newBag(store, user("5001"), null, "2001", "6002", 0.25), user("5001"));
        // another collector's bag in 外科 and a bag still waiting in 检验科 are not this collector's
        collect(store, Chain.newBag(store, user("5007"), null, "2002", "6001", 2.0), user("5007"));
        Chain.newBag(store, user("5001"), null, "2003", "6001", 3.0);

        click(openHub("13800000001"), "收集轨迹");
        LineEyeActivity eye = launch(next());
        click(eye, "当前路线");
        Intent started = next();
        assertEquals(LineYesActivity.class.getName(), started.getComponent().getClassName());
        LineYesActivity route = launch(started);
        ViewGroup stepView = route.findViewById(R.id.stepview);
        // 外科 and 检验科 are still listed, at 0.0KG, and no step shows a time.
        idleUntil("the route", () -> stepView.getChildCount() == 3);
        assertEquals(List.of("1 内科 1.75KG", "2 外科 0.0KG", "3 检验科 0.0KG"), steps(stepView));

        // The route screen was launched from the eye screen, and the eye screen still responds to
        // its history entry afterwards.
        click(eye, "历史轨迹");
        assertEquals(LocusAgeActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void departmentsWithoutRouteShowWhatWaitsThere() throws Exception {
        // 放射科 counts only waiting bags in department 2004, 1.0 plus 2.5 giving 3.5. The collected
        // 5.0 bag and the voided 7.0 bag are left out, and the 9.0 bag in 2001 adds no row.
        Chain.newBag(store, user("5003"), null, "2004", "6001", 1.0);
        Chain.newBag(store, user("5003"), null, "2004", "6002", 2.5);
        collect(store, Chain.newBag(store, user("5003"), null, "2004", "6001", 5.0), user("5007"));
        Chain.newBag(store, user("5003"), null, "2004", "6001", 7.0).addProperty("AbnormalId", 3);
        Chain.newBag(store, user("5003"), null, "2001", "6001", 9.0);

        // User 13800000007 has no route, so 当前路线 opens LineNoActivity instead of LineYesActivity.
        click(openHub("13800000007"), "收集轨迹");
        LineEyeActivity eye = launch(next());
        click(eye, "当前路线");
        Intent started = next();
        assertEquals(LineNoActivity.class.getName(), started.getComponent().getClassName());
        LineNoActivity noRoute = launch(started);
        RecyclerView recycler = noRoute.findViewById(R.id.recycler);
        idleUntil("the departments", () -> rows(recycler).size() == 1);
        View row = rows(recycler).get(0);
        assertEquals("放射科", text(row, R.id.tvDeptName));
        assertEquals("3.5KG", text(row, R.id.tvWeight));
    }

    @Test
    public void routeEntryNeedsOutputOrARouteAndWeightsNeedOutput() throws Exception {
        // a unit that produces nothing on the app, a collector without a route: only the history
        click(openHub("13900000001"), "收集轨迹");
        LineEyeActivity eye = launch(next());
        assertEquals(View.GONE, eye.findViewById(R.id.llLine).getVisibility());
        assertEquals(View.VISIBLE, eye.findViewById(R.id.llAge).getVisibility());

        // given a route, the entry is there; its departments show without weights
        JsonObject route = new JsonObject();
        route.addProperty("UserId", "5011");
        JsonArray depts = new JsonArray();
        depts.add("2012");
        depts.add("2011");
        route.add("DepartmentIds", depts);
        store.table("Routes").add(route);
        // The collected 0.5 bag still shows no weight, because this unit produces nothing on the
        // app.
        collect(store, Chain.newBag(store, user("5011"), null, "2011", "6001", 0.5), user("5011"));
        click(openHub("13900000001"), "收集轨迹");
        eye = launch(next());
        assertEquals(View.VISIBLE, eye.findViewById(R.id.llLine).getVisibility());
        click(eye, "当前路线");
        LineYesActivity yes = launch(next());
        ViewGroup stepView = yes.findViewById(R.id.stepview);
        idleUntil("the route", () -> stepView.getChildCount() == 2);
        assertEquals(List.of("1 儿科", "2 急诊科"), steps(stepView));
    }
}
