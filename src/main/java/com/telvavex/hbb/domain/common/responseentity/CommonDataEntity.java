/*
 * Mutable bean that holds one string identifier behind a getter and setter.
 */
package com.telvavex.hbb.domain.common.responseentity;

public class CommonDataEntity {
    private String _id;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }
}
