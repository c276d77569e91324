/*
 * Stand-in for the One-Tap sign-in client (play-services-auth): the sign-in service can't run
 * here. LoginActivity only keeps the client, so it has no members.
 */
package com.google.android.gms.auth.api.identity;

public class SignInClient {
    SignInClient() {
    }
}
