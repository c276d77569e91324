/*
 * User summary with the same fields and types as Follow and Followers; follower_count also stays a
 * string here.
 */
package com.lormedor.android.api.deserialize.Follow;

public class Following {
    public String user_id;
    public String username;
    public String pic;
    public String email;
    public String follower_count;
    public int following_count;
    public int total_card_count;
    public String date_joined;
}
