/*
 * Holds a single current_date String for a parent's card, which callers read and set directly.
 */
package com.telvavex.hbb.data.homecontactbook.responseentity;

public class HomeContactParentCardEntity {
    private String current_date;

    public String getCurrent_date() {
        return current_date;
    }

    public void setCurrent_date(String current_date) {
        this.current_date = current_date;
    }
}
