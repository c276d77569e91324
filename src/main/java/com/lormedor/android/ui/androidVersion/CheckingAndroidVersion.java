/*
 * Fetches the latest published version string from AppInformation and compares it with a
 * hard-coded current version, one dot-separated numeric segment at a time. If the latest version
 * is newer, it shows an AndroidVersionFragment dialog through the given FragmentManager. Any
 * exception is printed and swallowed, so no dialog appears.
 */
package com.lormedor.android.ui.androidVersion;

import androidx.fragment.app.FragmentManager;

import com.lormedor.android.api.appInformation.AppInformation;

public class CheckingAndroidVersion {
    public static void getNotificationModal(FragmentManager manager){
        try {
            String newAppVersion = (String) AppInformation.getLatestVersion().version.get("string");
            String currentAppVersion = "1.0.30";

            boolean shouldUpdateVersion = false;

            String[] newAppVersionArray = newAppVersion.split("\\.");
            String[] currentAppVersionArray = currentAppVersion.split("\\.");
            int len = Math.min(newAppVersionArray.length, currentAppVersionArray.length);
            for (int i = 0; i < len; i++) {
                int newDigit = Integer.parseInt(newAppVersionArray[i]);
                int currentDigit = Integer.parseInt(currentAppVersionArray[i]);
                // The first differing segment decides, compared as integers. For "1.1.0" against
                // "1.0.30", segment 1 gives 0 < 1, so an update is shown. For "1.0.9", segment 2
                // gives 30 > 9, so no update.
                if (currentDigit < newDigit) {
                    shouldUpdateVersion = true;
                    break;
                } else if (currentDigit > newDigit) {
                    break;
                }
            }

            // show the update modal if the latest app version is newer than the current version
            if (shouldUpdateVersion) {
                AndroidVersionFragment newAndroidVersionFragment = new AndroidVersionFragment();
                newAndroidVersionFragment.show(manager.beginTransaction().remove(newAndroidVersionFragment), "android version fragment");
            }
        } catch (Exception e){
            // A non-numeric segment throws NumberFormatException from parseInt and lands here, so
            // no dialog is shown.
            e.printStackTrace();
        }
    }
}
