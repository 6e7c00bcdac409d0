// Stand-in for the support library's FragmentTransaction, over the platform's android.app.FragmentTransaction.
package android.support.v4.app;

public class FragmentTransaction {
    private final android.app.FragmentTransaction t;

    FragmentTransaction(android.app.FragmentTransaction t) { this.t = t; }

    public FragmentTransaction replace(int id, Fragment f, String tag) { t.replace(id, f.host, tag); return this; }
    public FragmentTransaction add(int id, Fragment f) { t.add(id, f.host); return this; }
    public FragmentTransaction remove(Fragment f) { t.remove(f.host); return this; }
    public FragmentTransaction addToBackStack(String name) { t.addToBackStack(name); return this; }
    // Runs with the main looper's next turn; state loss allowed, as events may arrive after onSaveInstanceState
    public int commit() { return t.commitAllowingStateLoss(); }
}
