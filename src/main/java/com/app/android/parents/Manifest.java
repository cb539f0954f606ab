/*
 * Holds two permission name strings as constants inside a nested permission class.
 */
package com.app.android.parents;

public final class Manifest {

    public static final class permission {
        public static final String INTERACT_ACROSS_USERS_FULL = "android.permission.INTERACT_ACROSS_USERS_FULL";

        public static final String parents = "getui.permission.GetuiService.com.welririo.parents";
    }
}
