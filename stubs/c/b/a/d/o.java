// Stand-in for Glide's RequestManagerTreeNode (a type in RequestManager's constructor).
package c.b.a.d;

public interface o {
}
