/*
 * Permission names held as string constants, so code can refer to them without repeating the
 * literal text.
 */
package com.cmcc.hbb.android.phone.parents;

public final class Manifest {
  public static final class permission {
    public static final String INTERACT_ACROSS_USERS_FULL="android.permission.INTERACT_ACROSS_USERS_FULL";
    public static final String parents="getui.permission.GetuiService.com.welririo.parents";
  }
}
