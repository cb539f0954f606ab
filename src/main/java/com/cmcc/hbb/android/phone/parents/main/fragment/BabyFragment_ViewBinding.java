/*
 * Binds a BabyFragment's widget fields to views found by id in an inflated layout, and fills two
 * of its string fields from resources. The constructor does every lookup at once, and unbind later
 * nulls the widget fields. The binder keeps the fragment in its target field between the two
 * calls, and that field also records whether unbinding has already happened. A second unbind call
 * therefore throws instead of quietly doing nothing.
 */
package com.cmcc.hbb.android.phone.parents.main.fragment;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.main.RefreshStickyNavLayout;

/**
 * The type parameter lets this binder fill fields on BabyFragment or on any subclass of it, with
 * target typed as that subclass.
 */
public class BabyFragment_ViewBinding<T extends BabyFragment> implements Unbinder {
    /**
     * Set in the constructor and set to null by unbind, so null means the bindings were already
     * cleared.
     */
    protected T target;

    @UiThread
    public BabyFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup fails with an exception if the id is not in the source hierarchy or the view
        // is not of the given class; the quoted text names the field in that error. Any single
        // missing id therefore stops the whole binding partway, leaving earlier fields set and
        // later ones unset.
        target.recyclerViewBaby = Utils.findRequiredViewAsType(source, R.id.recyclerViewBaby, "field 'recyclerViewBaby'", RecyclerView.class);
        target.tvStudentAge = Utils.findRequiredViewAsType(source, R.id.tvStudentAge, "field 'tvStudentAge'", TextView.class);
        target.tvUserDisplayName = Utils.findRequiredViewAsType(source, R.id.tvUser_display_name, "field 'tvUserDisplayName'", TextView.class);
        target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tvSchool_name, "field 'tvSchoolName'", TextView.class);
        target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tvClass_name, "field 'tvClassName'", TextView.class);
        target.tvInviteFamilyMember = Utils.findRequiredViewAsType(source, R.id.tvInviteFamilyMember, "field 'tvInviteFamilyMember'", TextView.class);
        target.llHealthReprots = Utils.findRequiredViewAsType(source, R.id.llHealthReprots, "field 'llHealthReprots'", LinearLayout.class);
        target.llAllergyRecords = Utils.findRequiredViewAsType(source, R.id.llAllergyRecords, "field 'llAllergyRecords'", LinearLayout.class);
        target.llFamilyMemberCount = Utils.findRequiredViewAsType(source, R.id.llFamilyMemberCount, "field 'llFamilyMemberCount'", LinearLayout.class);
        target.tvFamilyMemberCount = Utils.findRequiredViewAsType(source, R.id.tvFamilyMemberCount, "field 'tvFamilyMemberCount'", TextView.class);
        target.llBabyInfo = Utils.findRequiredViewAsType(source, R.id.llBabyInfo, "field 'llBabyInfo'", LinearLayout.class);
        target.llMyFamily = Utils.findRequiredViewAsType(source, R.id.llMyFamily, "field 'llMyFamily'", LinearLayout.class);
        target.tvParentName = Utils.findRequiredViewAsType(source, R.id.tvParentName, "field 'tvParentName'", TextView.class);
        target.tvBabyCount = Utils.findRequiredViewAsType(source, R.id.tvBabyCount, "field 'tvBabyCount'", TextView.class);
        target.tvTaskSign = Utils.findRequiredViewAsType(source, R.id.tvTaskSign, "field 'tvTaskSign'", TextView.class);
        target.llCenter = Utils.findRequiredViewAsType(source, R.id.llCenter, "field 'llCenter'", LinearLayout.class);
        target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", RelativeLayout.class);
        target.bottomView = Utils.findRequiredViewAsType(source, R.id.bottomView, "field 'bottomView'", FrameLayout.class);
        target.stickyNavLayout = Utils.findRequiredViewAsType(source, R.id.stickyNavLayout, "field 'stickyNavLayout'", RefreshStickyNavLayout.class);
        target.ivPublish = Utils.findRequiredViewAsType(source, R.id.ivPublish, "field 'ivPublish'", ImageView.class);
        target.rlPublish = Utils.findRequiredViewAsType(source, R.id.rlPublish, "field 'rlPublish'", RelativeLayout.class);
        target.pbPublishProgress = Utils.findRequiredViewAsType(source, R.id.pbPublishProgress, "field 'pbPublishProgress'", ProgressBar.class);
        target.tvPublishTip = Utils.findRequiredViewAsType(source, R.id.tvPublishTip, "field 'tvPublishTip'", TextView.class);

        // The strings come from the source view's Resources, so they follow that view's current
        // configuration, such as its locale.
        Resources res = source.getResources();
        // These two string fields are not views, and unbind leaves them as they are.
        target.baby_is_show_vip = res.getString(R.string.baby_is_show_vip);
        target.baby_is_user_vip = res.getString(R.string.baby_is_user_vip);
    }

    @CallSuper
    @Override
    public void unbind() {
        // Reading the field once into a local keeps the null check and the clearing below on the
        // same reference.
        T target = this.target;
        // Guards against unbinding twice: after the first call target is null, so a repeat call
        // ends here with an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling every widget field drops the fragment's hold on the view hierarchy, so the
        // fragment can outlive its views without keeping them in memory; code using these fields
        // after unbind will see null.
        target.recyclerViewBaby = null;
        target.tvStudentAge = null;
        target.tvUserDisplayName = null;
        target.tvSchoolName = null;
        target.tvClassName = null;
        target.tvInviteFamilyMember = null;
        target.llHealthReprots = null;
        target.llAllergyRecords = null;
        target.llFamilyMemberCount = null;
        target.tvFamilyMemberCount = null;
        target.llBabyInfo = null;
        target.llMyFamily = null;
        target.tvParentName = null;
        target.tvBabyCount = null;
        target.tvTaskSign = null;
        target.llCenter = null;
        target.topView = null;
        target.bottomView = null;
        target.stickyNavLayout = null;
        target.ivPublish = null;
        target.rlPublish = null;
        target.pbPublishProgress = null;
        target.tvPublishTip = null;

        // Clearing the binder's own reference both releases the fragment and arms the check above
        // against a second call.
        this.target = null;
    }
}
