/*
 * Holder for a single name, used as the album field of SharedAlbumDetail.
 */
package com.lormedor.android.api.deserialize.Shared;

public class Details {
    public String name;
}
