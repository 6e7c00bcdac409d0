package d.a.a.a;

import static org.junit.Assert.*;

import com.telroren.AppTestCase;

import d.a.a.a.a.c.j;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class KitTest extends AppTestCase {
    static final List<String> log = new ArrayList<>();

    static class Kit extends m<String> {
        boolean run = true;
        public String s() { return getClass().getSimpleName(); }
        public String u() { return "1"; }
        protected String d() { log.add("d"); return "done"; }
        protected boolean x() { return run; }
        protected void a(String r) { log.add("a:" + r); }
        protected void b(String r) { log.add("b:" + r); }
    }
    static class A extends Kit { }
    @j(A.class) static class B extends Kit { }
    @j(B.class) static class C extends Kit { }

    @Test
    public void kitsSortAfterTheirDependencies() {
        A a = new A();
        B b = new B();
        C c = new C();
        List<Kit> kits = new ArrayList<>(List.of(c, b, a));
        kits.sort(null);
        assertEquals(List.of(a, b, c), kits);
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
        f fabric = new f(r -> { log.add("exec"); r.run(); });
        A a = new A();
        a.a(RuntimeEnvironment.getApplication(), fabric, r -> log.add("cb:" + r), null);
        a.w();
        assertEquals(Arrays.asList("exec", "d", "a:done", "cb:done"), log);
        assertTrue(a.e().getFilesDir().getPath().endsWith(".Fabric" + File.separator + "A"));
        log.clear();
        a.run = false;
        a.w();
        assertEquals(Arrays.asList("exec", "b:null"), log);
    }
}
