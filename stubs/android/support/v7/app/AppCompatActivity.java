// Stand-in for the support library's AppCompatActivity: the platform action bar set from a Toolbar.
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;

public class AppCompatActivity extends FragmentActivity {
    public void setSupportActionBar(Toolbar toolbar) { setActionBar(toolbar); }
    /**
     * Never null here, even without an action bar, unlike the library.
     */
    public ActionBar getSupportActionBar() { return new ActionBar(getActionBar()); }
}
