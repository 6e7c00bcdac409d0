// Stand-in for Fabric's IdManager (passed to kits; nothing here reads it).
package io.fabric.sdk.android.services.common;

public class IdManager {
}
