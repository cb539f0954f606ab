/*
 * Binds the header views of a home-feed view holder. The constructor finds the logo image, title
 * text and creation-time text in the item layout and stores them in the holder's fields. unbind
 * nulls those fields and drops the holder reference, so a binding can be released only once.
 */
package com.cmcc.hbb.android.phone.parents.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;

public class BaseHomeAdapter$BaseViewHolder_ViewBinding<T extends BaseHomeAdapter.BaseViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public BaseHomeAdapter$BaseViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.ivTypeLogo = Utils.findRequiredViewAsType(source, R.id.ivTypeLogo, "field 'ivTypeLogo'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvCreatedAt = Utils.findRequiredViewAsType(source, R.id.tvCreatedAt, "field 'tvCreatedAt'", TextView.class);
    }

    @Override
    @CallSuper public void unbind() {
        T target = this.target;
        // A second unbind call fails here, because the first call clears the target reference at
        // its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivTypeLogo = null;
        target.tvTitle = null;
        target.tvCreatedAt = null;

        this.target = null;
    }
}
