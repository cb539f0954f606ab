/*
 * Connects a MyLoveAdapter.ViewHolder to the six views of its item layout, and later disconnects
 * them. The constructor looks up each view by id and stores it in the holder's matching field.
 * unbind sets those fields and the stored target to null, so it can run only once per binding.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class MyLoveAdapter$ViewHolder_ViewBinding<T extends MyLoveAdapter.ViewHolder> implements Unbinder {
    /**
     * The holder being bound. The constructor sets it, and unbind sets it to null, which is how a
     * second unbind call is detected.
     */
    protected T target;

    @UiThread
    public MyLoveAdapter$ViewHolder_ViewBinding(final T target, final View view) {
        this.target = target;
        // Each lookup throws, naming the field, if the id is missing from the view or the view has
        // another type. A layout change that drops or retypes a view therefore fails here rather
        // than later as a null.
        target.userImage = Utils.findRequiredViewAsType(view, R.id.user_image, "field 'userImage'", SimpleDraweeView.class);
        target.userName = Utils.findRequiredViewAsType(view, R.id.user_name, "field 'userName'", TextView.class);
        target.content = Utils.findRequiredViewAsType(view, R.id.content, "field 'content'", TextView.class);
        target.time = Utils.findRequiredViewAsType(view, R.id.time, "field 'time'", TextView.class);
        target.replyImage = Utils.findRequiredViewAsType(view, R.id.reply_image, "field 'replyImage'", SimpleDraweeView.class);
        target.replyText = Utils.findRequiredViewAsType(view, R.id.reply_text, "field 'replyText'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        final T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.userImage = null;
        target.userName = null;
        target.content = null;
        target.time = null;
        target.replyImage = null;
        target.replyText = null;
        this.target = null;
    }
}
