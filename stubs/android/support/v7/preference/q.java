// Stand-in for the support library's PreferenceFragmentCompat (android.support.v7.preference.q): platform preferences shown in a ListView.
package android.support.v7.preference;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

public abstract class q extends Fragment {
    private PreferenceManager manager;
    private PreferenceScreen screen;

    // Creates the preferences (calls d(xml))
    public abstract void a(Bundle bundle, String rootKey);

    @Override public void c(Bundle b) {
        super.c(b);
        manager = new PreferenceManager(getActivity(), 100);
        a(b, null);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle b) {
        ListView list = new ListView(getActivity());
        screen.bind(list);
        return list;
    }

    public void d(int xml) { screen = manager.inflateFromResource(getActivity(), xml, screen); }

    public Preference a(String key) { return new Preference(screen.findPreference(key)); }

    public x ma() { return new x(manager.getSharedPreferences()); }
}
