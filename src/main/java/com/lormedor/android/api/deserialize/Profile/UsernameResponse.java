/*
 * Status flag plus an error message string returned for a username request.
 */
package com.lormedor.android.api.deserialize.Profile;

public class UsernameResponse {
    public boolean status;
    public String error;
}
