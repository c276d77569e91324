/*
 * Serializable wrapper for a list of profiles, each reusing the Followers shape rather than a type
 * of its own.
 */
package com.lormedor.android.api.deserialize.Collectors;

import com.lormedor.android.api.deserialize.Follow.Followers;

import java.io.Serializable;
import java.util.ArrayList;

public class Collectors implements Serializable {
    public ArrayList<Followers> profiles;
}
