/*
 * Lets the user edit their display name and sends the change to the server. A caller starts it
 * with showActivityForResult, passing the current name under PARAM_CHANGE_NAME; initParams reads
 * it back and initViews puts a shortened copy in the text field. Tapping save runs checkName,
 * which stores the typed text in mNewName, and only then confirmData, which sends that value
 * through ChangePersonInfoPresenter. The ChangePersonInfoView callback either returns the new name
 * to the caller and closes, or shows the error and lets the user try again.
 */
package com.cmcc.hbb.android.phone.parents.settings.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.base.utils.DataExceptionUtils;
import com.cmcc.hbb.android.phone.parents.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.parents.me.viewinterface.IChangePersonInfoView;
import com.cmcc.hbb.android.phone.parents.settings.presenter.ChangePersonInfoPresenter;
import com.hx.hbb.phone.widget.BaseTitleBar;
import com.hx.hbb.phone.widget.model.TitleBarItem;
import com.telvavex.hbb.android.common.utils.RegexUtils;
import com.telvavex.hbb.android.common.utils.StringUtils;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.telvavex.hbb.data.setting.event.PhotoNameUpdateEvent;
import com.trello.rxlifecycle.android.ActivityEvent;

import org.greenrobot.eventbus.EventBus;

public class ChangeNameActivity extends BaseParentsActivity {
    /**
     * Intent extra key used both for the old name passed in and for the new name returned on
     * success.
     */
    public static final String PARAM_CHANGE_NAME = "select_name";

    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.titleBar)
    BaseTitleBar titleBar;
    @BindView(R.id.ivClear)
    ImageView ivClear;


    private static final int NAME_MAX_LENGTH = 10;
    private String mOldName;
    private String mNewName;
    private LoadingDialog mLoadingDialog;

    private View mTitleBarRightView;

    public static void showActivityForResult(Activity activity, int requestCode, String oldName) {
        Intent intent = new Intent(activity, ChangeNameActivity.class);
        intent.putExtra(PARAM_CHANGE_NAME, oldName);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initParams() {
        mOldName = getIntent().getStringExtra(PARAM_CHANGE_NAME);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        titleBar.addCenterText(R.id.center_layout, new TitleBarItem(getString(R.string.title_me_name_change)));
        titleBar.addRightItem(R.id.right_layout, new TitleBarItem(getString(R.string.save), R.color.sel_titlebar_right_text_color));
        mTitleBarRightView = titleBar.findViewById(R.id.right_layout);
        // The old name goes through substring2Length with NAME_MAX_LENGTH (10) before display, and
        // the cursor is placed at the end of the shown text.
        String oldName = StringUtils.substring2Length(mOldName, NAME_MAX_LENGTH);
        etName.setText(oldName);
        etName.setSelection(oldName.length());

        mLoadingDialog = new LoadingDialog(this);
    }

    @Override
    protected void registerListener() {
        titleBar.setOnItemClickListener(new BaseTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(BaseTitleBar titleBar, int itemId) {
                switch (itemId) {
                    case R.id.left_layout: {
                        finish();
                        break;
                    }
                    case R.id.right_layout: {
                        // checkName must run first: it validates the input and fills mNewName,
                        // which confirmData sends.
                        if (checkName()) {
                            confirmData();
                        }
                        break;
                    }
                }
            }
        });

        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etName.setText("");
            }
        });
    }

    private boolean checkName() {
        // Checks run in order: empty text, then the RegexUtils user-name rule, then equality with
        // the old name.
        mNewName = etName.getText().toString();
        if (TextUtils.isEmpty(mNewName)) {
            SingletonToastUtils.showToast(R.string.msg_me_name_tip);
            return false;
        } else if (!RegexUtils.checkUserName(mNewName)) {
            SingletonToastUtils.showToast(R.string.msg_me_name_ok_tip);
            return false;
        } else if (mNewName.equals(mOldName)) {
            finish();
            return false;
        }
        return true;
    }

    private void confirmData() {
        // Save stays disabled until a callback re-enables it, so repeated taps cannot send
        // duplicate requests while one is pending.
        mTitleBarRightView.setEnabled(false);
        mLoadingDialog.show();
        // The presenter's work is tied to this activity's lifecycle and ends when the activity is
        // destroyed.
        ChangePersonInfoPresenter changePersonInfoPresenter = new ChangePersonInfoPresenter(bindUntilEvent(ActivityEvent.DESTROY));
        changePersonInfoPresenter.changName(mNewName, new ChangePersonInfoView());
    }

    private class ChangePersonInfoView implements IChangePersonInfoView {

        @Override
        public void onSuccess(int code) {
            mLoadingDialog.dismiss();
            mTitleBarRightView.setEnabled(true);
            // Posts PhotoNameUpdateEvent on the default EventBus so other subscribers can refresh,
            // then returns the new name under PARAM_CHANGE_NAME with RESULT_OK.
            EventBus.getDefault().post(new PhotoNameUpdateEvent());
            Intent intent = new Intent();
            intent.putExtra(PARAM_CHANGE_NAME, mNewName);
            setResult(RESULT_OK, intent);
            finish();
        }

        @Override
        public void onFail(Throwable error) {
            // The field keeps the typed name and save is re-enabled, so the user can retry.
            DataExceptionUtils.showException(error);
            mLoadingDialog.dismiss();
            mTitleBarRightView.setEnabled(true);
        }
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_change_name;
    }
}
