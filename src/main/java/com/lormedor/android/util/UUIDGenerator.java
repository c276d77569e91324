/*
 * Returns a random version 4 UUID as its standard 36-character hyphenated string.
 */
package com.lormedor.android.util;

import java.util.UUID;

public class UUIDGenerator {

    public static String generateUUID() {
        return UUID.randomUUID().toString();
    }
}
