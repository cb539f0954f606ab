/*
 * Handles the first step of password recovery: it loads a picture-code image, checks the typed
 * phone number and picture code, then opens ChecknoteVerifyActivity. initViews creates the
 * presenter and the dialog and loads the first image; tapping the image or the get link loads it
 * again. Next checks both inputs on the device, then asks the presenter to check the picture code.
 * That callback stores the returned token and starts a phone check, and only when the phone check
 * succeeds is the next screen started with the phone number and token and this one finished. The
 * loading dialog covers both requests and is dismissed by whichever callback ends the chain.
 */
package com.cmcc.hbb.android.phone.parents.loginandregister.activity;

import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.cmcc.hbb.android.phone.common_data.utils.DeviceTools;
import com.cmcc.hbb.android.phone.envconfigs.constant.EnvUrlConstants;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlock;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.parents.loginandregister.presenter.FindPassworPresenter;
import com.cmcc.hbb.android.phone.parents.loginandregister.viewinterface.ICheckPhoneView;
import com.cmcc.hbb.android.phone.parents.loginandregister.viewinterface.ICheckPicView;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.hx.hbb.phone.hbbcommonlibrary.utils.RegUtils;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.telvavex.hbb.android.common.utils.NetworkUtils;
import com.telvavex.hbb.android.common.utils.RegexUtils;
import com.telvavex.hbb.android.common.utils.StringUtils;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.telvavex.hbb.data.auth.responseentity.CheckPicResponse;
import com.trello.rxlifecycle.android.ActivityEvent;

/**
 * 描 述：图片验证
 */
public class CheckPicverifyActivity extends BaseParentsActivity implements View.OnClickListener {

    /**
     * The device's client code is appended to this prefix, and a client code is sent again when
     * the typed code is checked.
     */
    private static final String VERIFY_PIC_CODE_URL = EnvUrlConstants.API_ENDPOINT + "/sb/picture?api_version=1.5&client_code=";
    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_picture)
    EditText etPicture;
    @BindView(R.id.iv_verify_picture)
    SimpleDraweeView ivVerifyPicture;
    @BindView(R.id.tv_get)
    TextView tvGet;
    @BindView(R.id.tv_next)
    TextView tvNext;
    /**
     * The client code used to build the most recent image URL.
     */
    private String mClientCode;
    /**
     * Set by CheckPicCallBack when the picture check succeeds and passed on by CheckPhoneCallBack;
     * null until then.
     */
    private String token;
    private FindPassworPresenter presenter;
    private LoadingDialog mLoadingDialog;

    @FastClickBlock
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_verify_picture:
                getPic();
                break;

            case R.id.tv_get:
                getPic();
                break;

            case R.id.tv_next:
                // Both inputs are trimmed before they are checked, and the phone is checked first,
                // so only its toast shows when both are wrong.
                String phone = etPhone.getText().toString().trim();
                String picCode = etPicture.getText().toString().trim();
                if (!RegexUtils.checkPhone(phone)) {
                    SingletonToastUtils.showToast(R.string.input_correct_phone);
                    return;
                }
                if (!RegUtils.checkPicCode(picCode)) {
                    SingletonToastUtils.showToast(R.string.msg_input_right_verification);
                    return;
                }
                //异步请求服务器验证
                checkPic(DeviceTools.getClientCode(this), picCode, new CheckPicCallBack());
                break;
        }
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_checkpicverify;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        presenter = new FindPassworPresenter(bindUntilEvent(ActivityEvent.DESTROY));
        mLoadingDialog = new LoadingDialog(this);
        // Loads the first image as soon as the presenter and the views exist.
        getPic();
    }

    @Override
    protected void registerListener() {

        ivVerifyPicture.setOnClickListener(this);
        tvGet.setOnClickListener(this);
        tvNext.setOnClickListener(this);

        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {

            @Override
            public void onItemClick(ColorTitleBar bar, int id) {
                if (id == R.id.left_layout) {
                    hideSoftInput();
                    finish();
                    finish();
                }
            }
        });
        etPhone.addTextChangedListener(new MyTextChange());
        etPicture.addTextChangedListener(new MyTextChange());
    }

    private void getPic() {

        if (!NetworkUtils.isNetworkAvailable(this)) {
            // The get link stays visible when offline so the user can try again.
            tvGet.setVisibility(View.VISIBLE);
            SingletonToastUtils.showToast(R.string.msg_net_exception);
            return;
        }

        mClientCode = DeviceTools.getClientCode(this);
        String uri = VERIFY_PIC_CODE_URL + mClientCode;
        // The URL is the same for a given client code, so the cached image is evicted first;
        // otherwise Fresco would show the old image again.
        Fresco.getImagePipeline().evictFromCache(Uri.parse(uri));

        // Passing the view's current controller lets Fresco reuse it instead of building a new
        // one.
        PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder().setOldController(ivVerifyPicture.getController());
        AbstractDraweeController draweeController = controller.setControllerListener(new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                // The get link is hidden once an image shows and shown again on failure as a way
                // to retry.
                tvGet.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                tvGet.setVisibility(View.VISIBLE);
            }
        }).setUri(uri).build();
        ivVerifyPicture.setController(draweeController);
    }


    private void checkPic(String clientCode, String piccode, CheckPicCallBack callBack) {

        if (!NetworkUtils.isNetworkAvailable(this)) {
            SingletonToastUtils.showToast(R.string.msg_net_exception);
            return;
        }
        // The dialog shown here is dismissed by CheckPicCallBack on failure, or later by
        // CheckPhoneCallBack on either outcome.
        mLoadingDialog.show();
        presenter.checkPic(clientCode, piccode, callBack);
    }

    class CheckPhoneCallBack implements ICheckPhoneView {

        @Override
        public void onSuccess(BaseResponse response) {
            mLoadingDialog.dismiss();
            Intent intent = new Intent(CheckPicverifyActivity.this, ChecknoteVerifyActivity.class);
            // These literal keys equal CheckNewpwdActivity's NEWPHONENUM and NEWTOKEN values.
            intent.putExtra("phonenum", etPhone.getText().toString())
                    .putExtra("token", token);
            startActivity(intent);
            // Finishing takes this step off the back stack, so going back from the next screen
            // does not return here.
            finish();
        }

        @Override
        public void onFail(Throwable e) {
            mLoadingDialog.dismiss();
            SingletonToastUtils.showToast(e.getMessage());
        }
    }

    class CheckPicCallBack implements ICheckPicView {

        @Override
        public void onSuccessCheckVerifyP(CheckPicResponse response) {
            // The dialog is not dismissed here because the phone check follows at once and its
            // callback closes it.
            token = response.getToken();
            presenter.checkPhone(etPhone.getText().toString(), new CheckPhoneCallBack());
        }

        @Override
        public void onFailInCheckVerifyP(Throwable e) {
            mLoadingDialog.dismiss();
            SingletonToastUtils.showToast(e.getMessage());
        }
    }

    class MyTextChange implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The same pair of checks as the other screen: Next is enabled only while both trimmed
            // fields have text.
            if (!StringUtils.isEmpty(etPhone.getText().toString().trim())
                    && !StringUtils.isEmpty(etPicture.getText().toString().trim())) {
                tvNext.setEnabled(true);
            }

            if (StringUtils.isEmpty(etPhone.getText().toString().trim())
                    || StringUtils.isEmpty(etPicture.getText().toString().trim())) {
                tvNext.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
