/*
 * Lets the user write a feedback message with a switch option and submit it. The title bar's left
 * item and the back key leave the screen, asking for confirmation once text has been typed. The
 * right item submits through the push presenter and shows a loading dialog. The presenter answers
 * through onPushSuccess or onPushFail, both of which dismiss that dialog; success also sets
 * RESULT_OK and finishes so the list screen reloads. A text watcher keeps a character counter in
 * step with the input.
 */
package com.cmcc.hbb.android.phone.parents.mailfeedback.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.parents.mailfeedback.IFeedbackPushView;
import com.cmcc.hbb.android.phone.parents.mailfeedback.presenter.MailFeedbackPushPresenter;
import com.telvavex.hbb.android.common.utils.ScreenUtils;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.telvavex.hbb.android.common.widget.PasteEditText;
import com.telvavex.hbb.android.common.widget.switchbutton.SwitchButton;
import com.hx.hbb.phone.widget.BaseTitleBar;
import com.hx.hbb.phone.widget.MaterialDialog;
import com.hx.hbb.phone.widget.model.TitleBarItem;
import com.trello.rxlifecycle.android.ActivityEvent;

public class MailFeedbackEditActivity extends BaseParentsActivity implements IFeedbackPushView{

    @BindView(R.id.tool_bar)
    BaseTitleBar titleBar;
    @BindView(R.id.feedback_input)
    PasteEditText input;
    @BindView(R.id.max_hint_text)
    TextView hintText;
    @BindView(R.id.switch_button)
    SwitchButton switchButton;
    private MailFeedbackPushPresenter presenter;
    private LoadingDialog dialog;
    /**
     * Request code the list screen passes to startActivityForResult and checks again in its
     * onActivityResult.
     */
    public static final int REQUEST_FEEDBACK = 89;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_mailfeedback_edit;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Bound to the DESTROY event, so pending submit work is dropped together with the
        // activity.
        presenter = new MailFeedbackPushPresenter(this, bindUntilEvent(ActivityEvent.DESTROY));
        titleBar.addLeftItem(R.id.left_layout, new TitleBarItem(getResources().getDrawable(R.mipmap.icon_titlebar_back)));
        titleBar.addCenterText(R.id.center_layout, new TitleBarItem(getString(R.string.mail_feedback)));
        titleBar.addRightItem(R.id.right_layout, new TitleBarItem(getString(R.string.comment_text)));
        titleBar.showDivider();
        // Opens the soft keyboard on the input as soon as the screen is set up.
        ScreenUtils.showSoftInput(this, input);
        // One loading dialog reused for every submit; both push callbacks dismiss it.
        dialog = new LoadingDialog(this);
    }

    @Override
    protected void registerListener() {
        titleBar.setOnItemClickListener(new BaseTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(BaseTitleBar titleBar, int layoutId) {
                // Emptiness is checked once per click and used by both branches: leaving with no
                // text skips the confirmation, and submitting with no text shows a toast instead
                // of calling the presenter.
                boolean isEmpty = TextUtils.isEmpty(input.getText());
                if (layoutId == R.id.left_layout){
                    if (isEmpty){
                        MailFeedbackEditActivity.this.finish();
                    }else {
                        showQuitConfirmDialog();
                    }
                } else if (layoutId == R.id.right_layout){
                    if (isEmpty){
                        SingletonToastUtils.showToast(R.string.feedback_empty_hint);
                    }else {
                        // Sends the switch state with the text, and the dialog stays up until one
                        // of the push callbacks dismisses it.
                        presenter.PushMailFeedback(switchButton.isChecked(), input.getText().toString());
                        dialog.show();
                    }
                }
            }
        });

        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the input's current length, so 42 characters displays "42/300"; nothing in
                // this class enforces the 300.
                hintText.setText(input.getText().length()+"/300");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void showQuitConfirmDialog() {
        // This local dialog shadows the loading-dialog field, so both button listeners dismiss the
        // confirmation dialog, not the loading one.
        final MaterialDialog dialog = new MaterialDialog(this);
        dialog.setMessage(getString(R.string.msg_unsave_quit))
                .setPositiveButton(getString(R.string.btn_ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Confirming dismisses and finishes, discarding the typed text; cancelling
                        // only dismisses and leaves the user in the editor.
                        dialog.dismiss();
                        MailFeedbackEditActivity.this.finish();
                    }
                })
                .setNegativeButton(getString(R.string.btn_cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                })
                .show();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back with text shows the confirm dialog and consumes the key event; other keys are
        // passed on to super below.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN){
            // With empty input the activity finishes here, and the event still goes on to
            // super.onKeyDown.
            if (TextUtils.isEmpty(input.getText())){
                finish();
            }else {
                showQuitConfirmDialog();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPushSuccess() {
        dialog.dismiss();
        SingletonToastUtils.showToast(R.string.publish_homework_success);
        // The result is set before finish so the list screen's onActivityResult sees RESULT_OK and
        // reloads.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onPushFail() {
       // On failure the activity stays open with the text intact, so the user can submit again.
       dialog.dismiss();
       SingletonToastUtils.showToast(R.string.publish_homework_fail);
    }
}
