/*
 * Binds the family activity holder's widgets to its item layout and unbinds them, building on the
 * base view holder binding. The constructor calls the parent first, then resolves five views by
 * id, each required to exist with the given class. unbind casts the target, calls the parent's
 * unbind, then clears the five fields.
 */
package com.cmcc.hbb.android.phone.parents.main.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;

public class HomeListAdapter$FamilyActivityViewHolder_ViewBinding<T extends HomeListAdapter.FamilyActivityViewHolder> extends BaseHomeAdapter$BaseViewHolder_ViewBinding<T> {

    @UiThread
    public HomeListAdapter$FamilyActivityViewHolder_ViewBinding(T familyActivityViewHolder, View view) {
        super(familyActivityViewHolder,view);
        familyActivityViewHolder.tvSecondContent = Utils.findRequiredViewAsType(view, R.id.tvSecondContent, "field \'tvSecondContent\'", TextView.class);
        familyActivityViewHolder.tvContent = Utils.findRequiredViewAsType(view, R.id.tvContent, "field \'tvContent\'", TextView.class);
        // The concatenated name string produces the same message text as the single-literal form
        // used on the lines above.
        familyActivityViewHolder.rlOptContainer = Utils.findRequiredViewAsType(view, R.id.rlOptContainer, "field \'" + "rlOptContainer" + "\'", RelativeLayout.class);
        familyActivityViewHolder.ivMoreOpt = Utils.findRequiredViewAsType(view, R.id.ivMoreOpt, "field \'" + "ivMoreOpt" + "\'", ImageView.class);
        familyActivityViewHolder.llCourseContainer = Utils.findRequiredViewAsType(view, R.id.llCourseContainer, "field \'" + "llCourseContainer" + "\'", LinearLayout.class);
    }


    @Override
    public void unbind() {
        HomeListAdapter.FamilyActivityViewHolder target = (HomeListAdapter.FamilyActivityViewHolder) this.target;
        super.unbind();
        // Nulling these fields drops the holder's references to the views, so after unbinding the
        // holder no longer keeps that layout reachable.
        target.tvSecondContent = null;
        target.tvContent = null;
        target.rlOptContainer = null;
        target.ivMoreOpt = null;
        target.llCourseContainer = null;
    }
}
