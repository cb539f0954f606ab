/*
 * Binds the four views of SearchCategroyActivity and clears them again. The constructor looks up
 * each view in source by id, casts it to the declared type and stores it in the matching field of
 * the activity. unbind nulls those fields and then drops the target, so the object can be unbound
 * only once.
 */
package com.cmcc.hbb.android.phone.parents.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.hx.hbb.phone.widget.ColorTitleBar;

public class SearchCategroyActivity_ViewBinding<T extends SearchCategroyActivity> implements Unbinder {
    protected T target;

    @UiThread
    public SearchCategroyActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type, and the
        // quoted field name goes into that error.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ColorTitleBar.class);
        target.tvSearch_keyword = Utils.findRequiredViewAsType(source, R.id.tvSearch_keyword, "field 'tvSearch_keyword'", TextView.class);
        target.ivSearch = Utils.findRequiredViewAsType(source, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A null target marks bindings that were already cleared, so a second unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleBar = null;
        target.tvSearch_keyword = null;
        target.ivSearch = null;
        target.recyclerView = null;

        // Dropping target last keeps the activity from being held after unbind and marks this
        // binding as used.
        this.target = null;
    }
}
