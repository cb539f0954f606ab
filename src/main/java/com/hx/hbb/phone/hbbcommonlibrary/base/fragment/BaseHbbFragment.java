/*
 * Gives fragments built on BaseFragment two helpers: hiding the keyboard for the host activity's
 * focused view, and opening an activity by its class name.
 */
package com.hx.hbb.phone.hbbcommonlibrary.base.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.telvavex.hbb.android.common.fragments.BaseFragment;

/**
 * Base of the app's fragments.
 */
public abstract class BaseHbbFragment extends BaseFragment {

    /**
     * Hides the soft keyboard of the hosting activity.
     */
    public void hideSoftInput() {
        // A detached fragment has no activity to ask, so it returns quietly.
        if (getActivity() == null) {
            return;
        }
        View focus = getActivity().getCurrentFocus();
        // With no focused view there is no window token to hide the keyboard for, so nothing
        // happens.
        if (focus != null) {
            InputMethodManager manager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * Opens the screen with that class name.
     */
    public void openActivity(String activityName) {
        // setClassName takes the package from the activity, so the name must be a fully qualified
        // activity class within that package.
        startActivity(new Intent().setClassName(getActivity(), activityName));
    }
}
