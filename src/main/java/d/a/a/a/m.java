package d.a.a.a;

import android.content.Context;

import d.a.a.a.a.b.x;
import d.a.a.a.a.c.s;

import java.io.File;
import java.util.Collection;

/**
 * Instances are ordered by the type list in their d.a.a.a.a.c.j annotation.
 */
public abstract class m<Result> implements Comparable<m> {

    f a;
    Context c;
    j<Result> d_4;
    x e;
    l<Result> b = new l<>(this);
    /**
     * Read once from the runtime subclass. It is null when that class lacks the annotation, and
     * v() then returns false.
     */
    final d.a.a.a.a.c.j f_3 = getClass().getAnnotation(d.a.a.a.a.c.j.class);

    /**
     * Sorts this instance after any whose type its annotation lists, and annotated instances after
     * unannotated ones. All other pairs compare equal.
     */
    @Override
    public int compareTo(m other) {

        if (this.b(other)) {

            return 1;
        }

        if (other.b(this)) {

            return -1;
        }

        if (this.v() && !other.v()) {

            return 1;
        }

        if (!this.v() && other.v()) {

            return -1;
        }

        return 0;
    }

    void a(Context context, f fabric, j<Result> callback, x manager) {

        this.a = fabric;
        // s() and t() are overridable, so the subclass values are passed to g here.
        this.c = new g(context, s(), t());
        this.d_4 = callback;
        this.e = manager;
    }

    protected abstract Result d();

    public Context e() {

        return this.c;
    }

    protected Collection<s> f() {

        return b.c();
    }

    public f g() {

        return a;
    }

    protected x r() {

        return this.e;
    }

    public abstract String s();

    public String t() {

        // With s() returning "Foo" and "/" as separator, this gives ".Fabric/Foo".
        return ".Fabric" + File.separator + s();
    }

    public abstract String u();

    protected void a(Result result) {

        // do nothing
    }

    protected void b(Result result) {

        // do nothing
    }

    protected boolean x() {

        return true;
    }

    boolean v() {

        return f_3 != null;
    }

    // True when this class's annotation lists a type that the other instance is.
    boolean b(m other) {

        if (v()) {

            for (Class clazz : f_3
                    .value()) {

                if (clazz.isAssignableFrom(other.getClass())) {

                    return true;
                }
            }
        }

        return false;
    }

    final void w() {

        b.a(this.a.b(), new Void[]{null});
    }
}
