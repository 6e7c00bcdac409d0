package com.telroren.util;

import com.telroren.model.Tagtegory;

// Type token used to deserialize the stored favorite time
class FavoriteTimeType extends com.google.gson.reflect.TypeToken<Tagtegory> {
    /**
     * Declares Tagtegory, so the stored favorite time decodes like a tagtegory.
     */
    final AppPreferences owner;

    FavoriteTimeType(AppPreferences owner) {
        this.owner = owner;
    }
}
