// Stand-in for Glide's Resource: holds a decoded object.
package com.bumptech.glide.load.engine;

/**
 * Only get(); the library's Resource also declares getSize and recycle.
 */
public interface Resource<Z> {
    Z get();
}
