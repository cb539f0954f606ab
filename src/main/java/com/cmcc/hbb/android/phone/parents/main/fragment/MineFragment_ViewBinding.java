/*
 * Connects a MineFragment instance to the views of its inflated layout and to four string
 * resources, and later releases those view references. The constructor looks up each view under
 * the source view by id, casts it to the declared type and writes it straight into the fragment's
 * field. It then reads the strings from the source view's resources. unbind must be called at most
 * once after construction: it nulls every view field the constructor set and drops the target, and
 * a second call throws. The string fields are left in place by unbind.
 */
package com.cmcc.hbb.android.phone.parents.main.fragment;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.main.view.NavigationItemLayout;
import com.facebook.drawee.view.SimpleDraweeView;

public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
    /**
     * The bound fragment; it stays non-null from construction until unbind, and null afterward is
     * what marks the binding as cleared.
     */
    protected T target;

    @UiThread
    public MineFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup is required: if no view with the id exists under source, or the view is not
        // of the given class, Butter Knife throws, and the quoted field description names the
        // field in the message. Fields are written in order, so a failure part way leaves the
        // earlier fields set.
        target.sdvUserAvatar = Utils.findRequiredViewAsType(source, R.id.sdvUser_avatar, "field 'sdvUserAvatar'", SimpleDraweeView.class);
        target.tvParent_display_name = Utils.findRequiredViewAsType(source, R.id.tvParent_display_name, "field 'tvParent_display_name'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
        target.ivEdit = Utils.findRequiredViewAsType(source, R.id.ivEdit, "field 'ivEdit'", ImageView.class);
        target.tvIntegralTotal = Utils.findRequiredViewAsType(source, R.id.tvIntegralTotal, "field 'tvIntegralTotal'", TextView.class);
        target.tvIntegralTop = Utils.findRequiredViewAsType(source, R.id.tvIntegralTop, "field 'tvIntegralTop'", TextView.class);
        target.tvUnFinishTaskCount = Utils.findRequiredViewAsType(source, R.id.tvUnFinishTaskCount, "field 'tvUnFinishTaskCount'", TextView.class);
        target.tvIntegralTotalTag = Utils.findRequiredViewAsType(source, R.id.tvIntegralTotalTag, "field 'tvIntegralTotalTag'", TextView.class);
        target.tvIntegralTopTag = Utils.findRequiredViewAsType(source, R.id.tvIntegralTopTag, "field 'tvIntegralTopTag'", TextView.class);
        target.tvUnFinishTaskCountTag = Utils.findRequiredViewAsType(source, R.id.tvUnFinishTaskCountTag, "field 'tvUnFinishTaskCountTag'", TextView.class);
        target.navMyBaby = Utils.findRequiredViewAsType(source, R.id.navMyBaby, "field 'navMyBaby'", NavigationItemLayout.class);
        target.navIntegralTask = Utils.findRequiredViewAsType(source, R.id.navIntegralTask, "field 'navIntegralTask'", NavigationItemLayout.class);
        target.navMemberBusiness = Utils.findRequiredViewAsType(source, R.id.navMemberBusiness, "field 'navMemberBusiness'", NavigationItemLayout.class);
        target.navIntegralMall = Utils.findRequiredViewAsType(source, R.id.navIntegralMall, "field 'navIntegralMall'", NavigationItemLayout.class);
        target.navBusinessOpen = Utils.findRequiredViewAsType(source, R.id.navBusinessOpen, "field 'navBusinessOpen'", NavigationItemLayout.class);
        target.navPayment_manage = Utils.findRequiredViewAsType(source, R.id.navPayment_manage, "field 'navPayment_manage'", NavigationItemLayout.class);
        target.navMyCollection = Utils.findRequiredViewAsType(source, R.id.navMyCollection, "field 'navMyCollection'", NavigationItemLayout.class);
        target.navSystemSetting = Utils.findRequiredViewAsType(source, R.id.navSystemSetting, "field 'navSystemSetting'", NavigationItemLayout.class);
        target.navopenvip = Utils.findRequiredViewAsType(source, R.id.navopenvip, "field 'navopenvip'", NavigationItemLayout.class);
        target.navMyFind = Utils.findRequiredViewAsType(source, R.id.navMyFind, "field 'navMyFind'", NavigationItemLayout.class);

        // Strings are resolved once, against the configuration current at bind time; a missing
        // resource makes getString throw Resources.NotFoundException.
        Resources res = source.getResources();
        target.baby_is_show_vip = res.getString(R.string.baby_is_show_vip);
        target.baby_is_user_vip = res.getString(R.string.baby_is_user_vip);
        target.action_common_open_vip = res.getString(R.string.action_common_open_vip);
        target.empty_common_not_user_vip = res.getString(R.string.empty_common_not_user_vip);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, since target was set to null at the end of the first
        // one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.sdvUserAvatar = null;
        target.tvParent_display_name = null;
        target.tvPhone = null;
        target.ivEdit = null;
        target.tvIntegralTotal = null;
        target.tvIntegralTop = null;
        target.tvUnFinishTaskCount = null;
        target.tvIntegralTotalTag = null;
        target.tvIntegralTopTag = null;
        target.tvUnFinishTaskCountTag = null;
        target.navMyBaby = null;
        target.navIntegralTask = null;
        target.navMemberBusiness = null;
        target.navIntegralMall = null;
        target.navBusinessOpen = null;
        target.navPayment_manage = null;
        target.navMyCollection = null;
        target.navSystemSetting = null;
        target.navopenvip = null;
        target.navMyFind = null;

        // Clearing the reference last lets the null check above detect repeat calls, and the
        // binding no longer holds the fragment.
        this.target = null;
    }
}
