/*
 * Mixes fixed keys with mutable statics that other classes set at run time, so the non-final
 * fields act as process-wide shared state with no locking.
 */
package com.cmcc.hbb.android.phone.common_data.constant;

/**
 * Keys of the server's response envelope and the data layer's shared switches and secrets.
 */
public class CommonConstants {

    /** Turns on KLog and the OkHttp body log. */
    public static boolean sLogDebug = false;

    /** Envelope keys of a failed response: {"return_code":1,"error_code":...,"error_msg":"..."}. */
    public static final String ERROR_CODE = "error_code";
    public static final String ERROR_MESSAGE = "error_msg";
    /**
     * Same key as ERROR_MESSAGE; either name reads the same envelope field.
     */
    public static final String ERROR_MSG = "error_msg";

    /** Key that carries an encrypted body or query, and the flag of an expired portal key. */
    public static final String ENCRYPT_KEY = "encrypt_data";
    /**
     * Like ENCRYPT_KEY, this is a key name and not a value; it is matched against field names in
     * the envelope.
     */
    public static final String DES_EXPIRED = "des_expired";

    /** DES key of encrypted user data, and the salt of the file servers' time keys. */
    public static final String USER_DATA_SECRET_KEY = "hbb_user_data_key";
    public static final String FILE_SECRET_KEY = "hbb_file_key";

    /** "time=...&key=..." appended to file urls; built by DataLayerInitUtil. */
    public static String ex_para = "";

    /** Failed dynamic config loads since the last login. */
    public static int DYNAMIC_CONFIG_FAILURE_COUNT = 0;

    /** share_type of a shared moment's page. */
    public static final String SHARE_TYPE = "1";
}
