/*
 * Runs the first step of password recovery. It loads a picture verification code tied to the
 * device's client code, then validates the typed phone number and picture code. If they pass, it
 * chains two presenter calls, checkPic and then checkPhone. The loading dialog shown before
 * checkPic stays up across both calls, and whichever callback ends the chain dismisses it.
 * CheckPicCallBack writes the token field before starting checkPhone, and CheckPhoneCallBack reads
 * it when forwarding the phone and token to ChecknoteVerifyActivity. The tvGet retry label is
 * shown whenever the image could not be loaded or the device is offline.
 */
package com.app.android.parents.loginandregister.view.activity;

import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;

import com.app.android.parents.R;
import com.app.android.parents.base.activity.BaseParentsActivity;
import com.app.android.parents.base.utils.SingletonToastUtils;
import com.app.android.parents.loginandregister.presenter.FindPassworPresenter;
import com.app.android.parents.loginandregister.view.ICheckPhoneView;
import com.app.android.parents.loginandregister.view.ICheckPicView;
import com.app.cmandroid.common.utils.NetworkUtils;
import com.app.cmandroid.common.utils.RegexUtils;
import com.app.cmandroid.common.utils.StringUtils;
import com.app.cmandroid.common.widget.LoadingDialog;
import com.app.cmandroid.commondata.responseentity.BaseResponse;
import com.app.cmandroid.commondata.utils.DeviceTools;
import com.app.cmandroid.envconfigs.constant.EnvUrlConstants;
import com.app.cmandroid.widget.BaseTitleBar;
import com.app.cmandroid.widget.model.TitleBarItem;
import com.app.data.auth.responseentity.CheckPicResponse;
import com.app.phone.appcommonlibrary.utils.RegUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.trello.rxlifecycle.android.ActivityEvent;

public class CheckPicverifyActivity extends BaseParentsActivity implements View.OnClickListener {

