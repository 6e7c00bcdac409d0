// Stand-in for Glide's Option<T>: a key of the decoder Options.
package com.bumptech.glide.load;

/**
 * An interface here; the library's Option is a final class.
 */
public interface Option<T> {
}
