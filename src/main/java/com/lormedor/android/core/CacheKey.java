/*
 * Holds two string constants, each equal to its own name, for use as cache keys.
 */
package com.lormedor.android.core;

public class CacheKey{
    public static final String COLLECTION = "COLLECTION";
    public static final String ALBUMS = "ALBUMS";

}
