/*
 * Full-screen, dialog-style activity whose one button sends the user to a fresh login task. The
 * first back press is swallowed, so back does not close it.
 */
package com.app.android.parents.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import butterknife.OnClick;

import com.app.android.parents.ParentApplication;
import com.app.android.parents.R;
import com.app.android.parents.loginandregister.view.activity.LoginActivity;

public class LogoutDialogActivity extends BaseParentsActivity {
    public static final String TAG = "LogoutDialogActivity";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);


    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_dialog_logout;
    }


    @OnClick(R.id.btn_p)
    public void onLogout(View view) {
        Intent intent = new Intent(ParentApplication.getInstance(), LoginActivity.class);
        // NEW_TASK is needed because the intent is started from the application context.
        // CLEAR_TASK drops the existing activities, this dialog included.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event is consumed. Repeated events from holding the key fall through
        // to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
