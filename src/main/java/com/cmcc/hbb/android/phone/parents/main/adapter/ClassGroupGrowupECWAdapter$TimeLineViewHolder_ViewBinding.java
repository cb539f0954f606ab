/*
 * Binds the five timeline-item views of ClassGroupGrowupECWAdapter.TimeLineViewHolder on top of
 * the views its base binding handles, and releases them again in unbind. The constructor looks up
 * each view in the item layout by id and assigns it to the holder field.
 */
package com.cmcc.hbb.android.phone.parents.main.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hx.hbb.phone.widget.ColorTextView;

public class ClassGroupGrowupECWAdapter$TimeLineViewHolder_ViewBinding<T extends ClassGroupGrowupECWAdapter.TimeLineViewHolder> extends BaseClassGroupAdapter$BaseViewHolder_ViewBinding<T> {
    @UiThread
    public ClassGroupGrowupECWAdapter$TimeLineViewHolder_ViewBinding(T target, View source) {
        // The base binding runs first, so the inherited holder fields are filled before these
        // five.
        super(target, source);
        // Each lookup is required, so a missing id or a view of the wrong type fails here when the
        // holder is built.
        target.tvTransmit = Utils.findRequiredViewAsType(source, R.id.tvTransmit, "field 'tvTransmit'", TextView.class);
        target.tvComment = Utils.findRequiredViewAsType(source, R.id.tvComment, "field 'tvComment'", TextView.class);
        target.tvLike = Utils.findRequiredViewAsType(source, R.id.tvLike, "field 'tvLike'", ColorTextView.class);
        target.rlContent = Utils.findRequiredViewAsType(source, R.id.rlContent, "field 'rlContent'", RelativeLayout.class);
        target.sdvImage = Utils.findRequiredViewAsType(source, R.id.sdvImage, "field 'sdvImage'", SimpleDraweeView.class);
    }

    @Override
    public void unbind() {
        ClassGroupGrowupECWAdapter.TimeLineViewHolder target = (ClassGroupGrowupECWAdapter.TimeLineViewHolder) this.target;
        // The base fields are released first, then these five are nulled so the holder no longer
        // references the item views.
        super.unbind();
        target.tvTransmit = null;
        target.tvComment = null;
        target.tvLike = null;
        target.rlContent = null;
        target.sdvImage = null;
    }
}
