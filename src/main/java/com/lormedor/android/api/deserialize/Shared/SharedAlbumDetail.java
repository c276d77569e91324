/*
 * Wraps the Details of a shared album, which carry only its name.
 */
package com.lormedor.android.api.deserialize.Shared;

public class SharedAlbumDetail {
    public Details album;
}
