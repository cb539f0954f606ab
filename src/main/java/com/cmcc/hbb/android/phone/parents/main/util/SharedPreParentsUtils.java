/*
 * Holds string constants used as key names; each value is the literal key text, so changing a
 * value changes the key that any caller reads or writes.
 */
package com.cmcc.hbb.android.phone.parents.main.util;

public class SharedPreParentsUtils {
    /**
     * The name and the value differ here: the key text is "USERPHONE", not the constant's name.
     */
    public static final String PARENTS_PHONE = "USERPHONE";

    public static final String PARENTS_PASSWORD = "PARENTS_PASSWORD";
    public static final String PARENTS_LOADVIDEO_URL = "PARENTS_LOADVIDEO_URL";
    public static final String PARENTS_LOADVIDEO_COVER = "PARENTS_LOADVIDEO_COVER";
    public static final String PARENTS_PROCOTOL = "PARENTS_PROCOTOL";
    public static final String PARENTS_GUIDEVIP = "PARENTS_GUIDEVIP";


    public static final String PARENTS_ISLOGIN = "PARENTS_ISLOGIN";//是否登录

    public static final String PARENT_INVITE = "PARENT_INVITE";

    public static final String PARENTS_CMSUSERVIPISSHOW = "PARENTS_CMSUSERVIPISSHOW";
    public static final String PARENTS_CMSUSERVIPISVIP = "PARENTS_CMSUSERVIPISVIP";//是否是ｖｉｐ

    public static final String DAFENGCHE = "DAFENGCHE";//大风车


}
