package com.telroren.holder;

/**
 * Immutable pair of a text label and a boolean; there are no setters.
 */
public class LabeledFlag {
    private String label;
    private boolean flag;

    public LabeledFlag(String label, boolean flag) {
        this.label = label;
        this.flag = flag;
    }

    public String getLabel() {
        return label;
    }

    public boolean isFlag() {
        return flag;
    }
}
