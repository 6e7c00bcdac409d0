// Stand-in for Glide's RequestManagerTreeNode (a type in RequestManager's constructor).
package com.bumptech.glide.manager;

/**
 * Empty; the library's tree node declares getDescendants.
 */
public interface RequestManagerTreeNode {
}
