package com.example.medicalwastes_rest;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.medicalwastes_rest.mvp.view.login.LoginActivity;
import com.example.medicalwastes_rest.mvp.view.main.MainActivity;
import com.example.medicalwastes_rest.utils.ButtonUtils;
import com.example.medicalwastes_rest.utils.ScanIbeanconUtils;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import backend.Store;

/**
 * Starts the backend replacement (stubs/server) on a free port of 127.0.0.1 once per class loader, serves the
 * app's scale service to the screens that bind it (Scale.serve), and
 * points the app's base-URL settings at it, before the app reads them; and drives the app's screens as a
 * user would.
 */
public final class TestBackend {
    private static Backend backend;

    private TestBackend() {
    }

    /** The running backend with its seed state restored; screens an earlier test left open are ended first. */
    public static synchronized Store start() throws Exception {
        endOpenScreens();
        if (backend == null) {
            backend = new Backend(Store.load(Store.DEFAULT_SEED)).start(0);
            String base = "http://127.0.0.1:" + backend.port() + "/";
            System.setProperty("api.base", base);
            System.setProperty("api.update", base + "api/");
            System.setProperty("api.web", base + "pad/#/");
            System.setProperty("api.h5", base + "pad/#/");
            System.setProperty("api.baidu", base + "baidu/");
        } else {
            backend.store = Store.load(Store.DEFAULT_SEED);
        }
        Scale.serve();
        // a fresh app process remembers no tap of an earlier test (the double-tap guards are static, on the wall clock)
        setStatic(ButtonUtils.class, "lastClickTime", 0L);
        setStatic(ButtonUtils.class, "lastButtonId", -1);
        setStatic(ButtonUtils.class, "lastClickTime2", 0L);
        setStatic(ScanIbeanconUtils.class, "lastClickTimes", 0L);
        return backend.store;
    }

    private static void setStatic(Class<?> cls, String name, Object value) throws Exception {
        java.lang.reflect.Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /**
     * Ends, as Android would, every screen still on the app's stack (they join it in onCreate and leave it in
     * onDestroy), so that they release the scanner and stop hearing events meant for a later test's screens.
     */
    @SuppressWarnings("unchecked")
    private static void endOpenScreens() throws Exception {
        java.lang.reflect.Field f = com.example.common.base.ActivityController.class.getDeclaredField("activities");
        f.setAccessible(true);
        for (Activity a : new java.util.ArrayList<>((java.util.List<Activity>) f.get(com.example.common.base.ActivityController.getInstance()))) {
            android.app.Instrumentation i = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
            for (Runnable step : new Runnable[] {() -> i.callActivityOnPause(a), () -> i.callActivityOnStop(a), () -> i.callActivityOnDestroy(a)}) {
                try {
                    step.run();
                } catch (RuntimeException alreadyThere) {
                    // a screen already paused or stopped goes on to the next step
                }
            }
        }
        ((java.util.List<Activity>) f.get(com.example.common.base.ActivityController.getInstance())).clear();
    }

    /** Runs the main looper until the condition holds (server answers arrive on io threads), at most about 10 s. */
    public static void idleUntil(String what, BooleanSupplier condition) throws InterruptedException {
        // counted, not timed: a bounded number of looper turns, each after a short real pause for the io threads
        for (int i = 0; ; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (i == 500) {
                fail("timed out waiting for " + what);
            }
            Thread.sleep(20);
        }
    }

    /** The next screen of the app that it starts (waiting for it), or a failure. */
    public static Intent next() throws InterruptedException {
        Intent[] started = new Intent[1];
        // system prompts (permissions, switching Bluetooth on) name no component: they are not screens of the app
        idleUntil("a screen to start", () -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && started[0].getComponent() != null);
        return started[0];
    }

    /** Creates, starts and resumes the screen an intent names, as Android would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) throws Exception {
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The shown view whose text is exactly text, or null. */
    public static View withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** Taps the view showing text on the screen. */
    public static void click(Activity screen, String text) {
        View v = withText(screen.getWindow().getDecorView(), text);
        assertNotNull("no \"" + text + "\" on " + screen.getClass().getSimpleName(), v);
        // the tap lands on the text, and goes to the part around it that listens (e.g. a title bar's side)
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks text on a label screen until the screen goes: a click before its print thread has sent the label is refused. */
    public static void clickOncePrinted(Activity screen, String text) throws InterruptedException {
        idleUntil("the label sent", () -> {
            click(screen, text);
            return screen.isFinishing();
        });
    }

    /** A list's row as a recycled view shows it: the view bound to position from, then to position to. */
    @SuppressWarnings("unchecked")
    public static View rebound(RecyclerView list, int from, int to) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(from));
        adapter.bindViewHolder(holder, from);
        adapter.bindViewHolder(holder, to);
        return holder.itemView;
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Signs in through the login screen, as the launcher shows it, and returns the home screen with its menu. */
    public static MainActivity signIn(String phone) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edUser)).setText(phone);
        ((EditText) login.findViewById(R.id.edPass)).setText("abc123");
        click(login, "登录");
        MainActivity main = launch(next());
        idleUntil("the home menu", () -> ((RecyclerView) main.findViewById(R.id.recycler)).getAdapter() != null);
        return main;
    }
}
