// Stand-in for Glide's SimpleResource: a resource wrapping an object.
package c.b.a.c.d;

import c.b.a.c.b.F;

public class a_2<T> implements F<T> {
    private final T data;

    public a_2(T data) {
        this.data = data;
    }

    @Override
    public T get() {
        return data;
    }
}
