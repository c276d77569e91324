/*
 * Holds an image location plus a list of float-array coordinates.
 */
package com.lormedor.android.api.deserialize;

import java.io.Serializable;
import java.util.ArrayList;

public class Image implements Serializable
{
    public ArrayList<float[]> coordinates;
    public String location;
}
