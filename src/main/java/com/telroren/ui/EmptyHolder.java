/*
 * Holds no state: no fields, only a package-private no-argument constructor.
 */
package com.telroren.ui;

class EmptyHolder {

    EmptyHolder() {
    }
}
