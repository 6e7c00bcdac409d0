// Stand-in for Glide's DiskCacheStrategy (a type in RequestOptions' signatures; nothing is cached).
package com.bumptech.glide.load.engine;

/**
 * An interface here; the library's is an abstract class.
 */
public interface DiskCacheStrategy {
}
