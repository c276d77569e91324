/*
 * Shared profile in which every field is a string, including the three counts that Profile and
 * Follow partly store as ints, so callers must parse them.
 */
package com.lormedor.android.api.deserialize.Shared;

import java.io.Serializable;

public class SharedProfile implements Serializable {
    public String user_id;
    public String username;
    public String pic;
    public String email;
    public String follower_count;
    public String following_count;
    public String total_card_count;
    public String date_joined;
    public String background_img;
}
