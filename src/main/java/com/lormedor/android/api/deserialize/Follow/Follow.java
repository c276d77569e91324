/*
 * Plain holder for a user summary; follower_count is a string, while following_count and
 * total_card_count are ints.
 */
package com.lormedor.android.api.deserialize.Follow;

public class Follow {
    public String user_id;
    public String username;
    public String pic;
    public String email;
    public String follower_count;
    public int following_count;
    public int total_card_count;
    public String date_joined;
}
