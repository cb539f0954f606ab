/*
 * Shows the device's local media folders as a list and passes a picked selection back to whoever
 * launched it. initViews builds the divided list, reads the media type from the launching intent
 * and loads folders through LocalMediaLoader, filling the adapter when loading completes. Tapping
 * a folder opens AlbumMediaActivity for a result, and a successful result is copied into this
 * activity's own result before it finishes.
 */
package com.cmcc.hbb.android.phone.commonalbum.album;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.cmcc.hbb.android.phone.commonalbum.R;
import com.cmcc.hbb.android.phone.commonalbum.utils.AlbumItemDivider;
import com.cmcc.hbb.android.phone.commonalbum.utils.AlbumScreenUtils;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.telvavex.hbb.android.common.activities.BaseActivity;
import com.jaeger.library.StatusBarUtil;

import java.util.List;

public class AlbumFolderActivity extends BaseActivity
{
    public static final int REQUEST_SELECTALBUM = 0x16;
    // 选择模式
    public static final int MODE_SINGLE = 1;
    public static final int MODE_MULTIPLE = 2;
    public static final String EXTRA_MODE = "mode";
    public static final String EXTRA_CROP = "crop";
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_NUM = "num";
    public static final String FROM_ACTIVITY = "activity";
    public static final String REQUEST_OUTPUT = "output_list";

    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;

    private ColorTitleBar titleBar;
    private RecyclerView recyclerView;
    private LinearLayoutManager mLayoutManager;
    private LocalMediaFolderAdapter mAdapter;

    /**
     * Defaults to images until initViews overwrites it from the launching intent's EXTRA_TYPE.
     */
    private int type = TYPE_IMAGE;

    @Override
    public int onLayoutInflater()
    {
        return R.layout.activity_album;
    }

    public void initViews()
    {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        titleBar = (ColorTitleBar) findViewById(R.id.titleBar);
        mLayoutManager = new LinearLayoutManager(this);
        mAdapter = new LocalMediaFolderAdapter();
        recyclerView = (RecyclerView) findViewById(R.id.folder_list);
        recyclerView.setHasFixedSize(true);
        AlbumItemDivider decoration = new AlbumItemDivider(this, R.drawable.item_divider);
        decoration.setPaddingLeft(AlbumScreenUtils.dip2px(this, 10));
        decoration.setPaddingRight(AlbumScreenUtils.dip2px(this, 10));
        recyclerView.addItemDecoration(decoration);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(mAdapter);
        // Read before the loader is built, because the loader is constructed with this type.
        type = getIntent().getIntExtra(EXTRA_TYPE, TYPE_IMAGE);
        LocalMediaLoader mediaLoader = new LocalMediaLoader(this, type);
        mediaLoader.loadAllImage(new LocalMediaLoader.LocalMediaLoadListener()
        {
            @Override
            public void loadComplete(List<LocalMediaFolder> folders)
            {
                // Clearing first makes each completion replace the list instead of appending a
                // second copy of the folders.
                mAdapter.clear();
                mAdapter.addAll(folders);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // 23 is the request code used when a folder is opened in registerListener, so only that
        // child's successful result is handled; anything else leaves this screen open.
        if (resultCode == RESULT_OK && requestCode == 23)
        {
            // The child's string list is copied under the same REQUEST_OUTPUT key into a fresh
            // Intent, so the caller receives only that extra.
            setResult(RESULT_OK,new Intent().putStringArrayListExtra(REQUEST_OUTPUT,data.getStringArrayListExtra(REQUEST_OUTPUT)));
            finish();
        }
    }

    @Override
    public void registerListener()
    {
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener()
        {
            @Override
            public void onItemClick(ColorTitleBar titleBar, int id)
            {
                // Only the title bar's left area reacts, and it closes the screen without setting
                // a result.
                if (id == R.id.left_layout)
                    finish();
            }
        });
        mAdapter.setOnItemClickListener(new LocalMediaFolderAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(int position, LocalMediaFolder folder)
            {
                // Mode, type and count are re-read from this activity's launching intent,
                // defaulting to single mode, images and 0, so the media screen uses the caller's
                // settings; the folder goes under the "folder" key.
                startActivityForResult(new Intent(AlbumFolderActivity.this, AlbumMediaActivity.class)
                        .putExtra("folder", folder)
                        .putExtra(EXTRA_MODE, getIntent().getIntExtra(EXTRA_MODE, AlbumFolderActivity.MODE_SINGLE))
                        .putExtra(EXTRA_TYPE, getIntent().getIntExtra(EXTRA_TYPE, AlbumFolderActivity.TYPE_IMAGE))
                        .putExtra(EXTRA_NUM, getIntent().getIntExtra(EXTRA_NUM, 0)), 23);
            }
        });
    }
}
