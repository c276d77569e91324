/*
 * Holder for a maximum declared value; the boxed Double stays null until it is assigned.
 */
package com.lormedor.android.api.deserialize.Commerce;

public class MaxDeclaredValue {
    public Double max_declared_value;
}
