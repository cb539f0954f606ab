/*
 * Populates the view fields of an upload-list row holder from its inflated layout and later
 * releases them. The constructor looks up each view by resource id within source and assigns it to
 * the matching holder field. unbind then clears those same fields and drops the holder reference,
 * so it can run at most once per binding instance.
 */
package com.app.android.parents.classmoment.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.android.parents.R;
import com.app.android.parents.base.widget.FlowImgLayout;
import com.app.cmandroid.common.widget.ExpandableTextView;
import com.facebook.drawee.view.SimpleDraweeView;

public class UploadListAdapter$BodyViewHolder_ViewBinding<T extends UploadListAdapter.BodyViewHolder>
        implements Unbinder {
    /**
     * Holder being bound; unbind sets it to null, which is how a second unbind call is detected.
     */
    protected T target;

    @UiThread
    public UploadListAdapter$BodyViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent from source or the view has another
        // type; the quoted field name appears in that error message.
        target.tvUploadStatus = Utils.findRequiredViewAsType(source, R.id.tvUploadStatus, "field 'tvUploadStatus'", TextView.class);
        target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tvDelete, "field 'tvDelete'", TextView.class);
        target.simpleDraweeView = Utils.findRequiredViewAsType(source, R.id.simpleDraweeView, "field 'simpleDraweeView'", SimpleDraweeView.class);
        target.tvCreatorDisplayName = Utils.findRequiredViewAsType(source, R.id.tvCreatorDisplayName, "field 'tvCreatorDisplayName'", TextView.class);
        target.tvLabelType = Utils.findRequiredViewAsType(source, R.id.tvLabelType, "field 'tvLabelType'", TextView.class);
        target.tvCreatedAt = Utils.findRequiredViewAsType(source, R.id.tv_created_at, "field 'tvCreatedAt'", TextView.class);
        target.expandableText = Utils.findRequiredViewAsType(source, R.id.expandable_text, "field 'expandableText'", TextView.class);
        target.expandCollapse = Utils.findRequiredViewAsType(source, R.id.expand_collapse, "field 'expandCollapse'", TextView.class);
        target.expandableTextView = Utils.findRequiredViewAsType(source, R.id.expandableTextView, "field 'expandableTextView'", ExpandableTextView.class);
        target.flowImgLayout = Utils.findRequiredViewAsType(source, R.id.flowImgLayout, "field 'flowImgLayout'", FlowImgLayout.class);
        target.rlContent = Utils.findRequiredViewAsType(source, R.id.rlContent, "field 'rlContent'", RelativeLayout.class);
        target.sdvImage = Utils.findRequiredViewAsType(source, R.id.sdvImage, "field 'sdvImage'", SimpleDraweeView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Once target has been nulled at the end of this method, any further call lands here and
        // throws.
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
        target.flowImgLayout = null;
        target.rlContent = null;
        target.sdvImage = null;

        this.target = null;
    }
}
