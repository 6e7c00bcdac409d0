// Stand-in for Glide's RequestBuilder: loads the model on a background thread, then tells the listeners and fills the target on the main thread.
package com.bumptech.glide;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestFutureTarget;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class RequestBuilder<T> implements Cloneable {
    private static final Executor LOADER = Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "image-loader");
        thread.setDaemon(true);
        return thread;
    });

    private final Glide glide;
    private final Class<T> type;
    private Object model;
    private RequestOptions options;
    private TransitionOptions<?, ? super T> transition;
    private ArrayList<RequestListener<T>> listeners = new ArrayList<>();

    protected RequestBuilder(Glide glide, RequestManager requestManager, Class<T> transcodeClass, Context context) {
        this.glide = glide;
        type = transcodeClass;
        options = requestManager.defaults;
    }

    public RequestBuilder<T> load(Uri uri) {
        model = uri;
        return this;
    }

    public RequestBuilder<T> load(Object model) {
        this.model = model;
        return this;
    }

    public RequestBuilder<T> apply(RequestOptions o) {
        options = options.clone().apply(o);
        return this;
    }

    public RequestBuilder<T> listener(RequestListener<T> listener) {
        listeners.clear();
        return addListener(listener);
    }

    public RequestBuilder<T> addListener(RequestListener<T> listener) {
        listeners.add(listener);
        return this;
    }

    /**
     * Stored but never applied, so results appear at once, unlike the library's transitions.
     */
    public RequestBuilder<T> transition(TransitionOptions<?, ? super T> transitionOptions) {
        transition = transitionOptions;
        return this;
    }

    public ImageViewTarget<T> into(ImageView view) {
        // Earlier loads into the same view are not cancelled, unlike the library, so a late result
        // can replace a newer one.
        return into(new ImageViewTarget<>(view), new Handler(Looper.getMainLooper())::post);
    }

    // The future's get() waits for the result; its listeners run on the loading thread
    public Future<T> submit() {
        RequestFutureTarget<T> future = new RequestFutureTarget<>();
        return clone().addListener(future).into(future, Runnable::run);
    }

    private <Y extends Target<T>> Y into(Y target, Executor deliver) {
        Object m = model;
        RequestOptions o = options;
        ArrayList<RequestListener<T>> ls = new ArrayList<>(listeners);
        target.onLoadStarted(o.placeholder);
        LOADER.execute(() -> {
            Object loaded;
            try {
                loaded = glide.load(m, type, o);
            } catch (GlideException ex) {
                loaded = ex;
            }
            Object result = loaded;
            deliver.execute(() -> {
                boolean handled = false;
                DataSource source = String.valueOf(m).startsWith("http") ? DataSource.REMOTE : DataSource.LOCAL;
                for (RequestListener<T> l : ls) {
                    handled |= result instanceof GlideException
                            ? l.onLoadFailed((GlideException) result, m, target, true)
                            : l.onResourceReady(type.cast(result), m, target, source, true);
                }
                if (handled) return;
                if (result instanceof GlideException) target.onLoadFailed(o.error != null ? o.error : o.placeholder);
                else target.onResourceReady(type.cast(result));
            });
        });
        return target;
    }

    @SuppressWarnings("unchecked")
    @Override
    public RequestBuilder<T> clone() {
        try {
            RequestBuilder<T> copy = (RequestBuilder<T>) super.clone();
            copy.listeners = new ArrayList<>(listeners);
            return copy;
        } catch (CloneNotSupportedException ex) {
            throw new AssertionError(ex);
        }
    }
}
