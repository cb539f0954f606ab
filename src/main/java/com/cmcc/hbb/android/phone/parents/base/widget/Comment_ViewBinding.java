/*
 * ButterKnife view binding for Comment. The constructor finds each annotated view in the source
 * view by id and assigns it to the activity's field, and unbind clears those fields so the
 * activity no longer holds the views.
 */
package com.cmcc.hbb.android.phone.parents.base.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;

public class Comment_ViewBinding<T extends Comment> implements Unbinder {
    protected T target;

    @UiThread
    public Comment_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field if the id is absent or the
        // view is not of the expected class.
        target.editText = Utils.findRequiredViewAsType(source, R.id.comment_edit_id, "field 'editText'", EditText.class);
        target.send = Utils.findRequiredViewAsType(source, R.id.comment_post_id, "field 'send'", Button.class);
        target.comment_up = Utils.findRequiredViewAsType(source, R.id.comment_up, "field 'comment_up'", FrameLayout.class);
        target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.editText = null;
        target.send = null;
        target.comment_up = null;
        target.comment = null;

        this.target = null;
    }
}
