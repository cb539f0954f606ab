/*
 * Binds the four views a ClassGroupCommentAdapter.BodyViewHolder needs from its row view and
 * clears them again on unbind. ButterKnife makes the constructor fail when any id is missing or
 * has the wrong view type. So every layout handed to that holder must contain all four ids,
 * including the reply-name view. Unbind may run only once.
 */
package com.cmcc.hbb.android.phone.parents.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ClassGroupCommentAdapter$BodyViewHolder_ViewBinding<T extends ClassGroupCommentAdapter.BodyViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public ClassGroupCommentAdapter$BodyViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        target.simpleDraweeView = Utils.findRequiredViewAsType(source, R.id.simpleDraweeView, "field 'simpleDraweeView'", SimpleDraweeView.class);
        target.tvUserDisplayName = Utils.findRequiredViewAsType(source, R.id.tvUser_display_name, "field 'tvUserDisplayName'", TextView.class);
        target.tvReply_to_user_display_name = Utils.findRequiredViewAsType(source, R.id.tvReply_to_user_display_name, "field 'tvReply_to_user_display_name'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    }

    @CallSuper
    public void unbind() {
        T t = this.target;
        if (t == null) {
            // A second unbind finds target already null and fails here.
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.simpleDraweeView = null;
        t.tvUserDisplayName = null;
        t.tvReply_to_user_display_name = null;
        t.tvContent = null;
        // Clearing target last is what makes a repeated unbind fail above.
        this.target = null;
    }
}
