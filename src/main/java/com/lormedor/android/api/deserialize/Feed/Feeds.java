/*
 * Groups feed entries into three arrays: education, release feeds and news feeds.
 */
package com.lormedor.android.api.deserialize.Feed;

import java.io.Serializable;

public class Feeds implements Serializable {
    public Feed[] education;
    public Feed[] release_feeds;
    public Feed[] newsfeeds;
}
