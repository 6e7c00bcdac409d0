// Stand-in for Fabric's IdManager (passed to kits; nothing here reads it).
package d.a.a.a.a.b;

public class x {
}
