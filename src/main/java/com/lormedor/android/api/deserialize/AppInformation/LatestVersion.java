/*
 * Serializable holder for an app version payload, kept as an untyped map.
 */
package com.lormedor.android.api.deserialize.AppInformation;

import java.io.Serializable;
import java.util.Map;

public class LatestVersion implements Serializable {
    public Map<String, Object> version;
}
