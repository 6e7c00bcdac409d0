// Stand-in for Glide's RequestFutureTarget: the future submit() returns, completed as the load's last listener.
package c.b.a.g;

import android.graphics.drawable.Drawable;

import c.b.a.c.a_2;
import c.b.a.c.b.z;
import c.b.a.g.a.h;

import java.util.concurrent.CompletableFuture;

public class e<R> extends CompletableFuture<R> implements h<R>, f<R> {
    @Override
    public void b(Drawable drawable) {
    }

    @Override
    public void a(R resource) {
    }

    @Override
    public boolean a(z e, Object model, h<R> target, boolean isFirstResource) {
        completeExceptionally(e);
        return false;
    }

    @Override
    public boolean a(R resource, Object model, h<R> target, a_2 dataSource, boolean isFirstResource) {
        complete(resource);
        return false;
    }
}
