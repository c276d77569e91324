/*
 * Declares an empty final class with no fields or methods.
 */
package com.lormedor.android.ui.album;

public final class AlbumFilterFragment$$ExternalSyntheticBackport1 {}
