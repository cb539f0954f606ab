/*
 * Binds the registration screen's views to fields of a RegisterActivity and later releases them.
 * The constructor looks up each view by resource id under the given source view, checks its type,
 * and stores it in the matching target field. unbind sets the same twelve fields to null and then
 * drops the target, so a binding can be unbound only once.
 */
package com.cmcc.hbb.android.phone.parents.loginandregister.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hx.hbb.phone.widget.ColorTitleBar;

/**
 * The type parameter lets a subclass of RegisterActivity be bound while still writing into the
 * fields declared on RegisterActivity.
 */
public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
    protected T target;

    @UiThread
    public RegisterActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is not found under source or the view is not of
        // the given class. The quoted field name is used in that error message.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ColorTitleBar.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etPicture = Utils.findRequiredViewAsType(source, R.id.et_picture, "field 'etPicture'", EditText.class);
        target.ivVerifyPicture = Utils.findRequiredViewAsType(source, R.id.iv_verify_picture, "field 'ivVerifyPicture'", SimpleDraweeView.class);
        target.tvGet = Utils.findRequiredViewAsType(source, R.id.tv_get, "field 'tvGet'", TextView.class);
        target.tvVerify = Utils.findRequiredViewAsType(source, R.id.tv_verify, "field 'tvVerify'", TextView.class);
        target.etNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'etNote'", EditText.class);
        target.cbAgreeProtocol = Utils.findRequiredViewAsType(source, R.id.cb_agreeProtocol, "field 'cbAgreeProtocol'", CheckBox.class);
        target.tvAgreeProtocol = Utils.findRequiredViewAsType(source, R.id.tv_agreeProtocol, "field 'tvAgreeProtocol'", TextView.class);
        target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
        target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
        // The lookup checks against TextView, so an EditText found under this id also passes,
        // since EditText extends TextView.
        target.etYaoqing = Utils.findRequiredViewAsType(source, R.id.et_yaoqing, "field 'etYaoqing'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call to unbind ends here, because the target reference is cleared at the end of
        // the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleBar = null;
        target.etPhone = null;
        target.etPicture = null;
        target.ivVerifyPicture = null;
        target.tvGet = null;
        target.tvVerify = null;
        target.etNote = null;
        target.cbAgreeProtocol = null;
        target.tvAgreeProtocol = null;
        target.tvOk = null;
        target.tvLogin = null;
        target.etYaoqing = null;

        // Clearing the target last releases the activity and marks this binding as used.
        this.target = null;
    }
}
