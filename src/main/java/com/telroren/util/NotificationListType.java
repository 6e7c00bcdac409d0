package com.telroren.util;

import java.util.ArrayList;

// Type token used to deserialize the stored notification list
class NotificationListType extends com.google.gson.reflect.TypeToken<ArrayList<String>> {
    /**
     * Records the full ArrayList<String> type, which a plain class literal cannot express.
     */
    final AppPreferences owner;

    NotificationListType(AppPreferences owner) {
        this.owner = owner;
    }
}
