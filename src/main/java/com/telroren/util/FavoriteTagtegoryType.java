package com.telroren.util;

import com.telroren.model.Tagtegory;

// Type token used to deserialize the stored favorite tagtegory
class FavoriteTagtegoryType extends com.google.gson.reflect.TypeToken<Tagtegory> {
    /**
     * Subclassing with a concrete type argument records Tagtegory for runtime lookup.
     */
    final AppPreferences owner;

    FavoriteTagtegoryType(AppPreferences owner) {
        this.owner = owner;
    }
}
