/*
 * User profile data; unlike in Follow, follower_count here is an int, like the following and card
 * counts.
 */
package com.lormedor.android.api.deserialize.Profile;

public class Profile {
    public String username;
    public String email;
    public String pic;
    public String background_img;
    public int follower_count;
    public int following_count;
    public int total_card_count;
    public String date_joined;
}
