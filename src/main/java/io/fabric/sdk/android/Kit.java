/*
 * Base class for a kit that Fabric starts. injectParameters must run first to supply the Fabric, a
 * wrapped context, the callback and the id manager; initialize then starts InitializationTask on
 * the Fabric's executor service. The protected hooks are the defaults subclasses override, and
 * compareTo orders kits using the DependsOn annotation that each instance reads once.
 */
package io.fabric.sdk.android;

import android.content.Context;

import io.fabric.sdk.android.services.common.IdManager;
import io.fabric.sdk.android.services.concurrency.DependsOn;
import io.fabric.sdk.android.services.concurrency.Task;

import java.io.File;
import java.util.Collection;

/**
 * Instances are ordered by the type list in their DependsOn annotation.
 */
public abstract class Kit<Result> implements Comparable<Kit> {

    Fabric fabric;
    Context context;
    InitializationCallback<Result> initializationCallback;
    IdManager idManager;
    /**
     * Built per instance and bound to this kit; getDependencies reads from it.
     */
    InitializationTask<Result> initializationTask = new InitializationTask<>(this);
    /**
     * Read once from the runtime subclass. It is null when that class lacks the annotation, and
     * hasAnnotatedDependency() then returns false.
     */
    final DependsOn dependsOnAnnotation = getClass().getAnnotation(DependsOn.class);

    /**
     * Sorts this instance after any whose type its annotation lists, and annotated instances after
     * unannotated ones. All other pairs compare equal.
     */
    @Override
    public int compareTo(Kit other) {

        // Example: if B is annotated DependsOn(A.class), b.compareTo(a) is 1 and a.compareTo(b) is
        // -1, so A sorts first.
        if (this.containsAnnotatedDependency(other)) {

            return 1;
        }

        if (other.containsAnnotatedDependency(this)) {

            return -1;
        }

        if (this.hasAnnotatedDependency() && !other.hasAnnotatedDependency()) {

            return 1;
        }

        if (!this.hasAnnotatedDependency() && other.hasAnnotatedDependency()) {

            return -1;
        }

        return 0;
    }

    void injectParameters(Context context, Fabric fabric, InitializationCallback<Result> callback, IdManager manager) {

        this.fabric = fabric;
        // getIdentifier() and getPath() are overridable, so the subclass values are passed to FabricContext here.
        this.context = new FabricContext(context, getIdentifier(), getPath());
        this.initializationCallback = callback;
        this.idManager = manager;
    }

    /**
     * Subclasses supply the work whose result has the class's Result type.
     */
    protected abstract Result doInBackground();

    public Context getContext() {

        return this.context;
    }

    protected Collection<Task> getDependencies() {

        return initializationTask.getDependencies();
    }

    public Fabric getFabric() {

        return fabric;
    }

    protected IdManager getIdManager() {

        return this.idManager;
    }

    public abstract String getIdentifier();

    public String getPath() {

        // With getIdentifier() returning "Foo" and "/" as separator, this gives ".Fabric/Foo".
        return ".Fabric" + File.separator + getIdentifier();
    }

    public abstract String getVersion();

    protected void onPostExecute(Result result) {

        // do nothing
    }

    protected void onCancelled(Result result) {

        // do nothing
    }

    protected boolean onPreExecute() {

        return true;
    }

    boolean hasAnnotatedDependency() {

        return dependsOnAnnotation != null;
    }

    // True when this class's annotation lists a type that the other instance is.
    boolean containsAnnotatedDependency(Kit other) {

        // Without the annotation the loop is skipped, so an unannotated kit never counts as
        // depending on anything.
        if (hasAnnotatedDependency()) {

            for (Class clazz : dependsOnAnnotation
                    .value()) {

                // isAssignableFrom also matches subclasses, so listing A matches an instance of
                // any subclass of A.
                if (clazz.isAssignableFrom(other.getClass())) {

                    return true;
                }
            }
        }

        return false;
    }

    final void initialize() {

        // fabric is set only by injectParameters, so that must run first. The single null element
        // fills the task's Void parameters.
        initializationTask.executeOnExecutor(this.fabric.getExecutorService(), new Void[]{null});
    }
}
