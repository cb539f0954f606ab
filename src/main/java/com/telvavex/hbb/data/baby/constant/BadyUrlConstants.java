/*
 * Holds the base URLs of two HTTP services, the second on port 8183.
 */
package com.telvavex.hbb.data.baby.constant;

public class BadyUrlConstants {
    public static final String FEATURES_API = "http://features-api.example";
    public static final String NEWEST_API = "http://newest-api.example:8183";

}
