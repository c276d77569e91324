/*
 * System property whose count value arrives as a string rather than an int.
 */
package com.lormedor.android.api.deserialize.SystemProperties;

import java.io.Serializable;

public class GradingAvailabilityCount implements Serializable {
    public String value;
}
