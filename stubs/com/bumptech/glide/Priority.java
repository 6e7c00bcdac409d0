// Stand-in for Glide's Priority (a type in RequestOptions' signatures).
package com.bumptech.glide;

/**
 * An interface here; the library's Priority is an enum.
 */
public interface Priority {
}
