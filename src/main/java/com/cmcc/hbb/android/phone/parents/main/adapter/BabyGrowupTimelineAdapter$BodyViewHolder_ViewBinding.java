/*
 * Fills the thirteen view fields of a timeline body row from the row's root view during
 * construction, and sets them all to null in unbind. Every lookup is required, so the row layout
 * must hold each id with a matching widget type, or construction throws partway through. unbind
 * works once per binding; a second call finds target null and throws.
 */
package com.cmcc.hbb.android.phone.parents.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.cmcc.hbb.android.phone.parents.base.widget.Flow149ImgLayout;
import com.facebook.drawee.view.SimpleDraweeView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;

/** Binds the views of BabyGrowupTimelineAdapter.BodyViewHolder; ButterKnife finds it by name. */
public class BabyGrowupTimelineAdapter$BodyViewHolder_ViewBinding<T extends BabyGrowupTimelineAdapter.BodyViewHolder> implements Unbinder {
    /**
     * Holds the view holder until unbind; a non-null value marks a live binding.
     */
    protected T target;

    @UiThread
    public BabyGrowupTimelineAdapter$BodyViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Lookups run in this order, so a missing or mistyped view throws here and leaves the
        // fields after it unassigned.
        target.llYear = Utils.findRequiredViewAsType(source, R.id.llYear, "field 'llYear'", LinearLayout.class);
        target.tvYear = Utils.findRequiredViewAsType(source, R.id.tvYear, "field 'tvYear'", TextView.class);
        target.llShowTime = Utils.findRequiredViewAsType(source, R.id.llShowTime, "field 'llShowTime'", LinearLayout.class);
        target.tvNowOrYestoday = Utils.findRequiredViewAsType(source, R.id.tvNowOrYestoday, "field 'tvNowOrYestoday'", TextView.class);
        target.tvMon = Utils.findRequiredViewAsType(source, R.id.tvMon, "field 'tvMon'", TextView.class);
        target.tvDay = Utils.findRequiredViewAsType(source, R.id.tvDay, "field 'tvDay'", TextView.class);
        target.tvCreatorDisplayName = Utils.findRequiredViewAsType(source, R.id.tvCreatorDisplayName, "field 'tvCreatorDisplayName'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
        target.ivTransimit = Utils.findRequiredViewAsType(source, R.id.ivTransimit, "field 'ivTransimit'", ImageView.class);
        target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tvDelete, "field 'tvDelete'", TextView.class);
        target.rlContent = Utils.findRequiredViewAsType(source, R.id.rlContent, "field 'rlContent'", RelativeLayout.class);
        // The layout must use the Fresco SimpleDraweeView class or a subclass for this id, or the
        // typed lookup throws.
        target.sdvImage = Utils.findRequiredViewAsType(source, R.id.sdvImage, "field 'sdvImage'", SimpleDraweeView.class);
        // The required type is the app's own Flow149ImgLayout, so a plain layout under this id
        // fails the lookup.
        target.flow149ImgLayout = Utils.findRequiredViewAsType(source, R.id.flow149ImgLayout, "field 'flow149ImgLayout'", Flow149ImgLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Every field bound above is set to null here, so the holder keeps no view references
        // after unbind.
        target.llYear = null;
        target.tvYear = null;
        target.llShowTime = null;
        target.tvNowOrYestoday = null;
        target.tvMon = null;
        target.tvDay = null;
        target.tvCreatorDisplayName = null;
        target.tvContent = null;
        target.ivTransimit = null;
        target.tvDelete = null;
        target.rlContent = null;
        target.sdvImage = null;
        target.flow149ImgLayout = null;

        // Clearing target last makes a repeated unbind hit the check above.
        this.target = null;
    }
}
