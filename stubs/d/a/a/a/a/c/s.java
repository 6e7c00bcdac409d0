// Stand-in for Fabric's Task: a dependency of a kit's initialization.
package d.a.a.a.a.c;

public interface s {
}
