/*
 * Gives the screens built on BaseActivity two helpers: opening the soft keyboard for a text field,
 * and starting another activity with a slide-in-from-left, fade-out animation.
 */
package com.hx.hbb.phone.hbbcommonlibrary.base.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.telvavex.hbb.android.common.activities.BaseActivity;

/**
 * Base of the app's screens.
 */
public abstract class BaseHbbActivity extends BaseActivity {

    /**
     * Focuses the field and opens the soft keyboard for it.
     */
    public void showSoftInput(EditText editText) {
        editText.requestFocus();
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            // SHOW_IMPLICIT lets the system decline to show the keyboard, since the user did not
            // explicitly ask for it.
            manager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Opens the next screen with a slide-in transition.
     */
    public void startParallaxSwipeBackActivty(Activity activity, Intent intent) {
        activity.startActivity(intent);
        // Must directly follow startActivity, because it sets the animation for the transition
        // just requested.
        activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.fade_out);
    }
}
