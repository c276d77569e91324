/*
 * The signed-in session, shared process-wide: the session token and the user's UUID that
 * Signinup takes from the server's csh_token and csh_uuid cookies. NodeRequest sends both back
 * as cookies on every call. Both stay empty until a sign-in succeeds.
 */
package com.lormedor.android.api;

public class NodeJSCredentials {
    public static String TOKEN = "";
    public static String UUID = "";
}
