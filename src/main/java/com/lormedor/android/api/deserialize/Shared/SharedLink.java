/*
 * Serializable holder for a single link string.
 */
package com.lormedor.android.api.deserialize.Shared;

import java.io.Serializable;

public class SharedLink implements Serializable {
    public String link;
}
