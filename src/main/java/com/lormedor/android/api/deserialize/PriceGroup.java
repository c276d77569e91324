/*
 * Pairs a grade label with its array of price entries; Card looks groups up by this grade.
 */
package com.lormedor.android.api.deserialize;

import java.io.Serializable;

public class PriceGroup implements Serializable
{
    public String grade;
    public Price[] data;
}
