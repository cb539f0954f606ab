/*
 * Holds two strings, an id and a URL scheme, with no checks. Both read null until set, and a
 * setter replaces any earlier value.
 */
package com.cmcc.hbb.android.phone.envconfigs.entity;

public class GrowingIOConfigEntity {

    private String growingio_id;

    private String growingio_urlscheme;

    public String getGrowingio_id() {
        return growingio_id;
    }

    public void setGrowingio_id(String growingio_id) {
        this.growingio_id = growingio_id;
    }

    public String getGrowingio_urlscheme() {
        return growingio_urlscheme;
    }

    public void setGrowingio_urlscheme(String growingio_urlscheme) {
        this.growingio_urlscheme = growingio_urlscheme;
    }
}
