// Stand-in for the support library's FragmentTransaction, over the platform's android.app.FragmentTransaction.
package android.support.v4.app;

public class FragmentTransaction {
    private final android.app.FragmentTransaction t;

    FragmentTransaction(android.app.FragmentTransaction t) { this.t = t; }

    public FragmentTransaction b(int id, Fragment f, String tag) { t.replace(id, f, tag); return this; }
    public FragmentTransaction a(int id, Fragment f) { t.add(id, f); return this; }
    public FragmentTransaction a(Fragment f) { t.remove(f); return this; }
    public FragmentTransaction a(String name) { t.addToBackStack(name); return this; }
    // Runs with the main looper's next turn; state loss allowed, as events may arrive after onSaveInstanceState
    public int a() { return t.commitAllowingStateLoss(); }
}
