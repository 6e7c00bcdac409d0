// Stand-in for Fabric's Fabric: holds the executor the kits initialize on.
package d.a.a.a;

import java.util.concurrent.Executor;

public class f {
    private final Executor executor;

    public f(Executor executor) {
        this.executor = executor;
    }

    public Executor b() {
        return executor;
    }
}
