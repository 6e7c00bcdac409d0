// Stand-in for Glide's DownsampleStrategy (a type in RequestOptions' signatures).
package com.bumptech.glide.load.resource.bitmap;

/**
 * An interface here; the library's is an abstract class.
 */
public interface DownsampleStrategy {
}
