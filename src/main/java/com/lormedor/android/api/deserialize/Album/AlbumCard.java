/*
 * Lightweight card reference with only id, count and grade, no price or image data.
 */
package com.lormedor.android.api.deserialize.Album;

public class AlbumCard
{
    public String card_id;
    public int count;
    public String grade;
}
