/*
 * Starts the backend, looks up the app's launcher activity through the package manager, and builds
 * it through Robolectric's lifecycle on a 360×640 dp xhdpi screen. After idling the main looper it
 * walks the decor view and prints visible texts or hints. It then draws the view into a bitmap and
 * saves it as start.png. NATIVE graphics mode is what makes the drawing produce real pixels.
 */
package com.example.medicalwastes_rest;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The host's part of the start: launches the app's launcher screen, prints its texts and writes a PNG of it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartScreen {

    @Test
    public void start() throws Exception {
        TestBackend.start();
        // Prints the api.base system property after the backend has started.
        System.out.println("backend at " + System.getProperty("api.base"));
        Context app = RuntimeEnvironment.getApplication();
        System.out.println("application " + app.getClass().getName());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        // setup() takes the activity through create, start, post-create, resume and visible, so
        // the decor view is attached and laid out before it is read.
        Activity activity = Robolectric.buildActivity(screen, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("screen " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        // The bitmap takes the decor view's laid-out size, for example 720×1280 px for 360×640 dp
        // at xhdpi's 2× density.
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        // The screenshot.dir property chooses the folder, defaulting to target, and mkdirs creates
        // it if it is missing.
        File out = new File(System.getProperty("screenshot.dir", "target"), "start.png");
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("wrote " + out.getAbsolutePath());
    }

    private static void printTexts(View v) {
        // A view that is not visible is skipped together with all its children.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            CharSequence h = ((TextView) v).getHint();
            // A text view with text prints that text; an empty one prints its hint if it has one.
            if (t != null && t.length() > 0) {
                System.out.println("  text: " + t);
            } else if (h != null && h.length() > 0) {
                System.out.println("  hint: " + h);
            }
        }
        // Recurses depth-first in child order, so texts print in layout order.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                printTexts(((ViewGroup) v).getChildAt(i));
            }
        }
    }
}
