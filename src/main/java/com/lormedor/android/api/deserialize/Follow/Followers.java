/*
 * Has the same fields and types as Follow, and serves as the element type of the profiles list in
 * Collectors.
 */
package com.lormedor.android.api.deserialize.Follow;

public class Followers {
    public String user_id;
    public String username;
    public String pic;
    public String email;
    public String follower_count;
    public int following_count;
    public int total_card_count;
    public String date_joined;
}
