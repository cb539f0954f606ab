/*
 * Shows the device's media folders in a vertical list and hands a chosen folder to
 * AlbumMediaActivity, where the items are picked. initViews sets up the RecyclerView with a padded
 * divider, reads the media type from the launching intent and asks LocalMediaLoader to fill the
 * adapter. registerListener handles the back button and folder taps. When the picker returns
 * RESULT_OK for REQUEST_SELECTIMAGE, the chosen paths are passed on to this activity's caller
 * under REQUEST_OUTPUT and the activity finishes.
 */
package com.app.cmandroid.commonalbum.album;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.app.cmandroid.commonalbum.R;
import com.app.cmandroid.commonalbum.activities.BaseAlbumActivity;
import com.app.cmandroid.commonalbum.utils.AlbumItemDivider;
import com.app.cmandroid.commonalbum.utils.AlbumScreenUtils;
import com.app.cmandroid.widget.ColorTitleBar;

import java.util.List;

public class AlbumFolderActivity extends BaseAlbumActivity {
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int MODE_SINGLE = 1;
    public static final int MODE_MULTIPLE = 2;
    /**
     * These extra keys have the same string values that AlbumMediaActivity reads, so the mode,
     * type and count forwarded in registerListener reach it under the same names.
     */
    public static final String EXTRA_MODE = "mode";
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_NUM = "num";
    public static final String FROM_ACTIVITY = "activity";
    public static final String EXTRA_CROP = "crop";
    public static final String REQUEST_OUTPUT = "output_list";
    public static final int REQUEST_SELECTALBUM = 22;


    /**
     * Starts as TYPE_IMAGE and is replaced in initViews by the EXTRA_TYPE value, if the intent has
     * one.
     */
    private int type = TYPE_IMAGE;


    private LinearLayoutManager mLayoutManager;
    private LocalMediaFolderAdapter mAdapter;
    private ColorTitleBar titleBar;

    private RecyclerView recyclerView;

    @Override
    public int onLayoutInflater() {
        return R.layout.activity_album;
    }

    public void initViews() {
        titleBar = findViewById(R.id.titleBar);
        mLayoutManager = new LinearLayoutManager(this);
        mAdapter = new LocalMediaFolderAdapter();
        recyclerView = findViewById(R.id.folder_list);
        recyclerView.setHasFixedSize(true);
        // 分割线
        AlbumItemDivider divider = new AlbumItemDivider(this, R.drawable.item_divider);
        // Both sides are inset by 10dp converted to pixels, so divider lines stop short of the row
        // edges.
        divider.setPaddingLeft(AlbumScreenUtils.dip2px(this, 10));
        divider.setPaddingRight(AlbumScreenUtils.dip2px(this, 10));
        recyclerView.addItemDecoration(divider);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(mAdapter);
        type = getIntent().getIntExtra(EXTRA_TYPE, TYPE_IMAGE);
        LocalMediaLoader mediaLoader = new LocalMediaLoader(this, type);
        mediaLoader.loadAllImage(new LocalMediaLoader.LocalMediaLoadListener() {
            @Override
            public void loadComplete(List<LocalMediaFolder> folders) {
                // Clearing before addAll makes each load callback replace the list instead of
                // appending to it.
                mAdapter.clear();
                mAdapter.addAll(folders);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and other request codes are ignored, and the folder list stays open.
        if (resultCode == RESULT_OK) {
            if (requestCode == AlbumMediaActivity.REQUEST_SELECTIMAGE) {
                // The picker's path list is copied into a new intent under the same REQUEST_OUTPUT
                // key, so the caller of this activity reads it the way it would from the picker.
                setResult(RESULT_OK, new Intent().putStringArrayListExtra(REQUEST_OUTPUT, data.getStringArrayListExtra(REQUEST_OUTPUT)));
                finish();
            }
        }
    }


    @Override
    public void registerListener() {
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar bar, int id) {
                if (id == R.id.left_layout) {
                    finish();
                }
            }
        });
        mAdapter.setOnItemClickListener(new LocalMediaFolderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, LocalMediaFolder folder) {
                // Mode, type and count are passed through from this activity's own intent, with
                // defaults 1 (single), TYPE_IMAGE and 0. The folder object goes in as an extra, so
                // it must be Parcelable or Serializable.
                startActivityForResult(new Intent(AlbumFolderActivity.this, AlbumMediaActivity.class)
                        .putExtra("folder", folder)
                        .putExtra(EXTRA_MODE, getIntent().getIntExtra(EXTRA_MODE, 1))
                        .putExtra(EXTRA_TYPE, getIntent().getIntExtra(EXTRA_TYPE, TYPE_IMAGE))
                        .putExtra(EXTRA_NUM, getIntent().getIntExtra(EXTRA_NUM, 0))
                        , AlbumMediaActivity.REQUEST_SELECTIMAGE);
            }
        });
    }

}
