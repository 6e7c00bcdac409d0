// Stand-in for Glide's RequestBuilder: loads the model on a background thread, then tells the listeners and fills the target on the main thread.
package c.b.a;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import c.b.a.c.a_2;
import c.b.a.c.b.z;
import c.b.a.g.a.d_2;
import c.b.a.g.a.h;
import c.b.a.g.e;
import c.b.a.g.f;
import c.b.a.g.g;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class n<T> implements Cloneable {
    private static final Executor LOADER = Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "image-loader");
        thread.setDaemon(true);
        return thread;
    });

    private final e_2 glide;
    private final Class<T> type;
    private Object model;
    private g options;
    private r<?, ? super T> transition;
    private ArrayList<f<T>> listeners = new ArrayList<>();

    protected n(e_2 glide, q requestManager, Class<T> transcodeClass, Context context) {
        this.glide = glide;
        type = transcodeClass;
        options = requestManager.defaults;
    }

    public n<T> a(Uri uri) {
        model = uri;
        return this;
    }

    public n<T> a(Object model) {
        this.model = model;
        return this;
    }

    public n<T> a(g o) {
        options = options.clone().a(o);
        return this;
    }

    public n<T> a(f<T> listener) {
        listeners.clear();
        return b(listener);
    }

    public n<T> b(f<T> listener) {
        listeners.add(listener);
        return this;
    }

    public n<T> a(r<?, ? super T> transitionOptions) {
        transition = transitionOptions;
        return this;
    }

    public d_2<T> a(ImageView view) {
        return a(new d_2<>(view), new Handler(Looper.getMainLooper())::post);
    }

    // The future's get() waits for the result; its listeners run on the loading thread
    public Future<T> h() {
        e<T> future = new e<>();
        return clone().b(future).a(future, Runnable::run);
    }

    private <Y extends h<T>> Y a(Y target, Executor deliver) {
        Object m = model;
        g o = options;
        ArrayList<f<T>> ls = new ArrayList<>(listeners);
        target.b(o.placeholder);
        LOADER.execute(() -> {
            Object loaded;
            try {
                loaded = glide.a(m, type, o);
            } catch (z ex) {
                loaded = ex;
            }
            Object result = loaded;
            deliver.execute(() -> {
                boolean handled = false;
                a_2 source = String.valueOf(m).startsWith("http") ? a_2.REMOTE : a_2.LOCAL;
                for (f<T> l : ls) {
                    handled |= result instanceof z ? l.a((z) result, m, target, true) : l.a(type.cast(result), m, target, source, true);
                }
                if (handled) return;
                if (result instanceof z) target.b(o.error != null ? o.error : o.placeholder);
                else target.a(type.cast(result));
            });
        });
        return target;
    }

    @SuppressWarnings("unchecked")
    @Override
    public n<T> clone() {
        try {
            n<T> copy = (n<T>) super.clone();
            copy.listeners = new ArrayList<>(listeners);
            return copy;
        } catch (CloneNotSupportedException ex) {
            throw new AssertionError(ex);
        }
    }
}
