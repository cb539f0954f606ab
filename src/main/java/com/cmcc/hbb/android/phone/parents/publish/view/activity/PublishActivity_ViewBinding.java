/*
 * Binds five required views from the publish screen's layout into PublishActivity fields when
 * constructed, and clears them again on unbind. It is built with the target activity and the root
 * view of its inflated layout, and unbind may be called only once for each instance.
 */
package com.cmcc.hbb.android.phone.parents.publish.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.telvavex.hbb.android.common.widget.NoScrollGridView;
import com.telvavex.hbb.android.common.widget.switchbutton.SwitchButton;

public class PublishActivity_ViewBinding<T extends PublishActivity> implements Unbinder {
    protected T target;

    @UiThread
    public PublishActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type; the quoted string
        // names the field in that error message.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ColorTitleBar.class);
        target.llSyncToClass = Utils.findRequiredViewAsType(source, R.id.llSyncToClass, "field 'llSyncToClass'", LinearLayout.class);
        target.imageGrid = Utils.findRequiredViewAsType(source, R.id.image_grid, "field 'imageGrid'", NoScrollGridView.class);
        // The et_publish view is stored as a plain EditText on this screen.
        target.editText = Utils.findRequiredViewAsType(source, R.id.et_publish, "field 'editText'", EditText.class);
        target.sbSync_to_class = Utils.findRequiredViewAsType(source, R.id.sbSync_to_class, "field 'sbSync_to_class'", SwitchButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleBar = null;
        target.llSyncToClass = null;
        target.imageGrid = null;
        target.editText = null;
        target.sbSync_to_class = null;

        // Dropping the reference lets the activity be garbage-collected while this binding object
        // still exists.
        this.target = null;
    }
}
