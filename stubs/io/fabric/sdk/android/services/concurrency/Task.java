// Stand-in for Fabric's Task: a dependency of a kit's initialization.
package io.fabric.sdk.android.services.concurrency;

public interface Task {
}
