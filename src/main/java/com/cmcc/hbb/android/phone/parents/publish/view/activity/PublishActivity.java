/*
 * Lets a user pick photos from the album or the camera, add up to 600 characters of text, and hand
 * both to PublishService for upload. Each picked image is added to the grid adapter and compressed
 * in the background. mImgs maps original-plus-compressed keys to compressed paths, and
 * mCompressSuccessCount counts batches still running. Tapping the title bar's right item sets
 * mIsClickPublishBtnAndCheckPass and calls publishImageText, which validates, then
 * checkNetworkAndPublish, which may ask once for mobile-data consent, then startPublish. Every
 * finished compress batch calls publishImageText again, so a publish tapped during compression
 * completes by itself once the counter reaches zero.
 */
package com.cmcc.hbb.android.phone.parents.publish.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.commonalbum.album.BaseCameraActivity;
import com.cmcc.hbb.android.phone.commonalbum.album.ImagePreviewActivity;
import com.cmcc.hbb.android.phone.commonalbum.album.PublishActionUtils;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.publish.adapter.PublishShowImageAdapter;
import com.cmcc.hbb.android.phone.parents.publish.service.PublishService;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.hx.hbb.phone.widget.MaterialDialog;
import com.hx.hbb.phone.widget.model.TitleBarItem;
import com.telvavex.hbb.android.common.utils.CompressImageUtils;
import com.telvavex.hbb.android.common.utils.NetworkUtils;
import com.telvavex.hbb.android.common.utils.SingletonToastUtils;
import com.telvavex.hbb.android.common.utils.StringUtils;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.telvavex.hbb.android.common.widget.NoScrollGridView;
import com.telvavex.hbb.android.common.widget.switchbutton.SwitchButton;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 发布图片文字
 *
 */
public class PublishActivity extends BaseCameraActivity {

    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;
    @BindView(R.id.llSyncToClass)
    LinearLayout llSyncToClass;
    @BindView(R.id.sbSync_to_class)
    SwitchButton sbSync_to_class;
    @BindView(R.id.image_grid)
    NoScrollGridView imageGrid;

    PublishShowImageAdapter mAdapter;
    @BindView(R.id.et_publish)
    EditText editText;

    /**
     * Holds MODE_CAMERA or MODE_ALBUM to open the camera or the album right away; a missing or
     * zero value opens neither.
     */
    public static final String EXTRA_MODE = "mode";
    /**
     * 1: the child's growth record, which may also be synced to the class moments; 2: the class
     * moments.
     */
    public static final String EXTRA_PUBLISH_TYPE = "publish_type";

    // 从相机启动
    public static final int MODE_CAMERA = 0x0001;

    // 从相册启动
    public static final int MODE_ALBUM = 0x0002;

    // 班级跳转
    public static final int REQUEST_FROM_CLASSGROUP = 0x0003;

    /**
     * True when the screen opened straight into a picker; the first cancelled pick may then close
     * an empty screen, after which the flag is cleared.
     */
    private boolean isSource = false;
    private CompressImageUtils mCompressImageUtils;
    private LoadingDialog mLoadingDialog;
    private View mTitleBarRightView;

    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Counts compress batches still running, despite the name: incremented per batch, decremented
     * when a batch succeeds or fails. Publishing waits for zero.
     */
    private AtomicInteger mCompressSuccessCount = new AtomicInteger(0);

    //压缩图：key是 原图和压缩图拼接起来的; value是压缩图
    private ConcurrentMap<String, String> mImgs = new ConcurrentHashMap<String, String>();
    //当压缩完成后，点击发布按钮，能直接发布
    private boolean mIsCanDirectPublish = false;
    //因为在发布过程中，只应该有一次网络提示弹框
    private boolean mIsAlreadyShowNetworkDialog = false;
    //用户点击了发布按钮；等待移动网络提示确认时会被清除
    private boolean mIsClickPublishBtnAndCheckPass;
    /**
     * Read from EXTRA_PUBLISH_TYPE and defaults to 2 (class moments) when the extra is absent.
     */
    private int mPublishType;

