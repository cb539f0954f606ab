/*
 * Request bean for a password change that holds the current password, the new one, the user's role
 * and a version string.
 */
package com.telvavex.hbb.domain.setting.requestentity;

public class PwdRequestEntity {
    private String version;
    /**
     * Kept as a plain String and returned unchanged by getPassword; nothing here compares it with
     * passwordNew.
     */
    private String password;
    private String passwordNew;
    private String user_role;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPasswordNew() {
        return passwordNew;
    }

    public void setPasswordNew(String passwordNew) {
        this.passwordNew = passwordNew;
    }

    public String getUser_role() {
        return user_role;
    }

    public void setUser_role(String user_role) {
        this.user_role = user_role;
    }
}
