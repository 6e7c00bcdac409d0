// Stand-in for Gson's TypeToken: a subclass captures its type argument, b() gives it.
package c.d.c.c;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class a_2<T> {
    private final Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];

    protected a_2() {
    }

    public final Type b() {
        return type;
    }
}
