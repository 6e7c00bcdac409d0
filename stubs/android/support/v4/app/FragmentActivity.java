// Stand-in for the support library's FragmentActivity, over the platform's android.app.Activity.
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
    /**
     * A new wrapper on each call, unlike the library's single manager.
     */
    public FragmentManager getSupportFragmentManager() { return new FragmentManager(getFragmentManager()); }
}
