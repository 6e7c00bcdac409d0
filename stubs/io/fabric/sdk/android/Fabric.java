// Stand-in for Fabric's Fabric: holds the executor the kits initialize on.
package io.fabric.sdk.android;

import java.util.concurrent.Executor;

public class Fabric {
    private final Executor executor;

    public Fabric(Executor executor) {
        this.executor = executor;
    }

    public Executor getExecutorService() {
        return executor;
    }
}
