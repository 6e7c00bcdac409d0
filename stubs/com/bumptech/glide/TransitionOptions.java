// Stand-in for Glide's TransitionOptions (how a result appears); the stand-in shows results at once.
package com.bumptech.glide;

public abstract class TransitionOptions<CHILD extends TransitionOptions<CHILD, T>, T> {
}
