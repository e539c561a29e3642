/*
 * Inflates every file under src/main/res/layout with an inflater themed by R.style.AppTheme,
 * finding each layout's id by reflection on R.layout, and fails with one line for each layout that
 * threw.
 */
package com.example.medicalwastes_rest.res;

import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import com.example.medicalwastes_rest.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every layout the app ships inflates with the app's theme (a screen or row whose layout doesn't would crash). */
@RunWith(RobolectricTestRunner.class)
public class LayoutsInflateTest {

    @Test
    public void everyLayoutInflates() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        List<String> broken = new ArrayList<>();
        // The path is relative, so the test must run from the module folder; if that folder is
        // missing, listFiles gives null and the loop throws.
        File[] files = new File("src/main/res/layout").listFiles();
        for (File f : files) {
            String name = f.getName().replace(".xml", "");
            try {
                // A file name with no matching R.layout field throws NoSuchFieldException and is
                // listed as broken too.
                inflater.inflate(R.layout.class.getField(name).getInt(null), null);
            } catch (Exception | Error e) {
                broken.add(name + ": " + e);
            }
        }
        // Keeps an empty or wrong folder from passing with nothing inflated.
        assertTrue(files.length > 100);
        assertTrue(String.join("\n", broken), broken.isEmpty());
    }
}
