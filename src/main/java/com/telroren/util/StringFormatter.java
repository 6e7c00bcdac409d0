/*
 * Text helpers for stripping trailing newline characters and uppercasing a first character.
 */
package com.telroren.util;

public class StringFormatter {

    public CharSequence trimTrailingNewlines(CharSequence str) {
        while(str.length() > 0 && str.charAt(str.length()-1)=='\n') {
            str = str.subSequence(0, str.length()-1);
        }

        return str;
    }


    public String capitalize(String str) {
        // Needs at least one character, because substring(0, 1) throws on an empty string.
        return str.substring(0, 1).toUpperCase() + str.substring(1);
    }

}
