/*
 * A full-screen pager that shows a list of image paths, one per page, with a "current/total" title
 * and a button that saves the current image. Callers launch it through start, which puts the
 * paths, the optional local paths, the start position, a placeholder drawable and a FILE or
 * NETWORK source flag into the Intent, and initViews reads them back. Each page is an
 * ImagesPreviewFragment that reports its decoded bitmap through saveBitmap. saveBitmap stores the
 * bitmap by page index in bitmaps and refreshes the save icon, and saveImageToLocal writes the
 * stored bitmap of the visible page to the gallery.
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

import com.app.cmandroid.commonalbum.R;
import com.app.cmandroid.commonalbum.activities.BaseAlbumActivity;
import com.app.cmandroid.commonalbum.utils.AlbumStringUtils;
import com.app.cmandroid.commonalbum.utils.AlbumToastUtils;
import com.app.cmandroid.commonalbum.utils.LocalImageManager;
import com.app.cmandroid.widget.ColorTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.relex.photodraweeview.MultiTouchViewPager;

/**
 * 功能：图片预览界面，封装了从本地和网络获取图片，提供以下方法：
 * 1.start(Context context, ArrayList<String> list, ArrayList<String> nativeList, int position);
 * 2.saveImageToLocal();保存当前图片到本地相册
 * 3.onSaveImage();子类可覆盖，实现图片保存后的动作
 */
public class ImagesPreviewActivity extends BaseAlbumActivity {

    public static final String EXTRA_PREVIEWLIST = "preview_list";
    public static final String EXTRA_LOCALLIST = "local_list";
    public static final String EXTRA_POSITION = "position";
    public static final String DRAWABLE = "drawable";
    public static final String IFSHOWTITLEBAR = "ifshowtitlebar";
    public static final String EXTRA_SOURCE = "source";
    /**
     * These are the values of source. start picks one from the path at the start position, and
     * every page then uses it.
     */
    public static final int FILE = 1;
    public static final int NETWORK = 2;
    public int source = FILE;
    private String ifshowTitleBar;

    private MultiTouchViewPager imagePager;
    private PagerAdapter pagerAdapter;
    public ImageView save;
    private ColorTitleBar titleBar;

    /**
     * list holds the display paths, and nativeList runs parallel to it by position. When
     * nativeList is non-empty it is indexed with the same page positions, so it must be at least
     * as long as list.
     */
    private ArrayList<String> list = new ArrayList<>();
    private ArrayList<String> nativeList = new ArrayList<>();
    private int currPosition = 0;
    private int mDrawableId = 0;
    /**
     * Bitmaps are keyed by page position and filled from fragment callbacks. A page reports a
     * bitmap for its low-res request and another for its full request, and the later result
     * replaces the earlier one.
     */
    private Map<Integer, Bitmap> bitmaps = new HashMap<>();

    /**
     * 跳转到预览界面
     *
     * @param context
     * @param list
     * @param position
     */
    public static void start(Context context, ArrayList<String> list, ArrayList<String> nativeList, int position) {
        start(context, list, nativeList, position, R.mipmap.img_placehold_bg);
    }

    /**
     * 跳转到预览界面
     *
     * @param context
     * @param list
     * @param position
     */
    public static void start(Context context, ArrayList<String> list, ArrayList<String> nativeList, int position, @DrawableRes int defaultDrawableId) {
        // A null or empty list launches nothing.
        if (list != null && list.size() > 0) {
            // Only the path at position decides the source. For example, if that path is a file
            // path, every page loads as a file.
            boolean isFile = AlbumStringUtils.isFilePath(list.get(position));
            Intent intent = new Intent(context, ImagesPreviewActivity.class);
            intent.putStringArrayListExtra(EXTRA_PREVIEWLIST, list);
            intent.putStringArrayListExtra(EXTRA_LOCALLIST, nativeList);
            intent.putExtra(EXTRA_POSITION, position);
            intent.putExtra(DRAWABLE, defaultDrawableId);
            intent.putExtra(EXTRA_SOURCE, isFile ? FILE : NETWORK);
            context.startActivity(intent);
            ((Activity) context).overridePendingTransition(R.anim.activity_scale_in, 0);
        }
    }

