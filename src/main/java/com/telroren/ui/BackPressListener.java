/*
 * One-method contract; returning false leaves the back press to the caller.
 */
package com.telroren.ui;

/**
 * Lets a fragment handle back first; true means it was consumed.
 */
public interface BackPressListener {
    boolean onBackPressed();
}
