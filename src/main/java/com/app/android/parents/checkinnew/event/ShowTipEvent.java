/*
 * Plain event object whose only state is the public boolean mIfLoadRecordSuccess.
 */
package com.app.android.parents.checkinnew.event;

public class ShowTipEvent {
    public boolean mIfLoadRecordSuccess;
}
