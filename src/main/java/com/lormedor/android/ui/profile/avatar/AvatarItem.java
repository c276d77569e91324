/*
 * One cell of the avatar picker: a key, the avatar's name that is sent back when it is picked,
 * and the drawable shown for it.
 */
package com.lormedor.android.ui.profile.avatar;

public class AvatarItem {
    private String key;
    private String name;
    private int resId;

    public AvatarItem(String key, String name, int resId) {
        this.key = key;
        this.name = name;
        this.resId = resId;
    }

    public String getName() {
        return name;
    }

    public int getResId() {
        return resId;
    }
}
