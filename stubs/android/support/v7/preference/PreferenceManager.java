// Stand-in for the support library's PreferenceManager, over the platform's.
package android.support.v7.preference;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceManager {
    private final SharedPreferences prefs;

    PreferenceManager(SharedPreferences prefs) { this.prefs = prefs; }

    /**
     * Returns the given instance; the support class opens preferences by name.
     */
    public SharedPreferences getSharedPreferences() { return prefs; }

    public static SharedPreferences getDefaultSharedPreferences(Context c) { return android.preference.PreferenceManager.getDefaultSharedPreferences(c); }
}
