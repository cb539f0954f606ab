/*
 * Event carrying a single int index for subscribers to act on.
 */
package com.cmcc.hbb.android.phone.parents.main.event;

public class SelectIndexEvent {
    public SelectIndexEvent(int index) {
        this.index = index;
    }

    public int index;
}
