// Stand-in for the support library's Fragment. The platform's fragment manager runs a platform fragment, Host, in
// its place; Host hands on its lifecycle and view, and the members here hand on to Host.
package android.support.v4.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    Host host = new Host(this);

    public static final class Host extends android.app.Fragment {
        Fragment fragment;

        // Used by the platform when it restores a saved fragment
        public Host() {
        }

        Host(Fragment fragment) {
            this.fragment = fragment;
        }

        @Override public void onCreate(Bundle state) {
            super.onCreate(state);
            if (fragment == null) {
                try {
                    fragment = (Fragment) Class.forName(state.getString("fragment")).getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                fragment.host = this;
            }
            fragment.onCreate(state);
        }

        @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            return fragment.onCreateView(inflater, container, state);
        }

        /**
         * Only these callbacks reach the Fragment; onStop, onDestroyView, onAttach and the rest
         * are never forwarded, so subclass overrides of them are not called, unlike the library.
         */
        @Override public void onStart() { super.onStart(); fragment.onStart(); }
        @Override public void onResume() { super.onResume(); fragment.onResume(); }
        @Override public void onPause() { super.onPause(); fragment.onPause(); }
        @Override public void onDestroy() { super.onDestroy(); fragment.onDestroy(); }

        @Override public void onSaveInstanceState(Bundle out) {
            super.onSaveInstanceState(out);
            out.putString("fragment", fragment.getClass().getName());
        }
    }

    public void onCreate(Bundle savedInstanceState) { }
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) { return null; }
    public void onStart() { }
    public void onResume() { }
    public void onPause() { }
    public void onDestroy() { }

    public FragmentActivity getActivity() { return (FragmentActivity) host.getActivity(); }
    public View getView() { return host.getView(); }
    public Bundle getArguments() { return host.getArguments(); }
    public void setArguments(Bundle args) { host.setArguments(args); }
    public Context getContext() { return host.getContext(); }
    public Resources getResources() { return host.getResources(); }
    public boolean isAdded() { return host.isAdded(); }
    /**
     * Each call makes a new wrapper, where the library keeps one child manager per fragment.
     */
    public FragmentManager getChildFragmentManager() { return new FragmentManager(host.getChildFragmentManager()); }
    public void setRetainInstance(boolean retain) { host.setRetainInstance(retain); }
    public void startActivity(Intent intent) { host.startActivity(intent); }
}
