/*
 * Carries a status flag and an album id.
 */
package com.lormedor.android.api.deserialize.Album;

import java.io.Serializable;

//response to adding an album
public class AddAlbumResponse implements Serializable
{
    public boolean status;
    public String album_id;
}
