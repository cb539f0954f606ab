/*
 * Connects MessageBoxPublishActivity's three view fields to views in its layout and later clears
 * them. The constructor looks up each required id and casts it to the field's type. unbind nulls
 * those fields and the stored target, so a second call throws.
 */
package com.cmcc.hbb.android.phone.parents.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.telvavex.hbb.android.common.widget.PasteEditText;

public class MessageBoxPublishActivity_ViewBinding<T extends MessageBoxPublishActivity> implements Unbinder {
    protected T target;

    @UiThread
    public MessageBoxPublishActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ColorTitleBar.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", PasteEditText.class);
        target.tvInputLength = Utils.findRequiredViewAsType(source, R.id.tvInputLength, "field 'tvInputLength'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran; each binding may be cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.titleBar = null;
        target.etContent = null;
        target.tvInputLength = null;

        this.target = null;
    }
}
