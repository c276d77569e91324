/*
 * Stand-in for Google sign-in's account (play-services-auth): the sign-in service can't run here.
 * An account is made from its email alone: the id is a stable UUID derived from the email, and the
 * ID token is "stand-in-id-token:" followed by the email (the backend stand-in accepts any token
 * and signs in the email that Signinup sends with it).
 */
package com.google.android.gms.auth.api.signin;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class GoogleSignInAccount {
    private final String email;

    GoogleSignInAccount(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    public String getId() {
        return UUID.nameUUIDFromBytes(email.getBytes(StandardCharsets.UTF_8)).toString();
    }

    public String getIdToken() {
        return "stand-in-id-token:" + email;
    }
}
