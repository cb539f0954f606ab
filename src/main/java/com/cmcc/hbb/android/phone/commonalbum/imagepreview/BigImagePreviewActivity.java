/*
 * Shows a list of images full screen in a swipeable pager, one BigImagePreviewFragment per path,
 * with a "current/total" indicator, an optional title bar, a save button and an optional share
 * button. The static start overloads pack the paths, a parallel local list, the start position, a
 * placeholder drawable and a share flag into an Intent, and initViews reads them back. Each
 * fragment decodes its image and hands the bitmap back through saveBitmap into a map keyed by page
 * position. The save icon and saveImageToLocal both read that map for the current page.
 */
package com.cmcc.hbb.android.phone.commonalbum.imagepreview;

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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cmcc.hbb.android.phone.commonalbum.R;
import com.cmcc.hbb.android.phone.commonalbum.utils.AlbumStringUtils;
import com.cmcc.hbb.android.phone.commonalbum.utils.AlbumToastUtils;
import com.cmcc.hbb.android.phone.commonalbum.utils.LocalImageManager;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.telvavex.hbb.android.common.activities.BaseActivity;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.relex.photodraweeview.MultiTouchViewPager;

/**
 * fragment管理，viewpager操作
 */
public class BigImagePreviewActivity extends BaseActivity {

    /**
     * Intent key for the paths to display; each entry becomes one page.
     */
    public static final String EXTRA_PREVIEWLIST = "preview_list";

    /**
     * Intent key for a list parallel to the preview list: the entry at the same index goes to that
     * page's fragment and, for NETWORK sources, becomes the save name.
     */
    public static final String EXTRA_LOCALLIST = "local_list";

    /** 外部传入数据类型标识 传入图片为本地文件数据 */
    public static final int FILE = 1;

    /** 外部传入数据类型标识 传入图片为网络图片路径 */
    public static final int NETWORK = 2;

    /**
     * One value for the whole list: start derives it only from the entry at the start position.
     */
    public int source = FILE;

    public static final String EXTRA_SOURCE = "source";

    private ArrayList<String> list = new ArrayList<String>();

    private ArrayList<String> nativeList = new ArrayList<String>();

    public static final String EXTRA_POSITION = "position";

    public static final String IFSHOWTITLEBAR = "ifshowtitlebar";

    public static final String DRAWABLE = "drawable";

    public static final String PARAM_IS_SHARE = "param_is_share";

    private int currPosition = 0;

    private int mDrawable = 0;

    private boolean mIsShare = false;

    private ColorTitleBar titleBar;

    private String ifshowTitleBar;

    private TextView tvPagerIndicator;

    private MultiTouchViewPager imagePager;

    private PagerAdapter pagerAdapter;

    /**
     * Bitmaps delivered by fragments, keyed by page position; entries are never removed here, so
     * pages swiped past keep theirs.
     */
    private Map<Integer, Bitmap> bitmaps = new HashMap<Integer, Bitmap>();

    public ImageView save;

    private ImageView ivShare;

    /**
     * Uses R.mipmap.img_placehold_bg as the placeholder and failure image, and turns sharing off.
     */
    public static void start(Context context, ArrayList<String> list, ArrayList<String> local_list, int position) {
        start(context, list, local_list, position, R.mipmap.img_placehold_bg);
    }

    public static void start(Context context, ArrayList<String> list, ArrayList<String> local_list, int position, boolean isShare) {
        start(context, list, local_list, position, R.mipmap.img_placehold_bg, isShare);
    }

    public static void start(Context context, ArrayList<String> list, ArrayList<String> local_list, int position, @DrawableRes int drawable) {
        start(context, list, local_list, position, drawable, false);
    }

