/*
 * Serializable feed entry of six strings, filled either by a deserializer or through the
 * constructor that takes every field.
 */
package com.lormedor.android.api.deserialize.Feed;

import com.lormedor.android.tools.Logger;

import java.io.Serializable;

public class Feed implements Serializable {
    private static final Logger LOGGER = new Logger();
    public String title;
    public String kind;
    public String context;
    public String image;
    public String description;
    public String link;

    /**
     * Assigns each argument to its matching field in declaration order, with no null checks, so
     * null arguments stay null.
     */
    public Feed(String title, String kind, String context, String image, String description, String link) {
        this.title = title;
        this.kind = kind;
        this.context = context;
        this.image = image;
        this.description = description;
        this.link = link;
    }
}
