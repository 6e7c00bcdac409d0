/*
 * Notified of MainActivity's versionChecked flag by showConnectionError.
 */
package com.telroren.ui;

public interface VersionCheckListener {
    void onVersionChecked(boolean versionChecked);
}
