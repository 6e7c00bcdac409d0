// Stand-in for Glide's Key (signature option; a type in RequestOptions' signatures).
package com.bumptech.glide.load;

/**
 * Empty here; the library's Key declares updateDiskCacheKey.
 */
public interface Key {
}
