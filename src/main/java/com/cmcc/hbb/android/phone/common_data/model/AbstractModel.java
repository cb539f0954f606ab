/*
 * Declares a persistence contract for models; safeDelete, safeRefresh and safeUpdate call the
 * delete, refresh and updata hooks only when isAttached returns true, and otherwise do nothing.
 */
package com.cmcc.hbb.android.phone.common_data.model;

public abstract class AbstractModel {
    protected abstract boolean isAttached();

    protected abstract void delete();

    protected abstract void refresh();

    protected abstract void updata();

    public abstract void cascadingSave();

    public abstract void cascadingDelete();

    public void safeDelete() {
        if (isAttached()) {
            delete();
        }
    }

    public void safeRefresh() {
        if (isAttached()) {
            refresh();
        }
    }

    public void safeUpdate() {
        if (isAttached()) {
            updata();
        }
    }
}