    //验证图片
    private static final String VERIFY_PIC_CODE_URL = EnvUrlConstants.API_ENDPOINT +
            "/sb/picture?api_version=1.5&client_code=";
    @BindView(R.id.title_bar)
    BaseTitleBar titleBar;
    @BindString(R.string.find_pwd)
    String findPwd;
    @BindDrawable(R.mipmap.icon_titlebar_back)
    Drawable iconBack;
    @BindView(R.id.ivVerifyPicture)
    SimpleDraweeView ivVerifyPicture;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_picture)
    EditText etPicture;
    @BindView(R.id.tv_next)
    TextView tvNext;
    /**
     * Retry label: visible after an image failure or an offline attempt, hidden once an image is
     * displayed. Tapping it reloads the image.
     */
    @BindView(R.id.tvGet)
    TextView tvGet;

    private FindPassworPresenter presenter;
    private LoadingDialog dialog;
    /**
     * Set only in getPic. The tv_next handler calls DeviceTools.getClientCode again instead of
     * reading this field.
     */
    private String mClientCode;
    /**
     * Filled from the picture check response before checkPhone starts, and read by
     * CheckPhoneCallBack to pass to the next screen.
     */
    private String token;

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_checkpicverify;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        presenter = new FindPassworPresenter(bindUntilEvent(ActivityEvent.DESTROY));
        titleBar.addCenterText(R.id.center_layout, new TitleBarItem(findPwd));
        dialog = new LoadingDialog(this);
        // The picture is requested as soon as the views exist, so the screen opens with a code to
        // type.
        getPic();
    }

    @Override
    protected void registerListener() {
        ivVerifyPicture.setOnClickListener(this);
        tvGet.setOnClickListener(this);
        tvNext.setOnClickListener(this);
        titleBar.setOnItemClickListener(new BaseTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(BaseTitleBar titleBar, int which) {
                switch (which) {
                    case R.id.left_layout:
                        if (CheckPicverifyActivity.this.getCurrentFocus() != null) {
                            InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                            mInputMethodManager.hideSoftInputFromWindow(CheckPicverifyActivity.this.getCurrentFocus()
                                    .getWindowToken(), 0);
                        }
                        finish();
                        finish();
                        break;
                    default:
                        break;
                }
            }
        });

        etPhone.addTextChangedListener(new MyTextChange());
        etPicture.addTextChangedListener(new MyTextChange());
    }

    /**
     * 获取图片验证码
     */
    private void getPic() {
        // When offline, no request is made: the retry label appears and the image view keeps
        // whatever it showed before.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            tvGet.setVisibility(View.VISIBLE);
            SingletonToastUtils.showToast(R.string.msg_net_exception);
            return;
        }
        mClientCode = DeviceTools.getClientCode(this);
        String imgUrl = VERIFY_PIC_CODE_URL + mClientCode;
        // The URL depends only on the client code, so it is the same on every refresh for a
        // device. Evicting its cache entry forces a new download; otherwise a refresh could show
        // the cached old picture.
        Fresco.getImagePipeline().evictFromCache(Uri.parse(imgUrl));
        // Passing the old controller lets the image library reuse it. The listener toggles tvGet,
        // hiding it when the final image is set and showing it as a retry option on failure.
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setOldController(ivVerifyPicture.getController())
                .setControllerListener(new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
                        tvGet.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailure(String id, Throwable throwable) {
                        tvGet.setVisibility(View.VISIBLE);
                    }
                })
                .setUri(imgUrl)
                .build();
        ivVerifyPicture.setController(controller);
    }

    /**
     * Same rule as the password screen's watcher: tvNext is enabled only while the trimmed phone
     * and picture code fields are both non-empty, re-checking both on every change.
     */
    class MyTextChange implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            //当两个编辑框都非空的时候，让按钮可以点击
            if (!StringUtils.isEmpty(etPhone.getText().toString().trim()) && !StringUtils.isEmpty(etPicture.getText().toString().trim())) {
                tvNext.setEnabled(true);
            }

            //当两个中的任一个为空的时候，按钮不可点击。
            if (StringUtils.isEmpty(etPhone.getText().toString().trim()) || StringUtils.isEmpty(etPicture.getText().toString().trim())) {
                tvNext.setEnabled(false);
            }

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }


    /**
     * The dialog is shown only when a request is actually sent. When offline there is only a
     * toast, so no dialog is left open.
     */
    private void checkPic(String client_code, String pic_code, CheckPicCallBack callBack) {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            SingletonToastUtils.showToast(R.string.msg_net_exception);
        } else {
            dialog.show();
            presenter.checkPic(client_code, pic_code, callBack);
        }
    }

    /**
     * Success leaves the dialog showing because checkPhone follows at once. It uses the raw phone
     * field text, not the trimmed value validated in onClick. Failure dismisses the dialog and
     * ends the chain.
     */
    class CheckPicCallBack implements ICheckPicView {

        @Override
        public void onSuccessCheckVerifyP(CheckPicResponse checkPicResponse) {
            CheckPicverifyActivity.this.token = checkPicResponse.getToken();
            presenter.checkPhone(etPhone.getText().toString(), new CheckPhoneCallBack());
        }

        @Override
        public void onFailInCheckVerifyP(Throwable e) {
            dialog.dismiss();
            SingletonToastUtils.showToast(e.getMessage());
        }
    }

    /**
     * On success the phone and token go out under "phonenum" and "token", the same keys
     * CheckNewpwdActivity reads. This screen then finishes, leaving the back stack. On failure the
     * user stays here to retry.
     */
    class CheckPhoneCallBack implements ICheckPhoneView {

        @Override
        public void onSuccess(BaseResponse response) {
            dialog.dismiss();
            Intent intent = new Intent(CheckPicverifyActivity.this, ChecknoteVerifyActivity.class);
            intent.putExtra("phonenum", etPhone.getText().toString()).putExtra("token", token);
            startActivity(intent);
            finish();
        }

        @Override
        public void onFail(Throwable e) {
            dialog.dismiss();
            SingletonToastUtils.showToast(e.getMessage());
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Tapping the picture itself is also a way to request a new code.
            case R.id.ivVerifyPicture:
                getPic();
                break;
            case R.id.tvGet:
                getPic();
                break;
            case R.id.tv_next:
                // Both values are trimmed before validation. The first check that fails shows its
                // message and returns, so no request is sent and no dialog appears.
                String phoneNum = etPhone.getText().toString().trim();
                String verifiyNum = etPicture.getText().toString().trim();
                if (!RegexUtils.checkPhone(phoneNum)) {
                    SingletonToastUtils.showToast(R.string.input_correct_phone);
                    return;
                }
                if (!RegUtils.checkPicCode(verifiyNum)) {
                    SingletonToastUtils.showToast(R.string.msg_input_right_verification);
                    return;
                }
                checkPic(DeviceTools.getClientCode(this), verifiyNum, new CheckPicCallBack());
                break;
            default:
                break;
        }
    }

}