    @Override
    protected int onLayoutInflater() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_images_preview;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Each extra has a fallback: FILE, page 0 and the default placeholder.
        source = getIntent().getIntExtra(EXTRA_SOURCE, FILE);
        currPosition = getIntent().getIntExtra(EXTRA_POSITION, 0);
        list = getIntent().getStringArrayListExtra(EXTRA_PREVIEWLIST);
        nativeList = getIntent().getStringArrayListExtra(EXTRA_LOCALLIST);
        // This extra is not set by start. When present, it both shows the title bar and supplies
        // its first text, but that text is replaced by the counter below whenever the position is
        // in range.
        ifshowTitleBar = getIntent().getStringExtra(IFSHOWTITLEBAR);
        mDrawableId = getIntent().getIntExtra(DRAWABLE, R.mipmap.img_placehold_bg);
        titleBar = (ColorTitleBar) findViewById(R.id.titleBar);
        // The title is set to "1/size" first, so the counter has a value even when the start
        // position is out of range.
        setCenterTextView(1, list.size());//初始化页面标题按钮
        //判断页面顶部是否隐藏,以及按钮的显示状态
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
        // Without local paths the save button is hidden.
        if (nativeList == null || nativeList.size() == 0) {
            save.setVisibility(View.GONE);
        }
        pagerAdapter = new ScreenSlidePagerAdapter(getSupportFragmentManager());
        imagePager = (MultiTouchViewPager) findViewById(R.id.image_pager);
        imagePager.setAdapter(pagerAdapter);
        // An out-of-range position leaves the pager on page 0 with the title "1/N".
        if (currPosition < list.size()) {
            setCenterTextView(currPosition + 1, list.size());
            imagePager.setCurrentItem(currPosition);
        }
        imagePager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImagesPreviewActivity.this.finish();
            }
        });
        imagePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setCenterTextView(position + 1, list.size());
                // The icon reflects whether the newly selected page's bitmap has already arrived.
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

    /***
     * 保存当前的图片到相册
     */
    public void saveImageToLocal() {
        // Nothing happens until the current page's bitmap has been stored.
        int position = imagePager.getCurrentItem();
        Bitmap bitmap = bitmaps.get(position);
        if (bitmap != null) {
            // For FILE sources the gallery name is the current time in milliseconds. For NETWORK
            // sources it is the nativeList entry at the same position, and onSaveImage receives
            // that name before the write.
            String nativePath = System.currentTimeMillis() + "";
            if (source == NETWORK) {
                nativePath = nativeList.get(position);
                onSaveImage(nativePath);
            }
            LocalImageManager.saveImageToGallery(this, bitmap, nativePath);
            AlbumToastUtils.showCustomToast(this, getString(R.string.save_to_local_success), R.mipmap.icon_success, 1, Gravity.CENTER, 1);
        }
    }

    /**
     * 子类实现保存了图片以后需要实现的功能
     */
    public void onSaveImage(String path) {
    }

    /**
     * The fragment calls this from its pipeline subscriber, which runs on whatever thread delivers
     * the result, so the icon change is posted to the UI thread.
     */
    public void saveBitmap(final int currPosition, Bitmap bitmap) {
        bitmaps.put(currPosition, bitmap);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                changeSaveBtnState(currPosition);
            }
        });
    }

    public void changeSaveBtnState(int position) {
        // Results for pages other than the visible one leave the icon alone. For example, while
        // page 2 is shown, page 3 finishing its load changes nothing.
        int currPosition = imagePager.getCurrentItem();
        if (currPosition == position) {
            if (bitmaps.get(currPosition) != null) {
                save.setImageResource(R.mipmap.btn_save_enable);
            } else {
                save.setImageResource(R.mipmap.btn_save_disable);
            }
        }
    }

    public void setCenterTextView(int currPosition, int sum) {
        // For example, (3, 10) gives "3/10".
        titleBar.setTitle((currPosition) + "/" + sum);
    }

    @Override
    public void onBackPressed() {
        finish();
        // The scale-out animation pairs with the scale-in set by start.
        overridePendingTransition(0, R.anim.activity_scale_out);
    }

    /**
     * FragmentStatePagerAdapter may destroy and re-create page fragments. getItem therefore builds
     * a fresh fragment from the activity's lists each time, passing "" as the local path when
     * there are none.
     */
    private class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {
        public ScreenSlidePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            String nativePath = (nativeList != null && nativeList.size() > 0) ? nativeList.get(position) : "";
            return ImagesPreviewFragment.getInstance(list.get(position), nativePath, position, source, mDrawableId);
        }

        @Override
        public int getCount() {
            return list.size();
        }
    }
}
