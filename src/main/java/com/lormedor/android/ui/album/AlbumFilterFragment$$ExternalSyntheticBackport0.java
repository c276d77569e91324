/*
 * Declares an empty final class with no members in this package.
 */
package com.lormedor.android.ui.album;

public final class AlbumFilterFragment$$ExternalSyntheticBackport0 {}