    /**
     * Passes the launch mode and publish type as extras; for example, MODE_ALBUM with type 1 opens
     * the album picker for a growth-record post.
     */
    public static void showActivity(Activity activity, int mode, int publishType) {
        Intent intent = new Intent(activity, PublishActivity.class);
        intent.putExtra(EXTRA_MODE, mode);
        intent.putExtra(EXTRA_PUBLISH_TYPE, publishType);
        activity.startActivity(intent);
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_publish;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        titleBar.addRightItem(R.id.right_layout, new TitleBarItem(getString(R.string.done)));
        titleBar.addCenterText(R.id.center_layout, new TitleBarItem(getString(R.string.publish)));
        mTitleBarRightView = titleBar.findViewById(R.id.right_layout);
        mPublishType = getIntent().getIntExtra(EXTRA_PUBLISH_TYPE, 2);
        // Only the child's growth record can also go to the class moments.
        llSyncToClass.setVisibility(mPublishType == 1 ? View.VISIBLE : View.GONE);
        mAdapter = new PublishShowImageAdapter(this);
        imageGrid.setAdapter(mAdapter);
        mCompressImageUtils = new CompressImageUtils(this);
        mLoadingDialog = new LoadingDialog(this);
        // The loading dialog ignores back presses and outside taps, so it stays up while a publish
        // waits for compression.
        mLoadingDialog.setCancelable(false);
        mLoadingDialog.setCanceledOnTouchOutside(false);
        int action = getIntent().getIntExtra(EXTRA_MODE, 0);
        // The screen jumps to a picker only on a fresh start; after recreation, the saved state
        // restores the pending image instead.
        if (action != 0 && savedInstanceState == null) {
            isSource = true;
            jumpAction(action);
        }
        if (savedInstanceState != null) {
            // An image path saved in the state bundle is re-added and compressed, unless the grid
            // already holds it.
            String mImageFilePath = savedInstanceState.getString("ImageFilePath");
            if (!TextUtils.isEmpty(mImageFilePath) && !mAdapter.contains(mImageFilePath)) {
                mAdapter.add(mImageFilePath);
                doCompress(mImageFilePath);
            }
        }
    }

