// Stand-in for Fabric's InitializationCallback.
package d.a.a.a;

public interface j<Result> {
    void a(Result result); // initialized
}
