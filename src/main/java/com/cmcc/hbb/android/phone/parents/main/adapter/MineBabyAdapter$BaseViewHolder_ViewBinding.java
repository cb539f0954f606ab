/*
 * Looks up each view of a baby list row by its id and stores it in the matching field of the
 * holder passed in, so the holder can use the views directly. The unbind method sets those same
 * fields back to null and drops the holder. A second call to unbind throws. The quoted field name
 * given with each lookup identifies which field a failed lookup was for.
 */
package com.cmcc.hbb.android.phone.parents.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class MineBabyAdapter$BaseViewHolder_ViewBinding<T extends MineBabyAdapter.BaseViewHolder> implements Unbinder {
    /**
     * Protected so a subclass's unbind can read the holder before this class's unbind sets it to
     * null.
     */
    protected T target;

    @UiThread
    public MineBabyAdapter$BaseViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.llSplitTitle = Utils.findRequiredViewAsType(source, R.id.llSplitTitle, "field 'llSplitTitle'", LinearLayout.class);
        target.tvSplitTitle = Utils.findRequiredViewAsType(source, R.id.tvSplitTitle, "field 'tvSplitTitle'", TextView.class);
        target.sdvUserAvatar = Utils.findRequiredViewAsType(source, R.id.sdvUser_avatar, "field 'sdvUserAvatar'", SimpleDraweeView.class);
        target.tvStudentName = Utils.findRequiredViewAsType(source, R.id.tvStudentName, "field 'tvStudentName'", TextView.class);
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tvSex, "field 'tvSex'", TextView.class);
        target.tvStudentAge = Utils.findRequiredViewAsType(source, R.id.tvStudentAge, "field 'tvStudentAge'", TextView.class);
        target.tvRelation = Utils.findRequiredViewAsType(source, R.id.tvRelation, "field 'tvRelation'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A null target marks bindings already cleared, so calling unbind twice fails here instead
        // of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.llSplitTitle = null;
        target.tvSplitTitle = null;
        target.sdvUserAvatar = null;
        target.tvStudentName = null;
        target.tvSex = null;
        target.tvStudentAge = null;
        target.tvRelation = null;

        // Dropping the reference lets the holder and its views be freed even if this binding
        // object is kept.
        this.target = null;
    }
}
