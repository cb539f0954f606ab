/*
 * Lets the user pick local images from a three-column grid, either one image or several, and
 * returns the chosen paths to the caller; it can also crop a single pick or take a new photo.
 * initParams reads the intent extras, and initViews then builds the views, registers listeners and
 * loads the media folders asynchronously into the grid and the folder popup. Selections from
 * LocalMediaListAdapter go through saveDataJump, which either opens ImagePreviewActivity and
 * handles its result in onActivityResult, or finishes through doneOrBack. doneOrBack splits the
 * result into newly added and removed paths, measured against ALREADY_SELECTED_IMGS. Camera
 * captures arrive through onCameraSuccess, called by BaseCameraActivity.
 */
package com.cmcc.hbb.android.phone.commonalbum.album;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.cmcc.hbb.android.phone.commonalbum.R;
import com.cmcc.hbb.android.phone.commonalbum.crop.Crop;
import com.cmcc.hbb.android.phone.commonalbum.utils.AlbumAnimateUtils;
import com.cmcc.hbb.android.phone.commonalbum.utils.AlbumDialogUtils;
import com.cmcc.hbb.android.phone.commonalbum.utils.AlbumNetworkUtils;
import com.cmcc.hbb.android.phone.commonalbum.utils.AlbumStringUtils;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.jaeger.library.StatusBarUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AlbumMediaActivity extends BaseCameraActivity
        implements View.OnClickListener {
    /**
     * MODE_SINGLE hands the first pick straight to isCropImage, while MODE_MULTIPLE lets picks
     * accumulate until the done button is pressed.
     */
    public final static int MODE_SINGLE = 1;
    public final static int MODE_MULTIPLE = 2;
    /**
     * 最大图片选择数 默认最大数
     */
    public final static int DEFAULT_MAX_NUM = 9;

    public final static int TYPE_IMAGE = 1;
    public final static int TYPE_VIDEO = 2;

    /**
     * Intent extra keys read in initParams; EXTRA_TYPE is declared here, but initParams does not
     * read it, so mType keeps TYPE_IMAGE.
     */
    public final static String EXTRA_TYPE = "type";
    public final static String EXTRA_MODE = "mode";
    public final static String EXTRA_NUM = "num";
    public final static String EXTRA_CROP = "crop";

    /**
     * 需要剔除的图片
     */
    public final static String REQUEST_OUTPUT_REMOVED = "request_output_removed";
    /**
     * 存放选择图片的list
     */
    public final static String REQUEST_OUTPUT = "output_list";
    /**
     * Paths the caller had already chosen. They are preselected only in the first folder loaded,
     * and doneOrBack diffs against them.
     */
    public final static String ALREADY_SELECTED_IMGS = "ALREADY_SELECTED_IMGS";
    public final static String MAX_SELECT_NUM = "max_select_num";
    public final static int REQUEST_SELECTALBUM = 22;
    public final static int REQUEST_SELECTIMAGE = 23;

    /**
     * Filled once by the loader callback with every folder found.
     */
    private List<LocalMediaFolder> folders = new ArrayList<>();
    private AlbumFolderWindow window;

    private ColorTitleBar titleBar;
    private ImageView centerNav;
    LinearLayout preview_layout;
    TextView done_layout;
    TextView tv_preview;
    TextView done_text;

    RecyclerView recyclerView;
    private LocalMediaListAdapter mAdapter;
    private GridLayoutManager mLayoutManager;
    private int mode;
    private int selectNum;
    /**
     * Slots left for this session, used in the camera-limit toast; in single mode it is 1.
     */
    private int modeMaxSelectNum;
    private int mType = TYPE_IMAGE;
    private int mMaxSelectNum;
    private boolean isCrop = false;
    private ArrayList<String> alreadySelectedImgs;
    /**
     * From the FROM_ACTIVITY extra. When true, saveDataJump refuses to return anything while the
     * network is unavailable.
     */
    private boolean ifShowNoNetDialog;
    public static final String FROM_ACTIVITY = "activity";

    @Override
    public int onLayoutInflater() {
        return R.layout.activity_album_list;
    }

    @Override
    protected void initParams() {
        super.initParams();
        ifShowNoNetDialog = getIntent().getBooleanExtra(FROM_ACTIVITY, false);
        isCrop = getIntent().getBooleanExtra(EXTRA_CROP, false);
        mode = getIntent().getIntExtra(EXTRA_MODE, MODE_SINGLE);
        // Count the caller says is already selected; it is shown at start and subtracted from the
        // maximum in multiple mode.
        selectNum = getIntent().getIntExtra(EXTRA_NUM, 0);
        mMaxSelectNum = getIntent().getIntExtra(MAX_SELECT_NUM, DEFAULT_MAX_NUM);
        alreadySelectedImgs = getIntent().getStringArrayListExtra(ALREADY_SELECTED_IMGS);

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Example: with a maximum of 9 and selectNum 3, multiple mode leaves 6 slots, while single
        // mode always allows 1.
        if (mode != MODE_SINGLE) {
            modeMaxSelectNum = mMaxSelectNum - selectNum;
        } else {
            modeMaxSelectNum = 1;
        }

        // initView must run first, because registerListener and the loader callback use the
        // window, titleBar and mAdapter it creates.
        initView();
        registerListener();
        LocalMediaLoader mediaLoader = new LocalMediaLoader(this, mType);
        // On completion, the popup receives all folders and the grid shows the first folder with
        // the caller's earlier picks preselected. Its name becomes the title.
        mediaLoader.loadAllImage(new LocalMediaLoader.LocalMediaLoadListener() {
            @Override
            public void loadComplete(List<LocalMediaFolder> allImageFolder) {
                window.setFolderInfo(allImageFolder);
                folders.addAll(allImageFolder);
                LocalMediaFolder folder = allImageFolder.get(0);
                mAdapter.addAll(folder.getImages(), alreadySelectedImgs);
                titleBar.setTitle(folder.getName());
            }
        });
        // Hides the preview button in single mode and shows the caller's initial count on the done
        // button.
        switchModeStatus();
        setSelectNum(selectNum);
    }

    public void initView() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        window = new AlbumFolderWindow(this);
        titleBar = (ColorTitleBar) findViewById(R.id.titleBar);
        centerNav = titleBar.getTitelIconView();

        preview_layout = (LinearLayout) findViewById(R.id.preview_layout);
        tv_preview = (TextView) findViewById(R.id.tv_preview);
        done_layout = (TextView) findViewById(R.id.done_layout);
        done_text = (TextView) findViewById(R.id.done_text);

        mLayoutManager = new GridLayoutManager(this, 3);
        // The adapter receives the full maximum, not modeMaxSelectNum, plus a flag that enables
        // multi-selection.
        mAdapter = new LocalMediaListAdapter(this, mMaxSelectNum, (mode == MODE_MULTIPLE));
        recyclerView = (RecyclerView) findViewById(R.id.folder_list);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(mAdapter);

    }


    @Override
    public void registerListener() {
        tv_preview.setOnClickListener(this);
        done_layout.setOnClickListener(this);
        mAdapter.setOnImageSelectChangedListener(new LocalMediaListAdapter.OnImageSelectChangedListener() {
            @Override
            public void onChange(List<LocalMedia> selectImages) {
                // Each selection change pulses the done counter and refreshes it. In single mode
                // the first selected image is passed to isCropImage at once, so it is either
                // cropped or returned immediately.
                AlbumAnimateUtils.clickScale(done_text, 1.5f);
                int size = selectImages.size();
                setSelectNum(size);
                if (mode == MODE_SINGLE) {
                    isCropImage(selectImages.get(0).getPath());
                }

            }

            @Override
            public void onTakePhoto() {
                // The camera is blocked once the adapter's chosen count reaches mMaxSelectNum,
                // which keeps a new photo from exceeding the limit.
                if (mAdapter.getChooseImages().size() >= mMaxSelectNum) {
                    Toast.makeText(AlbumMediaActivity.this, getString(R.string.selected_max_num, modeMaxSelectNum), Toast.LENGTH_LONG).show();
                } else {
                    startCamera();
                }
            }
        });
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar colorTitleBar, int i) {
                // Back from the title bar finishes without setResult, so the caller receives a
                // cancelled result.
                if (i == R.id.left_layout) {
                    finish();
                } else if (i == R.id.center_text || i == R.id.center_icon) {
                    // The title arrow flips up while the folder popup shows; the dismiss listener
                    // below flips it back.
                    AlbumAnimateUtils.downToUp(centerNav);
                    window.showAsDropDown(titleBar);
                }
            }
        });
        window.setOnFolderItemClickListener(new LocalMediaFolderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, LocalMediaFolder folder) {
                titleBar.setTitle(folder.getName());
                // When the user switches folder, null is passed instead of the caller's earlier
                // picks, and the grid scrolls back to the top.
                mAdapter.addAll(folder.getImages(), null);
                mLayoutManager.scrollToPosition(0);
                window.dismiss();
            }
        });

        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AlbumAnimateUtils.upToDown(centerNav);
            }
        });

    }


    @Override
    public void onClick(View view) {
        // Both buttons pass an empty filePath, so only the grid selection is sent.
        if (tv_preview.equals(view)) {
            saveDataJump(true, "");
        } else if (done_layout.equals(view)) {
            saveDataJump(false, "");
        }
    }


    /**
     * 切换模式
     */
    public void switchModeStatus() {
        // Only hides the preview button; nothing here shows it again.
        if (mode == MODE_SINGLE) {
            preview_layout.setVisibility(View.GONE);
        }
    }

    /**
     * 设置按钮选中的个数
     *
     * @param selectNum
     */
    public void setSelectNum(int selectNum) {
        // Formats the count against mMaxSelectNum, for example 2 of 9.
        done_text.setText(getString(R.string.commonalbum_select_img_count, selectNum, mMaxSelectNum));
    }

    public void saveDataJump(boolean ifPreview, String filePath) {
        // Returns without a result, so the activity stays open and the selection is kept.
        if (!AlbumNetworkUtils.isNetworkAvailable(this) && ifShowNoNetDialog) {
            //没网络,给提示,不保存数据,反正也不能上传
            AlbumDialogUtils.showNoNetworkDialog(AlbumMediaActivity.this);
            return;
        }
        ArrayList<String> picturePathList = new ArrayList<>();
        // A camera or crop path goes first, ahead of the grid picks: a photo P plus grid picks A
        // and B gives [P, A, B].
        if (!AlbumStringUtils.isEmpty(filePath)) {
            picturePathList.add(filePath);
        }
        List<LocalMedia> images = mAdapter.getChooseImages();
        for (LocalMedia media : images) {
            picturePathList.add(media.getPath());
        }
        if (ifPreview) {
            //预览
            if (picturePathList.size() == 0) return;
            startActivityForResult(new Intent(this, ImagePreviewActivity.class)
                    .putStringArrayListExtra(ImagePreviewActivity.EXTRA_PREVIEWLIST, picturePathList)
                    .putExtra(ImagePreviewActivity.EXTRA_SOURCE, ImagePreviewActivity.FILE)
                    .putExtra(ImagePreviewActivity.EXTRA_TYPE, ImagePreviewActivity.TYPE_PUSH)
                    .putExtra(ImagePreviewActivity.EXTRA_ISDELETE, true), ImagePreviewActivity.REQUEST_PREVIEW);
        } else {
            //直接回传
            if ((alreadySelectedImgs == null || alreadySelectedImgs.size() == 0) && picturePathList.size() == 0) {
                //没有选中任何图片
                return;
            }
            // Finishing is allowed with no picks when the caller had earlier picks, so clearing
            // them all is still reported as removals.
            doneOrBack(picturePathList);
        }
    }

    private void doneOrBack(ArrayList<String> picturePathList) {

        // Diffs the result against the caller's earlier picks. Example: earlier [A, B] and now [B,
        // C] give REQUEST_OUTPUT [C] and REQUEST_OUTPUT_REMOVED [A]. With no earlier picks, the
        // whole list is output and the removed list is empty.
        ArrayList<String> deletePathList = new ArrayList<>();
        ArrayList<String> tempList = new ArrayList<>();
        if (alreadySelectedImgs != null && alreadySelectedImgs.size() > 0) {
            for (String path : alreadySelectedImgs) {
                if (!picturePathList.contains(path)) {
                    deletePathList.add(path);
                }
            }

            for (String path : picturePathList) {
                if (!alreadySelectedImgs.contains(path)) {
                    tempList.add(path);
                }
            }
            picturePathList = tempList;
        }


        Intent intent = new Intent();
        intent.putStringArrayListExtra(REQUEST_OUTPUT, picturePathList);
        intent.putStringArrayListExtra(REQUEST_OUTPUT_REMOVED, deletePathList);
        setResult(RESULT_OK, intent);
        finish();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ifDone means the preview's done button was pressed, so the preview's surviving list is
        // returned directly. Otherwise the grid selection is synced to that list, which may be
        // shorter after deletions.
        if (resultCode == RESULT_OK && requestCode == ImagePreviewActivity.REQUEST_PREVIEW) {
            ArrayList<String> selectImages = data.getStringArrayListExtra(ImagePreviewActivity.EXTRA_PREVIEWLIST);
            boolean ifDone = data.getBooleanExtra(ImagePreviewActivity.EXTRA_ISDONE, false);
            if (ifDone) {
                doneOrBack(selectImages);
            } else {
                mAdapter.changeSelectImages(selectImages);
                setSelectNum(selectImages.size());
            }


        } else if (requestCode == 6709 && resultCode == RESULT_OK) {
            // result of the crop screen
            final Uri resultUri = (Uri) data.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            // Sends the cropped file as filePath. isCropImage cleared the grid selection before
            // cropping, so the result is expected to hold just this file.
            saveDataJump(false, resultUri.getPath());
        }
    }

    @Override
    public void onCameraSuccess(String imagePath) {
        // Returns early if the grid adapter has not been created yet, since the selection state
        // lives in it.
        if (mAdapter == null) {
            return;
        }
        // In single mode a new photo is cropped or returned on its own. In multiple mode it opens
        // the preview, placed ahead of the current grid picks.
        if (mode == MODE_SINGLE) {
            isCropImage(imagePath);
        } else {
            saveDataJump(true, imagePath);
        }
    }


    public void isCropImage(String imagePath) {
        if (isCrop) {
            mAdapter.clearSelected();
            File file = PublishActionUtils.createMediaFile(this, "/fengche/cameraImage/", ".JPEG");
            Crop.of(Uri.parse("file://" + imagePath), Uri.fromFile(file)).asSquare().start(this);
        } else {
            saveDataJump(false, imagePath);
        }
    }
}
