/*
 * Tests the launch path: the splash screen's timed hand-off to the dashboard, and its back button
 * exiting the process. The first test also prints a text description of the dashboard's visible
 * views. Through ServerTestBase a content server runs on the port of ApiConfig.BASE_URL for the
 * whole class.
 */
package com.kj.holivideostatus;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kj.holivideostatus.ui.activities.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.security.Permission;
import java.util.concurrent.TimeUnit;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start as its launcher runs it; also the README's start command, which prints the dashboard.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends ServerTestBase {


    @Test
    public void splashOpensTheDashboardAfterItsDelay() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // Nothing has started after 150 ms, and the dashboard has started by 200 ms, so the splash
        // delay lies in that window.
        ShadowLooper.idleMainLooper(150, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // The dashboard is built from the splash screen's own intent.
        MainActivity dashboard = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        StringBuilder shown = new StringBuilder("The dashboard shows:\n");
        describe(dashboard.getWindow().getDecorView(), shown);
        System.out.print(shown);
        // The check passes if "My Work" appears as a view's text or as a tile's content
        // description.
        assertTrue(shown.toString().contains("My Work"));
    }

    @Test
    public void backOnTheSplashExitsTheApp() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        SecurityManager previous = System.getSecurityManager();
        // While this manager is installed, System.exit throws a SecurityException carrying the
        // exit status, so the test JVM keeps running. The empty checkPermission allows every other
        // check, including putting the previous manager back.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            splash.onBackPressed();
            fail("the app did not exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // The previous manager is restored even when the assertion fails.
            System.setSecurityManager(previous);
        }
        assertTrue(splash.isFinishing());
    }

    /**
     * Walks the view tree depth-first and writes one line per described view, skipping hidden
     * views together with their children. A view with text prints its class and text, one with a
     * content description prints as a tile, and an ads class prints as a slot. Example: a visible
     * plain TextView showing "My Work" adds the line "  TextView: My Work".
     */
    private static void describe(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(view.getClass().getSimpleName()).append(": ").append(((TextView) view).getText()).append('\n');
        } else if (view.getContentDescription() != null) {
            out.append("  tile: ").append(view.getContentDescription()).append('\n');
        } else if (view.getClass().getName().contains(".ads.")) {
            out.append("  ad slot: ").append(view.getClass().getName()).append(" (no fill)\n");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
