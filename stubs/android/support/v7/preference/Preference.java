// Stand-in for the support library's Preference, as a handle on the platform's android.preference.Preference.
package android.support.v7.preference;

import android.preference.Preference.OnPreferenceClickListener;

public class Preference {
    private final android.preference.Preference p;

    Preference(android.preference.Preference p) { this.p = p; }

    /**
     * Takes the platform's listener type, not the library's own interface.
     */
    public Preference setOnPreferenceClickListener(OnPreferenceClickListener l) { p.setOnPreferenceClickListener(l); return this; }
}
