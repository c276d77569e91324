/*
 * Looks up one setting from a properties file bundled as a raw resource. It re-reads and parses
 * the whole file on every call, with no caching. Callers get the value string, or null when the
 * key is absent or the file cannot be found or read.
 */
package com.lormedor.android.config;

import android.content.Context;
import android.content.res.Resources;

import com.lormedor.android.R;
import com.lormedor.android.tools.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class Config {


    private static final String TAG = "CONFIG:";
    private static final Logger LOGGER = new Logger();

    public static String getConfigValue(Context context, String name) {
        Resources resources = context.getResources();

        try (InputStream rawResource = resources.openRawResource(R.raw.config)) {
            Properties properties = new Properties();
            properties.load(rawResource);
            return properties.getProperty(name);
        } catch (Resources.NotFoundException e) {
            LOGGER.e(TAG, "Unable to find the config file: " + e.getMessage());
        } catch (IOException e) {
            LOGGER.e(TAG, "Failed to open config file.");
        }

        // A null here means the load failed, and callers cannot tell it apart from the null that
        // getProperty returns for a key that is not in the file.
        return null;
    }
}
