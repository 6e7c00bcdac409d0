// Stand-in for Glide's Options: option values handed to decoders and transcoders.
package c.b.a.c;

import java.util.HashMap;

public final class k extends HashMap<j<?>, Object> {
}
