// Stand-in for Glide's Options: option values handed to decoders and transcoders.
package com.bumptech.glide.load;

import java.util.HashMap;

/**
 * A plain map here; the library's Options is a Key.
 */
public final class Options extends HashMap<Option<?>, Object> {
}
