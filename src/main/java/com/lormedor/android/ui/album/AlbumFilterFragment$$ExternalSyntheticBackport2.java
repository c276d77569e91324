/*
 * Declares an empty final class; it holds no state or behavior.
 */
package com.lormedor.android.ui.album;

public final class AlbumFilterFragment$$ExternalSyntheticBackport2 {}
