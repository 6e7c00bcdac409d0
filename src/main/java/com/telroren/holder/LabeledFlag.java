package com.telroren.holder;

/**
 * Immutable pair of a message and whether the connection failed; there are no setters.
 */
public class LabeledFlag {
    private String label;
    private boolean connectionFailed;

    public LabeledFlag(String label, boolean connectionFailed) {
        this.label = label;
        this.connectionFailed = connectionFailed;
    }

    public String getLabel() {
        return label;
    }

    public boolean isConnectionFailed() {
        return connectionFailed;
    }
}
