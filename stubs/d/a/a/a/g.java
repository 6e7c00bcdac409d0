// Stand-in for Fabric's FabricContext: a kit's context, keeping its files under the kit's path.
package d.a.a.a;

import android.content.Context;
import android.content.ContextWrapper;

import java.io.File;

class g extends ContextWrapper {
    private final String path;

    g(Context base, String name, String path) {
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
