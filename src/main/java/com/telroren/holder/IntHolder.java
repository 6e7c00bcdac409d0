/*
 * Wraps one int value, fixed at construction and read back through the getter.
 */
package com.telroren.holder;

public class IntHolder {

    private int value;

    public IntHolder(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
