/*
 * Holds just the phone, readable as a public field or through its getter.
 */
package com.cmcc.hbb.android.phone.common_data.responseentity;

/**
 * The signed-in principal.
 */
public class AuthPrincipalEntity {
    public String phone;

    public String getPhone() {
        return phone;
    }
}
