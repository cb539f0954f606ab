/*
 * Base for persisted models: the safe methods forward to updata, delete and refresh only when
 * isAttached() is true and otherwise do nothing, while cascading save and delete are left wholly
 * to subclasses.
 */
package com.app.cmandroid.commondata.model;

public abstract class AbstractModel {

    protected abstract boolean isAttached();

    protected abstract void updata();

    protected abstract void delete();

    protected abstract void refresh();

    public abstract void cascadingSave();

    public abstract void cascadingDelete();

    public void safeUpdate() {
        if (isAttached()) {
            updata();
        }
    }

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
}
