/*
 * Fullscreen dialog-style activity that blocks the back key and, when button btn_p is clicked
 * (wired by its ButterKnife binding), starts LoginActivity in a new task that replaces the
 * existing one.
 */
package com.cmcc.hbb.android.phone.parents.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import butterknife.OnClick;

import com.cmcc.hbb.android.phone.parents.ParentApplication;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.loginandregister.activity.LoginActivity;

public class LogoutDialogActivity extends BaseParentsActivity {
    public static final String TAG = "LogoutDialogActivity";

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_dialog_logout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after the base onCreate, which also registers the network receiver.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @OnClick(R.id.btn_p)
    public void onLogout(View view) {
        Intent intent = new Intent(ParentApplication.getInstance(), LoginActivity.class);
        // NEW_TASK with CLEAR_TASK removes every activity of the task, leaving the login screen
        // alone; NEW_TASK also suits the application context used above.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the first back press so the dialog cannot be dismissed; repeated key events go
        // to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
