/*
 * Checked exception that setUsername throws, carrying the server's error text, when the reply
 * reports an error.
 */
package com.lormedor.android.api.user;

public class NonUniqueUsernameException extends Exception {
    public  NonUniqueUsernameException() {

    }

    public  NonUniqueUsernameException(String message) {
        super(message);
    }

    public NonUniqueUsernameException(String message, Throwable cause) {
        super(message, cause);
    }
}
