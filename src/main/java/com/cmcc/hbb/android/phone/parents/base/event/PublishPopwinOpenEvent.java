/*
 * Fieldless class whose only constructor takes no arguments and does nothing.
 */
package com.cmcc.hbb.android.phone.parents.base.event;

public class PublishPopwinOpenEvent {

    public PublishPopwinOpenEvent() {
    }
}
