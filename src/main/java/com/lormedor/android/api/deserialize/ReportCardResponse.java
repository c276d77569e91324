/*
 * Wraps a single boolean status flag.
 */
package com.lormedor.android.api.deserialize;

public class ReportCardResponse {
    public boolean status;
}
