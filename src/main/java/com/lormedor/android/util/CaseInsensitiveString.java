/*
 * A String key that compares and hashes without regard to letter case, so a card's detail map
 * can be looked up with "YEAR" whatever case the server used for the key. toString gives the
 * original text.
 */
package com.lormedor.android.util;

import java.util.Locale;

public class CaseInsensitiveString {

    private final String value;

    public CaseInsensitiveString(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CaseInsensitiveString
                && value.equalsIgnoreCase(((CaseInsensitiveString) o).value);
    }

    @Override
    public int hashCode() {
        return value.toLowerCase(Locale.ROOT).hashCode();
    }

    @Override
    public String toString() {
        return value;
    }
}
