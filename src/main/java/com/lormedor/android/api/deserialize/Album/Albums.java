/*
 * Wraps an array of Album entries so the list arrives as one object.
 */
package com.lormedor.android.api.deserialize.Album;

import java.io.Serializable;

public class Albums implements Serializable
{
    public Album[] albums;
}
