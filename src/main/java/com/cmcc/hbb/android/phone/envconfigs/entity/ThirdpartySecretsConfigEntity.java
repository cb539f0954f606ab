/*
 * Holds two strings for outside services, a token and a key, with no checks, and each reads null
 * until its setter stores a value.
 */
package com.cmcc.hbb.android.phone.envconfigs.entity;

public class ThirdpartySecretsConfigEntity {

    private String fir_im_token;

    private String bug_tags_key;

    public String getFir_im_token() {
        return fir_im_token;
    }

    public void setFir_im_token(String fir_im_token) {
        this.fir_im_token = fir_im_token;
    }

    public String getBug_tags_key() {
        return bug_tags_key;
    }

    public void setBug_tags_key(String bug_tags_key) {
        this.bug_tags_key = bug_tags_key;
    }
}
