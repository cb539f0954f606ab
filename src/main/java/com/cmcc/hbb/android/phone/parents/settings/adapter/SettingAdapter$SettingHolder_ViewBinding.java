/*
 * Connects a SettingHolder to the four views of one inflated setting row, and later disconnects
 * them. The constructor looks up each view by id in the given row and stores it in the holder's
 * fields. unbind sets those fields back to null, drops the holder reference, and may succeed only
 * once.
 */
package com.cmcc.hbb.android.phone.parents.settings.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.telvavex.hbb.android.common.widget.switchbutton.SwitchButton;

/**
 * Class : com.cmcc.hbb.android.phone.parents.settings.adapter.SettingAdapter$SettingHolder_ViewBinding
 */

public class SettingAdapter$SettingHolder_ViewBinding<T extends SettingAdapter.SettingHolder> implements Unbinder {
    protected T target;

    @UiThread
    public SettingAdapter$SettingHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the row has no view with that id or the view is not of the
        // requested type, so the row layout must contain all four.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.value = Utils.findRequiredViewAsType(source, R.id.value, "field 'value'", TextView.class);
        target.subTitle = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'subTitle'", TextView.class);
        target.sbNoDisturb = Utils.findRequiredViewAsType(source, R.id.sbNoDisturb, "field 'sbNoDisturb'", SwitchButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.title = null;
        target.value = null;
        target.subTitle = null;
        target.sbNoDisturb = null;

        this.target = null;
    }
}
