/*
 * Shows a cancellable dialog with an auto-playing image carousel and a close icon. The layout is
 * inflated and both views are looked up in onCreate, which runs on the first show(). So
 * setBannerList, setOnCilckDel and setOnBannerClick must be called after that, or they hit a null
 * field. Each carousel image is loaded through the inner loader, which hands the path to
 * ImageLoaderGildeUtils.
 */
package com.cmcc.hbb.android.phone.parents.main.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.main.util.ImageLoaderGildeUtils;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.List;

public class AdvertisingDialog extends Dialog {

    private ImageView dialog_del;
    private Banner mBanner;

    public AdvertisingDialog(@NonNull Context context) {
        // The one-argument form applies the CustomDialogStyle theme, while the other constructors
        // leave the theme to the caller.
        super(context, R.style.CustomDialogStyle);
    }

    public AdvertisingDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected AdvertisingDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A tap outside the dialog cancels it.
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.item_live_dialog_advertising);
        dialog_del = (ImageView) findViewById(R.id.dialog_del);
        mBanner = (Banner) findViewById(R.id.banner);
    }

    /**
     * 设置广告图片
     *
     * @param bannerList
     */
    public void setBannerList(List<String> bannerList) {
        //设置图片加载器
        mBanner.setImageLoader(new MyImageLoader());
        //设置是否自动轮播
        mBanner.isAutoPlay(true);
        // All settings are applied before start(). With the 5000 ms delay the carousel moves to
        // the next image every five seconds.
        mBanner.setBannerAnimation(Transformer.Default);
        //设置轮播时间
        mBanner.setDelayTime(5000);
        //设置图片集合
        mBanner.setImages(bannerList);
        //banner设置方法全部调用完毕时最后调用
        mBanner.setIndicatorGravity(6).start();
    }

    /**
     * 图片加载类
     */
    private class MyImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // The application context is used instead of the dialog's, and path is passed on
            // unchanged as whatever object the list held.
            ImageLoaderGildeUtils.display(context.getApplicationContext(), imageView, path);
        }
    }

    public void setOnCilckDel(View.OnClickListener onClickListener) {
        dialog_del.setOnClickListener(onClickListener);
    }

    public void setOnBannerClick(OnBannerListener listener) {
        mBanner.setOnBannerListener(listener);
    }


}
