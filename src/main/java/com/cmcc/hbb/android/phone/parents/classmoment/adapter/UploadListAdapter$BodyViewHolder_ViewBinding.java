/*
 * Binds the twelve view fields of a BodyViewHolder to views in the inflated item layout, and
 * unbinds them again. The constructor looks each view up by id in the source view and assigns it
 * to the holder's field. unbind sets those same fields to null and drops the holder reference, so
 * the constructor must run before unbind.
 */
package com.cmcc.hbb.android.phone.parents.classmoment.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.widget.Flow149ImgLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telvavex.hbb.android.common.widget.ExpandableTextView;

public class UploadListAdapter$BodyViewHolder_ViewBinding<T extends UploadListAdapter.BodyViewHolder> implements Unbinder {
    /**
     * Holder whose fields were filled; kept so unbind can clear the same fields, and null once
     * unbound.
     */
    protected T target;

    @UiThread
    public UploadListAdapter$BodyViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the source view or the view has
        // a different type; the quoted string names the field in that error.
        target.tvUploadStatus = Utils.findRequiredViewAsType(source, R.id.tvUploadStatus, "field 'tvUploadStatus'", TextView.class);
        target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tvDelete, "field 'tvDelete'", TextView.class);
        target.simpleDraweeView = Utils.findRequiredViewAsType(source, R.id.simpleDraweeView, "field 'simpleDraweeView'", SimpleDraweeView.class);
        target.tvCreatorDisplayName = Utils.findRequiredViewAsType(source, R.id.tvCreatorDisplayName, "field 'tvCreatorDisplayName'", TextView.class);
        target.tvLabelType = Utils.findRequiredViewAsType(source, R.id.tvLabelType, "field 'tvLabelType'", TextView.class);
        target.tvCreatedAt = Utils.findRequiredViewAsType(source, R.id.tv_created_at, "field 'tvCreatedAt'", TextView.class);
        target.expandableText = Utils.findRequiredViewAsType(source, R.id.expandable_text, "field 'expandableText'", TextView.class);
        target.expandCollapse = Utils.findRequiredViewAsType(source, R.id.expand_collapse, "field 'expandCollapse'", TextView.class);
        target.expandableTextView = Utils.findRequiredViewAsType(source, R.id.expandableTextView, "field 'expandableTextView'", ExpandableTextView.class);
        target.flow149ImgLayout = Utils.findRequiredViewAsType(source, R.id.flow149ImgLayout, "field 'flow149ImgLayout'", Flow149ImgLayout.class);
        target.rlContent = Utils.findRequiredViewAsType(source, R.id.rlContent, "field 'rlContent'", RelativeLayout.class);
        target.sdvImage = Utils.findRequiredViewAsType(source, R.id.sdvImage, "field 'sdvImage'", SimpleDraweeView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, because the first call leaves target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvUploadStatus = null;
        target.tvDelete = null;
        target.simpleDraweeView = null;
        target.tvCreatorDisplayName = null;
        target.tvLabelType = null;
        target.tvCreatedAt = null;
        target.expandableText = null;
        target.expandCollapse = null;
        target.expandableTextView = null;
        target.flow149ImgLayout = null;
        target.rlContent = null;
        target.sdvImage = null;

        // Clearing the reference makes any later unbind fail at the guard above.
        this.target = null;
    }
}
