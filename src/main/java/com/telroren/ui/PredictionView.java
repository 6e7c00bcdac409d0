/*
 * View contract for showing a prediction and reloading it.
 */
package com.telroren.ui;

import com.telroren.model.Prediction;

public interface PredictionView {
    void showPrediction(Prediction prediction);

    void reload();
}
