/*
 * Shows a list of images full-screen in a swipeable pager, one BigImagePreviewFragment per page,
 * with a page indicator and a button that saves the current image to the gallery. Callers launch
 * it through start, which packs the paths, start position, placeholder and source kind into the
 * intent, and initViews reads them back. Each page fragment loads its bitmap and hands it back
 * through saveBitmap, which fills a position-keyed map and refreshes the save icon. Saving reads
 * that map, so a page can be saved only after its bitmap has arrived.
 */
package com.app.cmandroid.commonalbum.imagepreview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.cmandroid.commonalbum.R;
import com.app.cmandroid.commonalbum.activities.BaseActivity;
import com.app.cmandroid.commonalbum.utils.AlbumStringUtils;
import com.app.cmandroid.commonalbum.utils.AlbumToastUtils;
import com.app.cmandroid.commonalbum.utils.LocalImageManager;
import com.app.cmandroid.widget.ColorTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.relex.photodraweeview.MultiTouchViewPager;

/**
 * 大图预览界面
 */

public class BigImagePreviewActivity extends BaseActivity {
    /**
     * Paths actually shown in the pager; its size sets the page count.
     */
    public static final String EXTRA_PREVIEWLIST = "preview_list";   //预览图片列表，网络图片列表

    /**
     * When present, indexed like the preview list: entry i belongs to page i and names the saved
     * file for network images.
     */
    public static final String EXTRA_LOCALLIST = "local_list";       //原图列表

    public static final String EXTRA_POSITION = "position";         //预览图片位置

    public static final String EXTRA_SOURCE = "source";             //图片来源

    /**
     * Holds title text rather than a flag: a non-empty value is shown as the title, otherwise the
     * title bar is hidden.
     */
    public static final String IFSHOWTITLEBAR = "ifshowtitlebar";   //是否显示标题栏

    public static final String DRAWABLE = "drawable";

    public static final int FILE = 1;                               //来源于本地文件

    public static final int NETWORK = 2;                            //来源于网络

    /**
     * Decided once from the start path and applied to every page, so a list mixing local and
     * network paths is handled as one kind.
     */
    public int source = FILE;

    private ArrayList<String> list = new ArrayList<>();

    private ArrayList<String> nativeList = new ArrayList<>();

    private int currPosition = 0;

    private int mDrawable = 0;

    private TextView tvPagerIndicator;

    private String ifshowTitleBar;

    private ColorTitleBar titleBar;

    private PagerAdapter pagerAdapter;

    private MultiTouchViewPager imagePager;

    public ImageView save;

    /**
     * Keyed by page position; filled from fragment callbacks and read when the save button is
     * pressed or its icon is refreshed.
     */
    private Map<Integer, Bitmap> bitmaps = new HashMap<>();

    public static void start(Context context, ArrayList<String> netPathList, ArrayList<String> localPathList,
                             int currPosition) {
        // Uses the default placeholder image.
        start(context, netPathList, localPathList, currPosition, R.mipmap.img_placehold_bg);
    }

