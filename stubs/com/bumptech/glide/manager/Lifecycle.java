// Stand-in for Glide's Lifecycle (a type in RequestManager's constructor; requests are not paused here).
package com.bumptech.glide.manager;

/**
 * Empty; the library's Lifecycle declares addListener and removeListener.
 */
public interface Lifecycle {
}
