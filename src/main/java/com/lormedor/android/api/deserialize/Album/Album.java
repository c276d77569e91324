/*
 * Holds one album's name, id, visibility, first card and totals.
 */
package com.lormedor.android.api.deserialize.Album;

import com.lormedor.android.api.deserialize.Card;
import com.lormedor.android.tools.Logger;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Album implements Serializable
{
    private static final Logger LOGGER = new Logger();
    public String name;
    public Card first_card;
    public String album_id;
    /**
     * The JSON key "public" is a Java keyword, so the annotation maps it onto _public.
     */
    @SerializedName("public")
    public boolean _public;
    public float total_price;
    public int total_count;
}