    public static void start(Context context, ArrayList<String> netPathList, ArrayList<String> localPathList,
                             int currPosition, @DrawableRes int drawable) {
        // An empty or null list opens nothing, since the pager would have no pages.
        if (null == netPathList || netPathList.size() <= 0) {
            return;
        }
        // Only the path at the start position decides FILE or NETWORK for the whole list.
        boolean filePath = AlbumStringUtils.isFilePath(netPathList.get(currPosition));
        Intent intent = new Intent(context, BigImagePreviewActivity.class);
        intent.putStringArrayListExtra(EXTRA_PREVIEWLIST, netPathList);
        intent.putStringArrayListExtra(EXTRA_LOCALLIST, localPathList);
        intent.putExtra(EXTRA_POSITION, currPosition);
        intent.putExtra(DRAWABLE, drawable);
        intent.putExtra(EXTRA_SOURCE, filePath ? FILE : NETWORK);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.activity_scale_in, 0);
    }

    @Override
    protected void initBeforeContentView() {
        super.initBeforeContentView();
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_basebigimage_preview;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        source = getIntent().getIntExtra(EXTRA_SOURCE, FILE);                                           //图片来源
        currPosition = getIntent().getIntExtra(EXTRA_POSITION, 0);                                      //传进来的图片是第几张
        list = getIntent().getStringArrayListExtra(EXTRA_PREVIEWLIST);                                  //图片的路径
        nativeList = getIntent().getStringArrayListExtra(EXTRA_LOCALLIST);                              //原图路径
        ifshowTitleBar = getIntent().getStringExtra(IFSHOWTITLEBAR);                                    //标题栏
        mDrawable = getIntent().getIntExtra(DRAWABLE, R.mipmap.img_placehold_bg);             //默认占位图

        titleBar = (ColorTitleBar) findViewById(R.id.titleBar);
        tvPagerIndicator = (TextView) findViewById(R.id.tvPagerIndicator);
        // Shows 1/n first; replaced below when the start position is in range.
        setCenterTextView(1, list.size());

        if (!AlbumStringUtils.isEmpty(ifshowTitleBar)) {
            titleBar.setTitle(ifshowTitleBar);
            titleBar.setVisibility(View.VISIBLE);
            titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
                @Override
                public void onItemClick(ColorTitleBar titleBar, int id) {
                    if (id == R.id.left_layout) {
                        finish();
                    }
                }
            });
        } else {
            titleBar.setVisibility(View.GONE);
        }

        save = (ImageView) findViewById(R.id.save);
        if (nativeList == null || nativeList.size() == 0) {
            save.setVisibility(View.GONE);
        }
        pagerAdapter = new ScreenSlidePagerAdapter(getSupportFragmentManager());
        imagePager = (MultiTouchViewPager) findViewById(R.id.image_pager);
        imagePager.setAdapter(pagerAdapter);

        // An out-of-range start position leaves the pager on page 0: position 5 with 3 images
        // shows 1/3.
        if (currPosition < list.size()) {
            setCenterTextView(currPosition + 1, list.size());
            imagePager.setCurrentItem(currPosition);
        }

        imagePager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        imagePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The indicator is one-based: page index 2 of 10 shows 3/10.
                setCenterTextView(position + 1, list.size());
                // Sets the icon for the newly selected page, which may or may not have its bitmap
                // yet.
                changeSaveBtnState(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveImageToLocal();
            }
        });
    }

    public void saveImageToLocal() {
        int position = imagePager.getCurrentItem();
        // Null until the fragment for this page has delivered a bitmap, in which case the tap does
        // nothing.
        Bitmap map = bitmaps.get(position);
        if (map != null) {
            //文件名,如果是原图则使用原图的名字
            String nativePath = System.currentTimeMillis() + "";
            //如果是网络图片，则使用原图地址的图片名字
            if (source == NETWORK) {
                // For network images the saved name is the local-list entry for this page and the
                // onSaveImage hook receives it; for local files the current time in milliseconds
                // is the name.
                nativePath = nativeList.get(position);
                onSaveImage(nativePath);
            }
            LocalImageManager.saveImageToGallery(this, map, nativePath);
            AlbumToastUtils.showCustomToast(BigImagePreviewActivity.this, getString(R.string.save_to_local_success),
                    R.mipmap.icon_success, 1, Gravity.CENTER, 1);
        }
    }

    public void saveBitmap(final int currPosition, Bitmap bitmap) {
        // May be called off the UI thread, because fragments deliver bitmaps on the loader's
        // thread, so the icon change is posted to the UI thread.
        bitmaps.put(currPosition, bitmap);
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                changeSaveBtnState(currPosition);
            }
        });
    }

    /**
     * 根据滑动的位置来进行判断该如何切换状态
     *
     * @param position
     */
    public void changeSaveBtnState(int position) {
        int currPosition = imagePager.getCurrentItem();
        // Only the visible page changes the icon; neighbour pages that the pager loads ahead also
        // report bitmaps and must not overwrite the current state.
        if (currPosition == position) {
            if (bitmaps.get(currPosition) != null) {
                save.setImageResource(R.mipmap.btn_save_enable);
            } else {
                save.setImageResource(R.mipmap.btn_save_disable);
            }
        }
    }

    public void setCenterTextView(int position, int count) {
        tvPagerIndicator.setText(position + "/" + count);
    }

    /**
     * Empty hook called with the file name just before a network image is saved; subclasses can
     * override it.
     */
    public void onSaveImage(String png) {
    }

    /**
     * Keeps only nearby page fragments alive and rebuilds the others from their arguments when
     * they are swiped back into view.
     */
    private class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {

        public ScreenSlidePagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            String nativePath = "";
            // With no local list each page gets an empty name; otherwise the local list must be at
            // least as long as the preview list.
            if (nativeList != null && nativeList.size() > 0) {
                nativePath = nativeList.get(position);
            }
            return BigImagePreviewFragment.getInstance(list.get(position), nativePath, position, source, mDrawable);
        }

        @Override
        public int getCount() {
            return list.size();
        }
    }

    @Override
    public void onBackPressed() {
        // Plays the scale-out animation on close, matching the scale-in that start uses.
        finish();
        overridePendingTransition(0, R.anim.activity_scale_out);
    }

}
