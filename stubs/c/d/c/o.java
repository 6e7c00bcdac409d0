// Stand-in for Gson (c.d.c.o), handing on to the real Gson; field names come from @c_2.
package c.d.c;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

public final class o {
    private static final Gson GSON = new GsonBuilder().setFieldNamingStrategy(f -> {
        c.d.c.a.c_2 name = f.getAnnotation(c.d.c.a.c_2.class);
        return name != null ? name.value() : f.getName();
    }).create();

    // Dates: Gson's default date adapter also reads ISO 8601
    public <T> T a(String json, Type type) {
        return GSON.fromJson(json, type);
    }

    public String a(Object src) {
        return GSON.toJson(src);
    }
}
