/*
 * Looks up every view that HomeContactBookActivity uses in its inflated layout, stores each one in
 * the matching activity field, and clears those fields again on unbind. The constructor runs once
 * with the activity and a root view that must contain all the ids it asks for. After that, unbind
 * is the only step that releases the references. The target field is the shared state: the
 * constructor sets it, unbind reads it, and unbind nulls it at the end so that a second call is
 * detected.
 */
package com.cmcc.hbb.android.phone.parents.homecontactbook.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.homecontactbook.widget.HomeCardEditText;
import com.cmcc.hbb.android.phone.parents.homecontactbook.widget.ObsertionLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.hx.hbb.phone.widget.RatingBarView;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

/**
 * Fields are assigned through the type parameter T, so the same binding also works for subclasses
 * of HomeContactBookActivity.
 */
public class HomeContactBookActivity_ViewBinding<T extends HomeContactBookActivity> implements Unbinder {
    /**
     * Holds the activity whose fields were filled in. It is null once unbind has finished.
     */
    protected T target;

    /**
     * Runs on the UI thread because it reads from the view hierarchy. Each Butter Knife lookup
     * throws if its id is missing from source or if the view is not of the requested class. The
     * layout behind source must therefore contain all 24 ids below with these view types. The
     * quoted field string only names the field in that error message.
     */
    @UiThread
    public HomeContactBookActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", ColorTitleBar.class);
        target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", MaterialCalendarView.class);
        target.mCbDicator = Utils.findRequiredViewAsType(source, R.id.cbDicator, "field 'mCbDicator'", CheckBox.class);
        target.mLlNotCardLayout = Utils.findRequiredViewAsType(source, R.id.ll_notcardLayout, "field 'mLlNotCardLayout'", LinearLayout.class);
        target.mLlContentLayout = Utils.findRequiredViewAsType(source, R.id.ll_contentLayout, "field 'mLlContentLayout'", LinearLayout.class);
        target.mTotalRatingBar = Utils.findRequiredViewAsType(source, R.id.totalRatingBarView, "field 'mTotalRatingBar'", RatingBarView.class);
        target.mObsertionLayout = Utils.findRequiredViewAsType(source, R.id.obsertionLayout, "field 'mObsertionLayout'", ObsertionLayout.class);
        target.mTvStatExplain = Utils.findRequiredViewAsType(source, R.id.tv_statExplain, "field 'mTvStatExplain'", TextView.class);
        target.mRlTeacherLayout = Utils.findRequiredViewAsType(source, R.id.rl_teacherLayout, "field 'mRlTeacherLayout'", RelativeLayout.class);
        // Both SimpleDraweeView fields require Fresco's view class at these ids in the layout, not
        // a plain ImageView.
        target.mTeacherSimpleDrawView = Utils.findRequiredViewAsType(source, R.id.teacher_simpleDraweeView, "field 'mTeacherSimpleDrawView'", SimpleDraweeView.class);
        target.mTvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'mTvTeacherName'", TextView.class);
        target.mTvTeacherTime = Utils.findRequiredViewAsType(source, R.id.tv_teacherTime, "field 'mTvTeacherTime'", TextView.class);
        target.mTvTeacherReply = Utils.findRequiredViewAsType(source, R.id.tv_teacherReply, "field 'mTvTeacherReply'", TextView.class);
        target.mRlParentLayout = Utils.findRequiredViewAsType(source, R.id.rl_parentLayout, "field 'mRlParentLayout'", RelativeLayout.class);
        // This field is bound as the app's own HomeCardEditText, so the view at et_parentReply
        // must be that class or a subclass.
        target.mEtParentReply = Utils.findRequiredViewAsType(source, R.id.et_parentReply, "field 'mEtParentReply'", HomeCardEditText.class);
        target.mBtnReplay = Utils.findRequiredViewAsType(source, R.id.btn_replay, "field 'mBtnReplay'", Button.class);
        target.mTvNotCard = Utils.findRequiredViewAsType(source, R.id.tv_notcard, "field 'mTvNotCard'", TextView.class);
        target.mSvContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'mSvContent'", ScrollView.class);
        target.mIvNoMsgImg = Utils.findRequiredViewAsType(source, R.id.iv_nomsgimg, "field 'mIvNoMsgImg'", ImageView.class);
        target.mTvEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_evaluate, "field 'mTvEvaluate'", TextView.class);
        target.mParentSimpleDraweeView = Utils.findRequiredViewAsType(source, R.id.parent_simpleDraweeView, "field 'mParentSimpleDraweeView'", SimpleDraweeView.class);
        target.mTvParentName = Utils.findRequiredViewAsType(source, R.id.tv_parent_name, "field 'mTvParentName'", TextView.class);
        target.mTvParentTime = Utils.findRequiredViewAsType(source, R.id.tv_parentTime, "field 'mTvParentTime'", TextView.class);
        target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    }

    /**
     * CallSuper makes any subclass that overrides unbind call this version, so these fields are
     * still cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call to unbind arrives here with a null target and throws, because the first
        // call cleared it as its last step.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling each field drops the activity's hold on the views, so they are not kept past the
        // point where the caller unbinds.
        target.mTitleBar = null;
        target.mCalendarView = null;
        target.mCbDicator = null;
        target.mLlNotCardLayout = null;
        target.mLlContentLayout = null;
        target.mTotalRatingBar = null;
        target.mObsertionLayout = null;
        target.mTvStatExplain = null;
        target.mRlTeacherLayout = null;
        target.mTeacherSimpleDrawView = null;
        target.mTvTeacherName = null;
        target.mTvTeacherTime = null;
        target.mTvTeacherReply = null;
        target.mRlParentLayout = null;
        target.mEtParentReply = null;
        target.mBtnReplay = null;
        target.mTvNotCard = null;
        target.mSvContent = null;
        target.mIvNoMsgImg = null;
        target.mTvEvaluate = null;
        target.mParentSimpleDraweeView = null;
        target.mTvParentName = null;
        target.mTvParentTime = null;
        target.mTvCount = null;

        // This is cleared only after all fields, so the null check above catches every repeated
        // call.
        this.target = null;
    }
}
