// Stand-in for the support library's FragmentActivity (android.support.v4.app.m), over the platform's android.app.Activity.
package android.support.v4.app;

import android.app.Activity;

public class m extends Activity {
    public FragmentManager d() { return new FragmentManager(getFragmentManager()); }
}
