// Stand-in for the support library's PreferenceFragmentCompat: platform preferences shown in a ListView.
package android.support.v7.preference;

import android.os.Bundle;
import android.preference.PreferenceScreen;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

public abstract class PreferenceFragmentCompat extends Fragment {
    private android.preference.PreferenceManager manager;
    private PreferenceScreen screen;

    // Creates the preferences (calls addPreferencesFromResource)
    public abstract void onCreatePreferences(Bundle bundle, String rootKey);

    @Override public void onCreate(Bundle b) {
        super.onCreate(b);
        manager = new android.preference.PreferenceManager(getActivity(), 100);
        // rootKey is always null here.
        onCreatePreferences(b, null);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle b) {
        ListView list = new ListView(getActivity());
        screen.bind(list);
        return list;
    }

    public void addPreferencesFromResource(int xml) { screen = manager.inflateFromResource(getActivity(), xml, screen); }

    /**
     * A missing key still gives a non-null wrapper, where the library returns null.
     */
    public Preference findPreference(CharSequence key) { return new Preference(screen.findPreference(key)); }

    public PreferenceManager getPreferenceManager() { return new PreferenceManager(manager.getSharedPreferences()); }
}
