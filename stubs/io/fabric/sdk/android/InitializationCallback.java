// Stand-in for Fabric's InitializationCallback.
package io.fabric.sdk.android;

public interface InitializationCallback<Result> {
    /**
     * The real interface also has failure(Exception), which this one lacks.
     */
    void success(Result result);
}
