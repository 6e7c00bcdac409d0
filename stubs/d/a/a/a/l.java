// Stand-in for Fabric's InitializationTask: runs a kit's initialization on an executor.
package d.a.a.a;

import d.a.a.a.a.c.s;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.Executor;

class l<Result> {
    private final m<Result> kit;
    private final Collection<s> dependencies = new ArrayList<>();

    l(m<Result> kit) {
        this.kit = kit;
    }

    Collection<s> c() {
        return dependencies;
    }

    // x() false cancels: b(null); else d() gives the result handed to a(result) and the callback.
    void a(Executor executor, Void... params) {
        executor.execute(() -> {
            if (!kit.x()) {
                kit.b((Result) null);
                return;
            }
            Result result = kit.d();
            kit.a(result);
            if (kit.d_4 != null) kit.d_4.a(result);
        });
    }
}
