/*
 * Connects a view holder's widget fields to child views of an item layout and later disconnects
 * them. The constructor lets the parent binding fill the inherited fields first, then looks up
 * five more views by resource id. unbind runs the parent's unbind, then nulls those same five
 * fields.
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

public class HomeListAdapter$ExcitingAndWeeklyDietMomentViewHolder_ViewBinding<T extends HomeListAdapter.ExcitingAndWeeklyDietMomentViewHolder> extends BaseHomeAdapter$ClassGroupViewHolder_ViewBinding<T> {

    @UiThread
    public HomeListAdapter$ExcitingAndWeeklyDietMomentViewHolder_ViewBinding(T excitingAndWeeklyDietMomentViewHolder, View view) {
        super(excitingAndWeeklyDietMomentViewHolder,view);
        // Each lookup throws if the id is missing from the view or the view is not of the given
        // class; the quoted field name appears only in that error message.
        excitingAndWeeklyDietMomentViewHolder.tvTransmit = Utils.findRequiredViewAsType(view, R.id.tvTransmit, "field \'tvTransmit\'", TextView.class);
        excitingAndWeeklyDietMomentViewHolder.tvComment = Utils.findRequiredViewAsType(view, R.id.tvComment, "field \'tvComment\'", TextView.class);
        excitingAndWeeklyDietMomentViewHolder.tvLike = Utils.findRequiredViewAsType(view, R.id.tvLike, "field \'tvLike\'", ColorTextView.class);
        excitingAndWeeklyDietMomentViewHolder.rlContent = Utils.findRequiredViewAsType(view, R.id.rlContent, "field \'rlContent\'", RelativeLayout.class);
        excitingAndWeeklyDietMomentViewHolder.sdvImage = Utils.findRequiredViewAsType(view, R.id.sdvImage, "field \'sdvImage\'", SimpleDraweeView.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local before super.unbind(), so the nulling below goes through
        // this reference whatever the parent does with its own field.
        HomeListAdapter.ExcitingAndWeeklyDietMomentViewHolder target = (HomeListAdapter.ExcitingAndWeeklyDietMomentViewHolder) this.target;
        super.unbind();
        target.tvTransmit = null;
        target.tvComment = null;
        target.tvLike = null;
        target.rlContent = null;
        target.sdvImage = null;
    }
}
