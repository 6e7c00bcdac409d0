/*
 * Tests extend this class to get fresh app state for every test, plus a polling helper for results
 * that reach the main looper from background threads.
 */
package com.telroren;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.telroren.util.AppPreferences;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import webservice.WebServiceStub;

/** Base of the tests: the web-service stand-in running, and no singleton state left from another test. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    @Before
    public void resetApp() throws Exception {
        WebServiceStub.start();
        // With the static field nulled, the next getInstance or getDefault call builds a new
        // object, so preferences and sticky events don't carry over between tests.
        clearStatic(AppPreferences.class, "instance");
        clearStatic(EventBus.class, "defaultInstance");
    }

    private static void clearStatic(Class<?> type, String name) throws Exception {
        // getDeclaredField needs the exact private field name, so a renamed field makes every test
        // fail here.
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    /** Runs the main looper until the condition holds, while background loads come in. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // idle runs the tasks already posted to the main looper, which is where ApiClient's
            // answers turn into events.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                // The sleep lets background threads make progress between polls; at most about 500
                // polls fit in the 10 s limit.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not met in 10 s");
    }
}
