/*
 * Connects BindTimecardActivity's six view fields to views found by id under a given root, and
 * clears them again. The constructor casts each view to its field's type and fails if one is
 * absent or of another type, so the layout must contain every listed id. unbind nulls all six
 * fields and the target, and a second call throws because the target is already null.
 */
package com.cmcc.hbb.android.phone.parents.timecard.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;

public class BindTimecardActivity_ViewBinding<T extends BindTimecardActivity> implements Unbinder {
    protected T target;
    
    @UiThread
    public BindTimecardActivity_ViewBinding(T target, View source) {
        this.target = target;
        
        target.tvRelation = Utils.findRequiredViewAsType(source, R.id.tvRelation, "field 'tvRelation'", TextView.class);
        target.etCardNum = Utils.findRequiredViewAsType(source, R.id.etCardNum, "field 'etCardNum'", EditText.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        target.tvDone = Utils.findRequiredViewAsType(source, R.id.tvDone, "field 'tvDone'", TextView.class);
        target.rlDone = Utils.findRequiredViewAsType(source, R.id.rlDone, "field 'rlDone'", RelativeLayout.class);
        target.llContainer = Utils.findRequiredViewAsType(source, R.id.llContainer, "field 'llContainer'", LinearLayout.class);
    }
    
    /**
     * Subclasses that override this method must call it.
     */
    @CallSuper
    @Override public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        
        target.tvRelation = null;
        target.etCardNum = null;
        target.ivBack = null;
        target.tvDone = null;
        target.rlDone = null;
        target.llContainer = null;
        
        this.target = null;
    }
}
