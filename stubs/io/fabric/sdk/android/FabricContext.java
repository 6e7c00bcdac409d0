// Stand-in for Fabric's FabricContext: a kit's context, keeping its files under the kit's path.
package io.fabric.sdk.android;

import android.content.Context;
import android.content.ContextWrapper;

import java.io.File;

class FabricContext extends ContextWrapper {
    private final String path;

    FabricContext(Context base, String name, String path) {
        super(base);
        this.path = path;
    }

    @Override
    public File getFilesDir() {
        File dir = new File(super.getFilesDir(), path);
        dir.mkdirs();
        return dir;
    }
}
