// Stand-in for the support library's PreferenceManager (android.support.v7.preference.x), over the platform's.
package android.support.v7.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class x {
    private final SharedPreferences prefs;

    x(SharedPreferences prefs) { this.prefs = prefs; }

    public SharedPreferences w() { return prefs; }

    public static SharedPreferences a(Context c) { return PreferenceManager.getDefaultSharedPreferences(c); }
}
