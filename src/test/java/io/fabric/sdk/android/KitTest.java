/*
 * Checks Kit through small test kits: @DependsOn ordering, and initialize running the task through
 * the Fabric executor and reporting to the callback. Every step is appended to the shared static
 * log, which each test clears before its sequence, and the assertions compare that log in order.
 */
package io.fabric.sdk.android;

import static org.junit.Assert.*;

import com.telroren.AppTestCase;

import io.fabric.sdk.android.services.concurrency.DependsOn;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class KitTest extends AppTestCase {
    static final List<String> log = new ArrayList<>();

    static class TestKit extends Kit<String> {
        boolean run = true;
        public String getIdentifier() { return getClass().getSimpleName(); }
        public String getVersion() { return "1"; }
        protected String doInBackground() { log.add("d"); return "done"; }
        /**
         * With run false onPreExecute refuses, so doInBackground is skipped, onCancelled gets null
         * and the callback is never called.
         */
        protected boolean onPreExecute() { return run; }
        protected void onPostExecute(String r) { log.add("a:" + r); }
        protected void onCancelled(String r) { log.add("b:" + r); }
    }
    static class A extends TestKit { }
    @DependsOn(A.class) static class B extends TestKit { }
    @DependsOn(B.class) static class C extends TestKit { }

    @Test
    public void kitsSortAfterTheirDependencies() {
        A a = new A();
        B b = new B();
        C c = new C();
        List<TestKit> kits = new ArrayList<>(List.of(c, b, a));
        kits.sort(null);
        assertEquals(List.of(a, b, c), kits);
        // A kit ranks after what it depends on, also through a chain (C on B on A), and equal to
        // another kit of its own class; sort(null) uses this order.
        assertEquals(1, c.compareTo(b));
        assertEquals(-1, b.compareTo(c));
        assertEquals(1, c.compareTo(a));
        assertEquals(-1, a.compareTo(c));
        assertEquals(0, b.compareTo(new B()));
        assertEquals(0, a.compareTo(new A()));
    }

    @Test
    public void kitsInitializeThroughTheTask() {
        log.clear();
        // The executor logs "exec" and runs the task at once, so the whole lifecycle ends before
        // initialize returns.
        Fabric fabric = new Fabric(r -> { log.add("exec"); r.run(); });
        A a = new A();
        a.injectParameters(RuntimeEnvironment.getApplication(), fabric, r -> log.add("cb:" + r), null);
        a.initialize();
        assertEquals(Arrays.asList("exec", "d", "a:done", "cb:done"), log);
        // Each kit's files live under .Fabric followed by its identifier, here the simple class
        // name A.
        assertTrue(a.getContext().getFilesDir().getPath().endsWith(".Fabric" + File.separator + "A"));
        log.clear();
        a.run = false;
        a.initialize();
        assertEquals(Arrays.asList("exec", "b:null"), log);
    }
}
