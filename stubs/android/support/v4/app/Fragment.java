// Stand-in for the support library's Fragment (android.support.v4.app.Fragment), over the platform's android.app.Fragment.
package android.support.v4.app;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

public class Fragment extends android.app.Fragment {
    @Override public void onCreate(Bundle b) { c(b); }
    @Override public void onStart() { W(); }
    @Override public void onResume() { V(); }
    @Override public void onPause() { U(); }
    @Override public void onDestroy() { S(); }

    public void c(Bundle b) { super.onCreate(b); }
    public void W() { super.onStart(); }
    public void V() { super.onResume(); }
    public void U() { super.onPause(); }
    public void S() { super.onDestroy(); }

    public m f() { return (m) getActivity(); }
    public View E() { return getView(); }
    public Bundle k() { return getArguments(); }
    public void m(Bundle b) { setArguments(b); }
    public Context m() { return getContext(); }
    public Resources x() { return getResources(); }
    public boolean O() { return isAdded(); }
    public FragmentManager l() { return new FragmentManager(getChildFragmentManager()); }
    public void h(boolean retain) { setRetainInstance(retain); }
}
