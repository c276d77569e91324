/*
 * Serializable system property that wraps one boolean value.
 */
package com.lormedor.android.api.deserialize.SystemProperties;

import java.io.Serializable;

public class CanGradeCard implements Serializable {
    public boolean value;
}
