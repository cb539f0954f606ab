/*
 * Shows a swipeable, full-screen gallery of images with a page counter, a save button and an
 * optional share button. start() packs the path list, an optional local-path list, the start
 * index, a placeholder drawable, the source type and the share flag into an Intent, and initViews
 * reads them back. A FragmentStatePagerAdapter builds one ImagesPreviewFragment per path. Each
 * fragment reports its decoded bitmap through saveBitmap, which stores it by page index. The save
 * icon is enabled only once the current page has a bitmap, and saveImageToLocal writes that bitmap
 * to the gallery.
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

public class ImagesPreviewActivity extends BaseActivity {
    public static final String EXTRA_PREVIEWLIST =  "preview_list";
    public static final String PARAM_IS_SHARE =  "param_is_share";
    public static final String EXTRA_LOCALLIST =  "local_list";
    public static final String EXTRA_SOURCE =  "source";
    public static final String EXTRA_POSITION =  "position";
    public static final String DRAWABLE = "drawable";
    public static final String IFSHOWTITLEBAR = "ifshowtitlebar";
    public static final int FILE = 1;
    public static final int NETWORK = 2;
    /**
     * Either FILE or NETWORK, chosen once in start() from the selected path, and applied to every
     * page and passed to every fragment.
     */
    public int source = FILE;
    public ImageView save;
    private MultiTouchViewPager imagePager;
    private ImageView ivShare;
    private PagerAdapter pagerAdapter;
    private ColorTitleBar titleBar;

    private ArrayList<String> list = new ArrayList<>();
    private ArrayList<String> nativeList = new ArrayList<>();
    private int currPosition = 0;

    private String ifshowTitleBar;

    private int mDrawableId = 0;

    private boolean mIsShare = false;

    /**
     * Decoded bitmaps keyed by page index, filled by saveBitmap and never cleared, so a page stays
     * saveable after it scrolls away.
     */
    private Map<Integer,Bitmap> bitmaps=new HashMap<>();

    public static void start(Context context, ArrayList<String> previewList, ArrayList<String> natvieList,int position){
        start(context,previewList,natvieList,position,R.mipmap.img_placehold_bg);
    }

    public static void start(Context context, ArrayList<String> previewList,ArrayList<String> natvieList,int position,boolean isShare){
        start(context,previewList,natvieList,position,R.mipmap.img_placehold_bg,isShare);
    }

    public static void start(Context context, ArrayList<String> previewList,ArrayList<String> natvieList,int position,@DrawableRes int drawableId){
        start(context,previewList,natvieList,position,drawableId,false);
    }

    /**
     * Returns without launching when the list is null or empty. position must be a valid index,
     * since its path is read to pick the source. The context must be an Activity, because it is
     * cast to set the scale-in transition.
     */
    public static void start(Context context, ArrayList<String> previewList,ArrayList<String> natvieList,int position,@DrawableRes int drawableId,boolean isShare){
        if(previewList==null || previewList.size()<=0){
            return;
        }
        // Only the selected path is checked, so a mixed list is treated as all local files or all
        // network URLs depending on that one entry.
        boolean filePath = AlbumStringUtils.isFilePath(previewList.get(position));
        Intent intent = new Intent(context, ImagesPreviewActivity.class);
        intent.putStringArrayListExtra(EXTRA_PREVIEWLIST, previewList);
        intent.putStringArrayListExtra(EXTRA_LOCALLIST, natvieList);
        intent.putExtra(EXTRA_POSITION, position);
        intent.putExtra(DRAWABLE, drawableId);
        intent.putExtra(EXTRA_SOURCE, filePath ? FILE:NETWORK);
        intent.putExtra(PARAM_IS_SHARE,isShare);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.activity_scale_in,0);
    }

    @Override
    protected int onLayoutInflater() {
        // The fullscreen flag is set here, before the base class inflates the returned layout.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        return R.layout.activity_images_preview;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        source = getIntent().getIntExtra(EXTRA_SOURCE, FILE);
        currPosition = getIntent().getIntExtra(EXTRA_POSITION, 0);
        list = getIntent().getStringArrayListExtra(EXTRA_PREVIEWLIST);
        nativeList = getIntent().getStringArrayListExtra(EXTRA_LOCALLIST);
        ifshowTitleBar = getIntent().getStringExtra(IFSHOWTITLEBAR);
        mDrawableId = getIntent().getIntExtra(DRAWABLE,R.mipmap.img_placehold_bg);
        mIsShare = getIntent().getBooleanExtra(PARAM_IS_SHARE,false);

        titleBar = (ColorTitleBar) findViewById(R.id.titleBar);
        // Shows "1/N" at once. list must be non-null here, which start() ensures by rejecting null
        // or empty lists.
        setCenterTextView(1, list.size());
        // start() never sets IFSHOWTITLEBAR, so its launches hide the bar. When the extra is
        // given, its text becomes the title, but the counter call below replaces it whenever the
        // start index is in range.
        if(AlbumStringUtils.isEmpty(ifshowTitleBar)){
            titleBar.setVisibility(View.GONE);
        }else{
            titleBar.setTitle(ifshowTitleBar);
            titleBar.setVisibility(View.VISIBLE);
            titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
                @Override
                public void onItemClick(ColorTitleBar titleBar, int id) {
                    if(id == R.id.left_layout){
                        finish();
                    }
                }
            });
        }
        save = (ImageView) findViewById(R.id.save);
        // With no local-path list there is no file name for network images, so the save button is
        // hidden.
        if(nativeList==null || nativeList.size()==0){
            save.setVisibility(View.GONE);
        }

        ivShare = (ImageView) findViewById(R.id.ivShare);
        // Sharing is offered only for network images when the share flag was passed.
        if(mIsShare && source==NETWORK){
            ivShare.setVisibility(View.VISIBLE);
        }

        //设置ViewPager的数据适配器
        pagerAdapter = new ScreenSlidePagerAdapter(getSupportFragmentManager());
        imagePager = (MultiTouchViewPager) findViewById(R.id.image_pager);
        imagePager.setAdapter(pagerAdapter);
        //设置ViewPager的默认项
        if (currPosition < list.size()) {
            setCenterTextView(currPosition + 1, list.size());
            imagePager.setCurrentItem(currPosition);
        }

        imagePager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        imagePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                setCenterTextView(i+1, list.size());
                // Refreshes the save icon, because the newly shown page may or may not have
                // delivered its bitmap yet.
                changeSaveBtnState(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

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
     * Does nothing until the current page's bitmap has arrived. For NETWORK the file name is the
     * local-list entry at the same index, so that list must be at least as long as the page list.
     * For FILE a millisecond timestamp is used, for example "1700000000000".
     */
    public void saveImageToLocal() {
        int currPosition = imagePager.getCurrentItem();
        Bitmap bm = bitmaps.get(currPosition);
        if(bm==null){
            return;
        }

        String fileName=""+System.currentTimeMillis();
        //来源于网络原图,存放key是地址
        if(source==NETWORK){
            fileName = nativeList.get(currPosition);
            // Hook called before the gallery write, with the local-list entry as its argument.
            onSaveImage(fileName);
        }
        LocalImageManager.saveImageToGallery(this,bm,fileName);
        AlbumToastUtils.showCustomToast(this, getString(R.string.save_to_local_success), R.mipmap.icon_success, Toast.LENGTH_LONG, Gravity.CENTER,LinearLayout.VERTICAL);
    }

    /**
     * 分享
     */
    private void share(){
        int currPosition = imagePager.getCurrentItem();
        // Passes the displayed path or URL of the current page to the share(String) hook.
        share(list.get(currPosition));
    }

    /**
     * Can be called from a pipeline callback thread. The map write happens on the caller's thread,
     * while the icon update is posted to the UI thread. Both the low-res and the full request
     * report here, so whichever arrives last is what gets saved.
     */
    public void saveBitmap(final int currPosition,Bitmap bm){
        bitmaps.put(currPosition, bm);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                changeSaveBtnState(currPosition);
            }
        });
    }

    /**
     * Acts only when the given index is the page now shown, so a late result for a neighbouring
     * page does not change the icon.
     */
    public void changeSaveBtnState(int currPosition){
        int temp_page = imagePager.getCurrentItem();
        if (temp_page == currPosition){
            if(bitmaps.get(temp_page)!=null){
                save.setImageResource(R.mipmap.btn_save_enable);
            }else {
                save.setImageResource(R.mipmap.btn_save_disable);
            }
        }
    }

    public void setCenterTextView(final int currPage, final int sumPage) {
        titleBar.setTitle(currPage+"/"+sumPage);
    }

    @Override
    public void onBackPressed() {
        finish();
        // Plays the scale-out exit to match the scale-in used by start().
        overridePendingTransition(0,R.anim.activity_scale_out);
    }

    /**
     * 保存网络图片时回调，子类可覆写
     * @param path
     */
    public void onSaveImage(String path){};

    /**
     * Empty hook that receives the current page's path.
     */
    public void share(String path){};

    private class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {

        public ScreenSlidePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int pos) {
            // Stays empty when no local-path list was given. Otherwise the local list must cover
            // every page index.
            String nativePath="";
            if(nativeList!=null&& nativeList.size()>0){
                nativePath = nativeList.get(pos);
            }
            return ImagesPreviewFragment.getInstance(list.get(pos),nativePath,pos, source, mDrawableId);
        }

        @Override
        public int getCount() {
            return list.size();
        }
    }
}
