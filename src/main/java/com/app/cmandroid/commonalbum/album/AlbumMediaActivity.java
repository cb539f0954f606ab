/*
 * Grid picker for local images (three columns) that can also take a photo, preview and crop, and
 * returns the chosen paths to its caller. initParams reads the launch extras. initViews works out
 * the limit for the mode, builds views and listeners, and loads folders, showing the first one
 * with alreadySelectedImgs preselected. Selection changes go from the adapter callback to
 * setSelectNum, and in single mode straight to isCropImage. saveDataJump collects paths and either
 * opens ImagePreviewActivity (request 26) or calls doneOrBack, which compares them with
 * alreadySelectedImgs to produce the new and removed result lists.
 */
package com.app.cmandroid.commonalbum.album;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.app.cmandroid.commonalbum.R;
import com.app.cmandroid.commonalbum.crop.Crop;
import com.app.cmandroid.commonalbum.utils.AlbumAnimateUtils;
import com.app.cmandroid.commonalbum.utils.AlbumDialogUtils;
import com.app.cmandroid.commonalbum.utils.AlbumNetworkUtils;
import com.app.cmandroid.commonalbum.utils.AlbumStringUtils;
import com.app.cmandroid.widget.ColorTitleBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AlbumMediaActivity extends BaseCameraActivity implements View.OnClickListener {
    /**
     * Paths the caller already holds; they are preselected in the grid and later compared with the
     * result to find additions and removals.
     */
    public static final String ALREADY_SELECTED_IMGS = "ALREADY_SELECTED_IMGS";
    public static final String MAX_SELECT_NUM = "max_select_num";

    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int MODE_SINGLE = 1;
    public static final int MODE_MULTIPLE = 2;
    public static final String EXTRA_MODE = "mode";
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_NUM = "num";
    public static final String FROM_ACTIVITY = "activity";
    public static final String REQUEST_OUTPUT = "output_list";
    /**
     * Result key for previously selected paths that the user has now deselected.
     */
    public static final String REQUEST_OUTPUT_REMOVED = "request_output_removed";
    //打开专辑选择
    public static final int REQUEST_SELECTALBUM = 22;
    //图片预览
    public static final int REQUEST_SELECTIMAGE = 23;
    public static final String EXTRA_CROP = "crop";
    /**
     * Used as the total limit when the intent has no MAX_SELECT_NUM extra.
     */
    public static final int DEFAULT_MAX_NUM = 9;
    private int type = TYPE_IMAGE;
    private int mode;
    private int selectNum;
    private int mMaxSelectNum;

    private boolean isCrop = false;
    private AlbumFolderWindow window;
    private List<LocalMediaFolder> folders = new ArrayList<>();

    private ColorTitleBar titleBar;
    private ImageView centerNav;


    LinearLayout preview_layout;
    TextView tv_preview;

    TextView done_layout;
    TextView done_text;

    RecyclerView recyclerView;
    private LocalMediaListAdapter mAdapter;
    private GridLayoutManager mLayoutManager;
    private ArrayList<String> alreadySelectedImgs;
    //限制最大可选数量，默认为单选
    private int modeMaxSelectNum;
    /**
     * Read from the FROM_ACTIVITY boolean extra; when true, a missing network blocks saveDataJump
     * with a dialog.
     */
    private boolean ifShowNoNetDialog;//网络异常弹窗提示

    @Override
    public int onLayoutInflater() {
        return R.layout.activity_album_list;
    }

    @Override
    protected void initParams() {
        super.initParams();
        Intent intent = getIntent();
        ifShowNoNetDialog = intent.getBooleanExtra(FROM_ACTIVITY, false);
        isCrop = intent.getBooleanExtra(EXTRA_CROP, false);
        mode = intent.getIntExtra(EXTRA_MODE, MODE_SINGLE);
        selectNum = intent.getIntExtra(EXTRA_NUM, 0);
        mMaxSelectNum = intent.getIntExtra(MAX_SELECT_NUM, DEFAULT_MAX_NUM);
        // Null when the extra is absent; doneOrBack and saveDataJump both check for that.
        alreadySelectedImgs = intent.getStringArrayListExtra(ALREADY_SELECTED_IMGS);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Single mode allows 1; multiple mode allows what is left of the total, e.g. max 9 with 3
        // already chosen (EXTRA_NUM) gives 6.
        modeMaxSelectNum = mode == MODE_SINGLE ? 1 : (mMaxSelectNum - selectNum);
        initView();
        registerListener();
        LocalMediaLoader mediaLoader = new LocalMediaLoader(this, type);
        mediaLoader.loadAllImage(new LocalMediaLoader.LocalMediaLoadListener() {
            @Override
            public void loadComplete(List<LocalMediaFolder> folders) {
                window.setFolderInfo(folders);
                AlbumMediaActivity.this.folders.addAll(folders);
                // The first loaded folder is the one shown first, with the caller's earlier
                // selections marked in it.
                LocalMediaFolder folder = folders.get(0);
                mAdapter.addAll(folder.getImages(), AlbumMediaActivity.this.alreadySelectedImgs);
                titleBar.setTitle(folder.getName());
            }
        });
        // These run right after the load is requested, so the counter first shows the EXTRA_NUM
        // count, e.g. "3" against a maximum of 9.
        switchModeStatus();
        setSelectNum(selectNum);
    }


    public void initView() {
        // The popup is created first because registerListener attaches listeners to it.
        window = new AlbumFolderWindow(this);

        titleBar = findViewById(R.id.titleBar);
        centerNav = titleBar.getTitelIconView();

        preview_layout = findViewById(R.id.preview_layout);
        tv_preview = findViewById(R.id.tv_preview);

        done_layout = findViewById(R.id.done_layout);
        done_text = findViewById(R.id.done_text);

        mLayoutManager = new GridLayoutManager(this, 3);
        // The adapter gets the total maximum, not modeMaxSelectNum, and allows multi-select only
        // in MODE_MULTIPLE.
        mAdapter = new LocalMediaListAdapter(this, mMaxSelectNum, mode == MODE_MULTIPLE ? true : false);
        recyclerView = findViewById(R.id.folder_list);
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
                AlbumAnimateUtils.clickScale(done_text, 1.5f);
                int imgCount = selectImages.size();
                setSelectNum(imgCount);
                // In single mode any selection change goes straight on to crop, or to finishing
                // without a crop, using the first selected image.
                if (mode == MODE_SINGLE) {
                    //单图模式
                    isCropImage(selectImages.get(0).getPath());
                }
            }

            @Override
            public void onTakePhoto() {
                // The camera is refused once the adapter's selection reaches the total maximum.
                if (mAdapter.getChooseImages().size() >= mMaxSelectNum) {
                    Toast.makeText(AlbumMediaActivity.this, getString(R.string.selected_max_num, modeMaxSelectNum), Toast.LENGTH_LONG).show();
                } else {
                    startCamera();
                }
            }
        });

        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar bar, int id) {
                if (id == R.id.left_layout) {
                    //返回箭头点击事件
                    finish();
                } else if (id == R.id.center_text || id == R.id.center_icon) {
                    //展开文件夹列表
                    AlbumAnimateUtils.downToUp(centerNav);
                    window.showAsDropDown(titleBar);
                }
            }
        });

        window.setOnFolderItemClickListener(new LocalMediaFolderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, LocalMediaFolder folder) {
                //选择文件夹
                titleBar.setTitle(folder.getName());
                // Switching folders passes no preselected paths, unlike the first load, and
                // scrolls the grid back to the top.
                mAdapter.addAll(folder.getImages(), null);
                mLayoutManager.scrollToPosition(0);
                window.dismiss();
            }
        });

        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every close, including outside taps, so the arrow always turns back
                // down.
                AlbumAnimateUtils.upToDown(centerNav);
            }
        });

    }

    @Override
    public void onClick(View v) {
        if (tv_preview.equals(v)) {
            saveDataJump(true, "");
        } else if (done_layout.equals(v)) {
            saveDataJump(false, "");
        }
    }


    /**
     * 隐藏预览
     */
    public void switchModeStatus() {
        if (mode == MODE_SINGLE) {
            preview_layout.setVisibility(View.GONE);
        }
    }

    /**
     * 设置选择数量
     */
    public void setSelectNum(int num) {
        // The text is formatted from the current count and the total maximum, e.g. 3 and 9.
        done_text.setText(getString(R.string.commonalbum_select_img_count, num, mMaxSelectNum));
    }


    /**
     * 保存数据并跳转
     */
    public void saveDataJump(boolean isPreview, String path) {
        boolean hasNetwork = AlbumNetworkUtils.isNetworkAvailable(this);
        // With no network and the flag set, only the dialog is shown and nothing is returned or
        // previewed.
        if (!hasNetwork && ifShowNoNetDialog) {
            AlbumDialogUtils.showNoNetworkDialog(this);
        } else {
            ArrayList<String> resultDatas = new ArrayList<>();
            // A non-empty path (camera photo or crop output) goes first, followed by the adapter's
            // selections.
            if (!AlbumStringUtils.isEmpty(path)) {
                resultDatas.add(path);
            }
            List<LocalMedia> images = mAdapter.getChooseImages();
            for (LocalMedia media : images) {
                resultDatas.add(media.getPath());
            }
            if (isPreview) {
                // Preview opens only when at least one path exists; its result comes back under
                // request 26.
                if (resultDatas.size() != 0) {
                    startActivityForResult(new Intent(this, ImagePreviewActivity.class)
                                    .putStringArrayListExtra("preview_list", resultDatas)
                                    .putExtra("source", 1)
                                    .putExtra("type", 2)
                                    .putExtra("is_delete", true),
                            26
                    );
                }
            } else {
                // Finishing is allowed even with nothing selected if the caller had earlier
                // selections, so clearing them all still reports the removals.
                if (((alreadySelectedImgs != null && alreadySelectedImgs.size() != 0) || (resultDatas.size() != 0))) {
                    doneOrBack(resultDatas);
                }
            }
        }
    }

    /**
     * Compares the final paths with alreadySelectedImgs. For example, already [a, b] and result
     * [b, c] give removed [a] and new [c]. With no earlier selections, every result is new and the
     * removed list is empty.
     */
    private void doneOrBack(ArrayList<String> resultDatas) {
        ArrayList<String> removedAlreadySelectedImgs = new ArrayList<>();
        ArrayList<String> newSelectedImgs = new ArrayList<>();
        if (alreadySelectedImgs != null && alreadySelectedImgs.size() > 0) {
            for (String alreadySelectImg : alreadySelectedImgs) {
                if (!resultDatas.contains(alreadySelectImg)) {
                    removedAlreadySelectedImgs.add(alreadySelectImg);
                }
            }

            for (String result : resultDatas) {
                if (!alreadySelectedImgs.contains(result)) {
                    newSelectedImgs.add(result);
                }
            }
        } else {
            newSelectedImgs = resultDatas;
        }

        Intent resultIntent = new Intent();
        resultIntent.putStringArrayListExtra(REQUEST_OUTPUT, newSelectedImgs);
        resultIntent.putStringArrayListExtra(REQUEST_OUTPUT_REMOVED, removedAlreadySelectedImgs);
        setResult(RESULT_OK, resultIntent);
        finish();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // The preview either finishes the picker with its returned list (isDone) or sends back
            // an edited selection, which is synced into the grid and the counter.
            if (requestCode == 26) {
                ArrayList<String> resultDatas = data.getStringArrayListExtra("preview_list");
                boolean isDone = data.getBooleanExtra("isDone", false);
                if (isDone) {
                    doneOrBack(resultDatas);
                } else {
                    mAdapter.changeSelectImages(resultDatas);
                    setSelectNum(resultDatas.size());
                }
            } else if (requestCode == 6709) {
                // 裁剪结果
                Uri outinputUri = data.getParcelableExtra("output");
                // The cropped file's path is passed as the leading path, and its selection was
                // cleared before cropping, so the result holds only the cropped image.
                saveDataJump(false, outinputUri.getPath());
            }
        }
    }

    @Override
    public void onCameraSuccess(String CameraPath) {
        if (mAdapter != null) {
            if (mode == MODE_SINGLE) {
                //单图模式
                isCropImage(CameraPath);
            } else {
                saveDataJump(true, CameraPath);
            }
        }
    }

    public void isCropImage(String path) {
        if (isCrop) {
            // Selections are cleared so the later saveDataJump returns only the cropped output.
            mAdapter.clearSelected();
            File outputFile = PublishActionUtils.createMediaFile(this, "/hbb/cameraImage/", ".JPEG");
            // Square crop of the source file, written to a new file under /hbb/cameraImage/.
            Crop.of(Uri.parse("file://" + path), Uri.fromFile(outputFile)).asSquare().start(AlbumMediaActivity.this);
        } else {
            // Without cropping, the activity finishes with the adapter's current selection.
            saveDataJump(false, "");
        }
    }

}