    public static void start(Context context, ArrayList<String> list, ArrayList<String> local_list, int position, @DrawableRes int drawable,
                             boolean isShare) {
        // A null or empty list returns without starting anything.
        if (list == null || list.size() <= 0) {
            return;
        }
        // Only the path at position decides FILE or NETWORK, so position must be a valid index or
        // get throws IndexOutOfBoundsException.
        boolean isFilePath = AlbumStringUtils.isFilePath(list.get(position));
        Intent intent = new Intent(context, BigImagePreviewActivity.class);
        intent.putStringArrayListExtra(BigImagePreviewActivity.EXTRA_PREVIEWLIST, list);
        intent.putStringArrayListExtra(BigImagePreviewActivity.EXTRA_LOCALLIST, local_list);
        intent.putExtra(EXTRA_POSITION, position);
        intent.putExtra(BigImagePreviewActivity.DRAWABLE, drawable);
        intent.putExtra(EXTRA_SOURCE, isFilePath ? FILE : NETWORK);
        intent.putExtra(BigImagePreviewActivity.PARAM_IS_SHARE, isShare);
        // context must be an Activity: the cast that plays the scale-in transition throws
        // ClassCastException otherwise, after the activity has already been started.
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.activity_scale_in, 0);
    }

    @Override
    protected void initBeforeContentView() {
        super.initBeforeContentView();
        // Set before the content view is inflated, so the window starts full screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_basebigimage_preview;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        source = getIntent().getIntExtra(EXTRA_SOURCE, FILE);
        currPosition = getIntent().getIntExtra(EXTRA_POSITION, 0);
        list = getIntent().getStringArrayListExtra(EXTRA_PREVIEWLIST);
        nativeList = getIntent().getStringArrayListExtra(EXTRA_LOCALLIST);
        // start never sets this extra; a non-empty value both shows the title bar and supplies its
        // text.
        ifshowTitleBar = getIntent().getStringExtra(IFSHOWTITLEBAR);
        mDrawable = getIntent().getIntExtra(DRAWABLE, R.mipmap.img_placehold_bg);
        mIsShare = getIntent().getBooleanExtra(PARAM_IS_SHARE, false);
        titleBar = (ColorTitleBar) findViewById(R.id.titleBar);
        tvPagerIndicator = (TextView) findViewById(R.id.tvPagerIndicator);
        // The indicator shows "1/N" first and is overwritten below when the start position is in
        // range.
        setCenterTextView(1, list.size());
        if (!AlbumStringUtils.isEmpty(ifshowTitleBar)) {
            titleBar.setTitle(ifshowTitleBar);
            titleBar.setVisibility(View.VISIBLE);
            titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
                @Override
                public void onItemClick(ColorTitleBar bar, int i) {
                    if (i == R.id.left_layout) {
                        finish();
                    }
                }
            });
        } else {
            titleBar.setVisibility(View.GONE);
        }
        save = (ImageView) findViewById(R.id.save);
        // With no local list there is nothing to name a saved copy after, so the save button is
        // hidden.
        if (nativeList == null || nativeList.size() == 0) {
            save.setVisibility(View.GONE);
        }
        ivShare = (ImageView) findViewById(R.id.ivShare);
        // Share appears only when requested and the images are network paths.
        if (mIsShare && source == NETWORK) {
            ivShare.setVisibility(View.VISIBLE);
        }
        pagerAdapter = new ScreenSlidePagerAdapter(getSupportFragmentManager());
        imagePager = (MultiTouchViewPager) findViewById(R.id.image_pager);
        imagePager.setAdapter(pagerAdapter);
        // An out-of-range position leaves the pager on page 0 with the indicator at "1/N". For
        // example, position 5 with 3 paths shows "1/3".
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
                setCenterTextView(position + 1, list.size());
                // Refreshes the save icon for the newly selected page, whose bitmap may already
                // have arrived while it was off screen.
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
        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });
    }

    /**
     * Does nothing until the current page's bitmap has been delivered. The file name defaults to
     * the current time in milliseconds as a decimal string. For NETWORK sources it is replaced by
     * the local list entry at the same index, which is also passed to onSaveImage before the
     * write.
     */
    public void saveImageToLocal() {
        int currItem = imagePager.getCurrentItem();
        Bitmap bitmap = bitmaps.get(currItem);
        if (bitmap == null) {
            return;
        }
        String path = System.currentTimeMillis() + "";
        if (source == NETWORK) {
            path = nativeList.get(currItem);
            onSaveImage(path);
        }
        LocalImageManager.saveImageToGallery(this, bitmap, path);
        AlbumToastUtils.showCustomToast(this,
                getString(R.string.save_to_local_success),
                R.mipmap.icon_success, Toast.LENGTH_LONG, Gravity.CENTER, LinearLayout.VERTICAL);
    }

    private void share() {
        int currItem = imagePager.getCurrentItem();
        String path = list.get(currItem);
        share(path);
    }

    /**
     * Runs on whatever thread delivers the decoded result. The map is written on that thread, and
     * only the icon update is posted to the UI thread, since views must be touched there.
     */
    public void saveBitmap(final int currPosition, Bitmap bitmap) {
        // Both the low- and high-resolution requests report here, so the later result replaces the
        // earlier one for the same position. A null bitmap is stored as null and leaves the icon
        // disabled.
        bitmaps.put(currPosition, bitmap);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                changeSaveBtnState(currPosition);
            }
        });
    }

    /**
     * 切换保存按钮状态
     *
     * @param position
     */
    public void changeSaveBtnState(int position) {
        // Only the current page changes the icon. For example, if page 4 finishes loading while
        // page 3 is shown, nothing changes until onPageSelected(4) runs.
        int currItem = imagePager.getCurrentItem();
        if (currItem == position) {
            Bitmap bitmap = bitmaps.get(currItem);
            if (bitmap != null) {
                save.setImageResource(R.mipmap.btn_save_enable);
            } else {
                save.setImageResource(R.mipmap.btn_save_disable);
            }
        }
    }

    /**
     * For example, (3, 10) shows "3/10".
     */
    public void setCenterTextView(int current, int sum) {
        tvPagerIndicator.setText(current + "/" + sum);
    }

    /**
     * 网络图片保存回调
     *
     * @param localUrl
     */
    public void onSaveImage(String localUrl) {

    }

    /**
     * Empty body here; share() calls it with the current page's preview path.
     */
    public void share(String path) {

    }

    @Override
    public void onBackPressed() {
        // The scale-out transition mirrors the scale-in played by start.
        finish();
        overridePendingTransition(0, R.anim.activity_scale_out);
    }

    /**
     * FragmentStatePagerAdapter destroys off-screen fragments and asks getItem again when they
     * return, so each page's fragment is rebuilt from its arguments.
     */
    private class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {

        public ScreenSlidePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Stays empty without a local list; otherwise the local list must be at least as long
            // as the preview list, or get throws.
            String native_path = "";
            if (nativeList != null && nativeList.size() > 0) {
                native_path = nativeList.get(position);
            }
            return BigImagePreviewFragment.getInstance(list.get(position), native_path, position, source, mDrawable);
        }

        @Override
        public int getCount() {
            return list.size();
        }
    }

}