    @Override
    protected void registerListener() {
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar adapter, int itemId) {
                if (itemId == R.id.left_layout) {
                    back();
                } else if (itemId == R.id.right_layout) {
                    // This flag marks a publish the user started; without it, the calls that
                    // compress callbacks make to publishImageText do nothing.
                    mIsClickPublishBtnAndCheckPass = true;
                    publishImageText();
                }
            }
        });

        mAdapter.setOnItemClickListener(new PublishShowImageAdapter.OnItemClickListener() {
            @Override
            public void onImageClick(int position) {
                Intent intent = new Intent(PublishActivity.this, ImagePreviewActivity.class);
                // Request 26 opens the preview with deletion enabled; the list it returns replaces
                // the grid in onActivityResult.
                intent.putExtra("preview_list", mAdapter.getDatas());
                intent.putExtra("source", 1);
                intent.putExtra("position", position);
                intent.putExtra("is_delete", true);
                startActivityForResult(intent, 26);
            }

            @Override
            public void onAddClick() {
                jumpAction(MODE_ALBUM);
            }
        });
        // Caps typing at 600 characters, the same limit that publishImageText checks.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(600)});
    }


    @Override
    protected void onResume() {
        super.onResume();
        mAdapter.checkImageFileExist();
    }

    /**
     * 选取了图片返回.
     *
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed request 22 changes nothing, except that the screen closes if it
        // opened straight into that picker and holds no images and no text.
        if (resultCode != RESULT_OK && requestCode == 22) {
            if (isSource) {
                if (mAdapter.getImagesSize() == 0 && TextUtils.isEmpty(editText.getText().toString())) {
                    finish();
                }
                // The flag is cleared after the first result, so later cancelled picks never close
                // the screen.
                isSource = false;
            }
            return;
        }
        if (requestCode == 22) {

            ArrayList<String> newSelectedImgs = data.getStringArrayListExtra("output_list");
            ArrayList<String> removedImgs = data.getStringArrayListExtra("request_output_removed");
            // Removals from the picker are applied before additions. Only the newly selected
            // images are sent to compression, so images compressed earlier are not redone.
            mAdapter.remove(removedImgs);

            if (newSelectedImgs != null && newSelectedImgs.size() > 0) {
                mAdapter.addAll(newSelectedImgs);
                doCompress(newSelectedImgs);
            }

        } else if (26 == requestCode) {
            if (null == data) {
                return;
            }
            ArrayList<String> images = data.getStringArrayListExtra("preview_list");
            // The preview returns the list left after deletions, and that list replaces the grid's
            // contents. mImgs keeps its old entries, but startPublish only looks up paths still in
            // the grid.
            mAdapter.replaceAll(images);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is routed to back(), so unsaved content brings up the confirm dialog instead of
        // closing the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onCameraSuccess(String uri) {
        // A camera result already in the grid is ignored, so the same file is not compressed
        // twice.
        if (mAdapter != null && !mAdapter.contains(uri)) {
            mAdapter.add(uri);
            doCompress(uri);
        }
    }

    /**
     * Wraps one path in a list so that single images go through the same batch path.
     */
    private void doCompress(String sourceImg) {
        ArrayList<String> imgs = new ArrayList<>();
        imgs.add(sourceImg);
        doCompress(imgs);
    }

    private void doCompress(ArrayList<String> sourceImgs) {
        // Incremented before the async call, so a publish tapped meanwhile sees a non-zero count
        // and waits.
        mCompressSuccessCount.addAndGet(1);
        mCompressImageUtils.doCompress(sourceImgs, new CompressImageUtils.OnCompressListener() {
            @Override
            public void onSuccess(ArrayList<String> imgList, ArrayList<String> compressImgs) {
                // Failed batches are decremented too, so the counter returns to zero once every
                // batch has finished.
                mCompressSuccessCount.decrementAndGet();
                // compressImgs pairs with imgList by index. For example, original /a.jpg
                // compressed to /c/a.jpg is stored under the key /a.jpg/c/a.jpg, which
                // startPublish finds with startsWith("/a.jpg").
                int count = compressImgs.size();
                for(int i=0; i<count;i++) {
                    //图片压缩成功后，将list放到map里面，供publish方法使用
                    mImgs.put(imgList.get(i) + compressImgs.get(i), compressImgs.get(i));
                }
                // Re-runs the publish check, which proceeds only if the user already tapped
                // publish; this is how a waiting publish finishes after the last batch.
                publishImageText();
            }

            @Override
            public void onProgress(int progress, int max) {

            }

            @Override
            public void onFail() {
                // A failed batch adds nothing to mImgs, but it still releases the counter and
                // re-runs the publish check.
                mCompressSuccessCount.decrementAndGet();
                publishImageText();
            }
        });
    }

    /**
     * 返回
     */
    private void back() {
        // Closes at once when the text is blank and no image is picked; otherwise it asks before
        // discarding.
        String textString = editText.getText().toString();
        boolean isTextBlank = StringUtils.isBlank(textString);
        hideSoftInput();
        if (isTextBlank && mAdapter.getImagesSize() <= 0) {
            finish();
        } else {
            showQuitConfirmDialog();
        }
    }

    /**
     * 确认要退出弹出框
     */
    private void showQuitConfirmDialog() {
        final MaterialDialog dialog = new MaterialDialog(this);
        dialog.setMessage(getString(R.string.msg_unsave_quit))
                .setPositiveButton(getString(R.string.btn_ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        finish();
                    }
                }).setNegativeButton(getString(R.string.btn_cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        }).show();
    }


    public void jumpAction(int mode) {
        if (mode == MODE_ALBUM) {
            // Opens the album picker with the current selection and a limit of 50; any other mode
            // starts the camera.
            PublishActionUtils.selectAlbumPhoto(this, mAdapter.getDatas(), 50);
        } else {
            startCamera();
        }
    }

    /**
     * 给上层（用户点击的那一层）开放的方法，用户调用后,会自动检查图片数组集合和图片文本内容的正确性,如果内容不存在和不符合规范，
     * 那么将不会调用此方法,直接提示用户此时应该做什么.
     */
    public void publishImageText() {
        //如果是用户点击发布按钮，检测通过后，才让图片文本可以发布
        if (mIsClickPublishBtnAndCheckPass) {
            mTitleBarRightView.setEnabled(false);
            //使按钮在一定的时间间隔内不能被点击
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mTitleBarRightView.setEnabled(true);
                }
            }, 500);
            // The length check uses the untrimmed text, while emptiness is judged on the trimmed
            // copy. Whitespace-only text therefore counts as empty and is sent as an empty string.
            String textstring = editText.getText().toString();
            String textString = StringUtils.trim(textstring);
            if (!TextUtils.isEmpty(textString) && textstring.length() > 600) {
                // The $ placeholder in the message resource is replaced by the limit, 600.
                SingletonToastUtils.showLongToast(getString(R.string.max_text_length).replace("$", "600"));
            } else {
                // At least one image is required; text with no image gets a different hint than a
                // post with neither.
                if (mAdapter.getImagesSize() == 0) {
                    if (!TextUtils.isEmpty(textString)) {
                        SingletonToastUtils.showToast(R.string.only_texy_deny);
                    } else {
                        SingletonToastUtils.showToast(R.string.hint_select_one_image);
                    }
                } else {
                    if (!checkFileExist()) {
                        // If any selected file has vanished from storage, the user can only
                        // confirm, and the screen closes without publishing.
                        final MaterialDialog dialog = new MaterialDialog(this);
                        dialog.setTitle(R.string.alert);
                        dialog.setMessage(R.string.publish_image_remove);
                        dialog.setPositiveButton(R.string.confirm, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        });
                        dialog.show();
                    } else {
                        if (TextUtils.isEmpty(textString)) {
                            textstring = "";
                        }
                        //启动service
                        checkNetworkAndPublish(textstring);
                    }
                }
            }
        }
    }

    private void checkNetworkAndPublish(final String content) {
        // Proceeds without asking when consent was already given, the device is not on mobile
        // data, or the activity is finishing. Proceeding also records consent, so later calls skip
        // the check.
        if (mIsCanDirectPublish || !NetworkUtils.isMobile(this) || isFinishing()) {
            mIsCanDirectPublish = true;
            startPublish(content);
        } else {
            // Clearing the flag keeps compress callbacks from reaching this point again while the
            // dialog waits.
            mIsClickPublishBtnAndCheckPass = false;
            // The guard keeps a second consent dialog from stacking on top of an open one.
            if (!mIsAlreadyShowNetworkDialog) {
                mIsAlreadyShowNetworkDialog = true;
                final MaterialDialog dialog = new MaterialDialog(this);
                dialog.setMessage(getString(R.string.dialog_upload_network_tips))
                        .setPositiveButton(getString(R.string.action_upload_continue), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                // Continue restores both flags, so startPublish sends now and
                                // later compress callbacks can still finish a waiting publish.
                                mIsClickPublishBtnAndCheckPass = true;
                                mIsCanDirectPublish = true;
                                startPublish(content);
                            }
                        })
                        .setNegativeButton(getString(R.string.action_upload_cancel), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                // Cancel resets the guard, so the next tap on publish asks again.
                                mIsAlreadyShowNetworkDialog = false;
                                mIsCanDirectPublish = false;
                            }
                        })
                        .show();
            }
        }
    }

    private void startPublish(String content) {
        //如果用户点击发布，这个方法才执行
        if (mIsCanDirectPublish) {
            // The dialog shows even while compression is still running. It then stays until a
            // later compress callback reaches this method with the count at zero.
            mLoadingDialog.show(R.string.toast_publish_uploading_tips);

            //一次发布只取活动选中的前50张图片, 执行发布功能启动服务的方法,然后跳转至当前类的上一界面的上次停留的activity
            if (mIsClickPublishBtnAndCheckPass && mCompressSuccessCount.get() == 0) {
                ArrayList<String> needPublishImgs = new ArrayList<String>();
                ArrayList<String> needPublishCompressImgs = new ArrayList<String>();
                // Both lists are built in grid order, so each original is matched, where a match
                // is found, by its compressed path at the same position.
                int imgCount = mAdapter.getImagesSize();
                String needPublishImg = null;
                String needPublishCompressImg = null;
                // Above 50 images, only the first 50 distinct paths are taken; for example, 60
                // images with no repeats yield entries 0 to 49.
                if (imgCount > 50) {
                    int currentCount = 0;
                    List<String> needPublishAllSourceImgs = mAdapter.getDatas();
                    for (int i = 0; i < imgCount; i++) {
                        if (currentCount < 50) {
                            needPublishImg = needPublishAllSourceImgs.get(i);
                            if (!needPublishImgs.contains(needPublishImg)) {
                                needPublishImgs.add(needPublishImg);//获取原图
                                Set<String> keys = mImgs.keySet(); //获取map中所有key
                                for (String key : keys) {
                                    // Takes the compressed path whose map key begins with the
                                    // original path. An image whose compression failed has no key,
                                    // so the compressed list can be shorter than the original
                                    // list.
                                    if (key.startsWith(needPublishImg)) {
                                        needPublishCompressImg = mImgs.get(key);
                                        needPublishCompressImgs.add(needPublishCompressImg);//获取压缩图
                                        break;
                                    }
                                }
                                currentCount++;
                            }
                        } else {
                            break;
                        }
                    }
                } else {
                    // With 50 or fewer images, every grid path is sent, each with the first
                    // compressed path that matches it.
                    needPublishImgs = mAdapter.getDatas();//原图
                    Set<String> keys = mImgs.keySet(); //获取map中所有key
                    for (int i = 0; i < needPublishImgs.size(); i++) {
                        needPublishImg = needPublishImgs.get(i);
                        for (String key : keys) {
                            if (key.startsWith(needPublishImg)) {
                                needPublishCompressImg = mImgs.get(key);
                                needPublishCompressImgs.add(needPublishCompressImg);//压缩图
                                break;
                            }
                        }
                    }
                }
                // Class moments (type 2) always sync; a growth record syncs only when the switch
                // is on.
                String syncToClass = mPublishType == 2 || sbSync_to_class.isChecked() ? "1" : "0";
                startService(PublishService.newIntent(this, mPublishType, content, syncToClass, needPublishImgs, needPublishCompressImgs));
                mLoadingDialog.dismiss();
                hideSoftInput();
                // Result code 3 tells the caller that a publish was started.
                setResult(3);
                finish();
            }
        }
    }

    /**
     * check whether every selected image file exists
     *
     */
    public boolean checkFileExist() {
        // Returns false at the first missing file, and true for an empty grid.
        for (int i = 0; i < mAdapter.getImagesSize(); i++) {
            File file = new File(mAdapter.getDatas().get(i));
            if (!file.exists()) {
                return false;
            }
        }
        return true;
    }
}
