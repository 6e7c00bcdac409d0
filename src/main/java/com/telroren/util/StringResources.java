package com.telroren.util;

import android.content.Context;

public class StringResources {

    /**
     * Gets a string from the strings XML resource file with given name
     * @param name resource name
     * @return the string
     */
    public static String getStringByName(String name, Context context) {
        String packageName = context.getPackageName();

        // Looked up by name at runtime; an unknown name gives id 0, which getString rejects.
        int resId = context.getResources().getIdentifier(name, "string", packageName);
        return context.getString(resId);
    }
}
