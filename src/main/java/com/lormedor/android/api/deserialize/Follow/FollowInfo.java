/*
 * Serializable holder for the follower and following lists of Follow entries, with following_count
 * kept as a string.
 */
package com.lormedor.android.api.deserialize.Follow;

import java.io.Serializable;
import java.util.ArrayList;

public class FollowInfo implements Serializable {
    public ArrayList<Follow> followers;
    public String following_count;
    public ArrayList<Follow> following;
}
