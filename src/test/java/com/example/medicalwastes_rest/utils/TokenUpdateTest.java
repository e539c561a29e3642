/*
 * Calls TokenUpdate.GoActivity with a status code, the same Activity as its second and third
 * arguments, and LoginScreen as the target. Robolectric's shadow then shows whether the target was
 * started and whether the caller finished.
 */
package com.example.medicalwastes_rest.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Token expiry rests on this rule: only HTTP 401 sends the user to the login screen. */
@RunWith(RobolectricTestRunner.class)
public class TokenUpdateTest {

    public static class LoginScreen extends Activity {
    }

    @Test
    public void only401LeavesForLogin() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();

        TokenUpdate.GoActivity(500, screen, screen, LoginScreen.class);
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());

        TokenUpdate.GoActivity(401, screen, screen, LoginScreen.class);
        // Nothing was started after the 500 call, so the intent read here comes from the 401 call.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginScreen.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
