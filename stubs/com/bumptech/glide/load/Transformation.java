// Stand-in for Glide's Transformation<T> (a type in RequestOptions' signatures).
package com.bumptech.glide.load;

/**
 * Empty here; the library's Transformation declares transform.
 */
public interface Transformation<T> {
}
