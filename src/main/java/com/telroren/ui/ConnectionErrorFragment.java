/*
 * An error screen whose retry button reads a flag kept in its own arguments. The host reports the
 * version-check outcome through onVersionChecked. A retry then either reloads the current tab
 * through MainActivity or restarts the check, whose answer arrives later as an event.
 */
package com.telroren.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telroren.R;
import com.telroren.api.ApiClient;

/**
 * Connection error with a retry button. Retry reloads the selected tab once the version was
 * checked, else it checks the version again.
 */
public class ConnectionErrorFragment extends Fragment implements VersionCheckListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_connection_error, container, false);
        view.findViewById(R.id.btConnectionRetry).setOnClickListener(v -> {
            // Needs arguments to be set and the host to be MainActivity. A missing flag reads as
            // false, so retry then starts a version check.
            if (getArguments().getBoolean("versionChecked")) ((MainActivity) getActivity()).reloadSelectedTab();
            else ApiClient.getInstance().checkVersion(getContext());
        });
        return view;
    }

    // Kept in the arguments, which outlive the view when the fragment is replaced and re-added.
    @Override
    public void onVersionChecked(boolean versionChecked) {
        getArguments().putBoolean("versionChecked", versionChecked);
    }
}
