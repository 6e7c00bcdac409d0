// Stand-in for the support library's FragmentManager, over the platform's android.app.FragmentManager.
package android.support.v4.app;

import java.util.ArrayList;
import java.util.List;

/**
 * Concrete here over the platform manager; the support FragmentManager is abstract and keeps its
 * own fragments.
 */
public class FragmentManager {
    private final android.app.FragmentManager fm;

    FragmentManager(android.app.FragmentManager fm) { this.fm = fm; }

    public Fragment findFragmentByTag(String tag) {
        return fm.findFragmentByTag(tag) instanceof Fragment.Host host ? host.fragment : null;
    }

    public FragmentTransaction beginTransaction() { return new FragmentTransaction(fm.beginTransaction()); }

    public List<Fragment> getFragments() {
        List<Fragment> fragments = new ArrayList<>();
        // Only platform fragments that are a Fragment.Host are returned.
        for (android.app.Fragment f : fm.getFragments()) if (f instanceof Fragment.Host host) fragments.add(host.fragment);
        return fragments;
    }
}
