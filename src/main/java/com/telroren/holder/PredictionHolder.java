/*
 * Wraps one Prediction object, set once in the constructor because no setter exists.
 */
package com.telroren.holder;

import com.telroren.model.Prediction;

public class PredictionHolder {

    private Prediction prediction;

    public PredictionHolder(Prediction prediction) {
        this.prediction = prediction;
    }

    public Prediction getPrediction() {
        return prediction;
    }
}
