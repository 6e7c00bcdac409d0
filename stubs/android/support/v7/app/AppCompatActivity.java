// Stand-in for the support library's AppCompatActivity: the platform action bar set from a Toolbar.
package android.support.v7.app;

import android.support.v4.app.m;
import android.support.v7.widget.Toolbar;

public class AppCompatActivity extends m {
    public void setSupportActionBar(Toolbar toolbar) { setActionBar(toolbar); }
    public ActionBar i() { return new ActionBar(getActionBar()); }
}
