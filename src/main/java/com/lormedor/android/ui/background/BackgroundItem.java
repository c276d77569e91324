/*
 * One cell of the profile background picker: its position, the background name uploaded when it
 * is chosen, whether it is premium, and the drawable shown for it.
 */
package com.lormedor.android.ui.background;

public class BackgroundItem {
    int index;
    String name;
    boolean isPremium;
    int resId;

    public BackgroundItem(int index, String name, boolean isPremium, int resId) {
        this.index = index;
        this.name = name;
        this.isPremium = isPremium;
        this.resId = resId;
    }

    public int getResId() {
        return resId;
    }

    public boolean getIsPremium() {
        return isPremium;
    }
}
