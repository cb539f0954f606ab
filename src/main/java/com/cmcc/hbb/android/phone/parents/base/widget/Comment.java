/*
 * A comment-entry screen. On creation it binds its views, makes the root background fully
 * transparent, focuses the text field and raises the keyboard after a short delay. Tapping the
 * upper area closes the screen, and tapping send only shows a fixed toast.
 */
package com.cmcc.hbb.android.phone.parents.base.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.utils.SingletonToastUtils;

import java.util.Timer;
import java.util.TimerTask;

public class Comment extends Activity {

    @BindView(R.id.comment)
    RelativeLayout comment;
    @BindView(R.id.comment_up)
    FrameLayout comment_up;
    @BindView(R.id.comment_edit_id)
    EditText editText;
    @BindView(R.id.comment_post_id)
    Button send;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.comment);
        // Binding must come after setContentView so the annotated ids can be found in the inflated
        // layout.
        ButterKnife.bind(this);
        comment.getBackground().setAlpha(0);
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();

        // The keyboard request waits 100 ms on the Timer's own background thread, so requestFocus
        // above has already run by then.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(editText, 0);
            }
        }, 100);
        comment_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String msg = editText.getText().toString().trim();
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The typed text is not read here, so every tap shows the same message.
                SingletonToastUtils.showToast("点击发送了");
            }
        });
    }
}
