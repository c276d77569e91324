/*
 * Small wrapper over android.util.Log that every class holds as its own LOGGER. Each method takes
 * a format and optional arguments: with arguments the message is built with String.format, with
 * none the format is printed as it is, so a message that holds a '%' is never formatted. All
 * lines go out under one tag.
 */
package com.lormedor.android.tools;

import android.util.Log;

public final class Logger {

    private static final String TAG = "CSH";

    public Logger() {
    }

    private static String toMessage(final String format, final Object... args) {
        // A caller may pass e.getMessage(), which can be null; Log refuses a null message.
        if (args == null || args.length == 0) {
            return String.valueOf(format);
        }
        return String.format(format, args);
    }

    public void d(final String format, final Object... args) {
        Log.d(TAG, toMessage(format, args));
    }

    public void i(final String format, final Object... args) {
        Log.i(TAG, toMessage(format, args));
    }

    public void w(final String format, final Object... args) {
        Log.w(TAG, toMessage(format, args));
    }

    public void e(final String format, final Object... args) {
        Log.e(TAG, toMessage(format, args));
    }

    public void e(final Throwable t, final String format, final Object... args) {
        Log.e(TAG, toMessage(format, args), t);
    }
}
