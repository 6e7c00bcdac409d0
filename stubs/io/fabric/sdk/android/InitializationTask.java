// Stand-in for Fabric's InitializationTask: runs a kit's initialization on an executor.
package io.fabric.sdk.android;

import io.fabric.sdk.android.services.concurrency.Task;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.Executor;

class InitializationTask<Result> {
    private final Kit<Result> kit;
    private final Collection<Task> dependencies = new ArrayList<>();

    InitializationTask(Kit<Result> kit) {
        this.kit = kit;
    }

    Collection<Task> getDependencies() {
        return dependencies;
    }

    // onPreExecute() false cancels: onCancelled(null); else doInBackground() gives the result handed to onPostExecute and the callback.
    void executeOnExecutor(Executor executor, Void... params) {
        executor.execute(() -> {
            if (!kit.onPreExecute()) {
                kit.onCancelled((Result) null);
                return;
            }
            Result result = kit.doInBackground();
            kit.onPostExecute(result);
            if (kit.initializationCallback != null) kit.initializationCallback.success(result);
        });
    }
}
