/*
 * Wraps Glide to load an image into an ImageView from a string, File, resource id or any other
 * object, and each overload sets its own placeholder, caching and scaling options. Every method
 * first throws IllegalArgumentException when imageView is null, before Glide.with(context) is
 * reached; context itself is not checked. Each load is asynchronous: the call starts a request
 * tied to the context's lifecycle and returns at once. displayRound and both displayCircle
 * overloads stop after that check and start no request.
 */
package com.cmcc.hbb.android.phone.parents.main.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;

/**
 * Image加载工具类
 */
public class ImageLoaderGildeUtils {

    /**
     * 加载错误的图片的处理
     * @param context 上下文
     * @param imageView 显示图片的imageview
     * @param drawableResId 图片地址
     * @param placeDrawableResId 占位图片的id
     * @param errorDrawableResId 加载出错的图片的id
     */
    public static void display(Context context, ImageView imageView, String drawableResId,int placeDrawableResId,int errorDrawableResId) {
        // Failing here gives the caller a plain argument error instead of a failure inside Glide's
        // request chain.
        if (imageView == null) {
            throw new IllegalArgumentException("argument error");
        }
        // Despite its name, drawableResId is a string source. The placeholder shows while the
        // image loads, and the error image replaces it if loading fails. No disk cache strategy is
        // set here, so Glide's default applies.
        Glide.with(context).load(drawableResId).placeholder(placeDrawableResId).error(errorDrawableResId).crossFade().into(imageView);
    }

    /**
     * 加载url的图片的处理
     * @param context 上下文
     * @param imageView 显示的图片的imageview
     * @param url 绝对路径
     */
    public static void display(Context context, ImageView imageView, String url) {
        if (imageView == null) {
            throw new IllegalArgumentException("argument error");
        }
        // DiskCacheStrategy.ALL keeps both the downloaded source and the transformed result, so a
        // later load of the same url can skip both the download and the decoding.
        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().fitCenter().crossFade().into(imageView);
    }

    /**
     * 加载任意来源的图片
     * @param context 上下文
     * @param imageView 显示的imageview
     * @param drawableResId 图片来源
     */
    public static void display(Context context, ImageView imageView, Object drawableResId) {
        if (imageView == null) {
            throw new IllegalArgumentException("argument error");
        }
        // The compiler picks this overload only when the argument's static type is not String,
        // File or int, because those types have their own overloads.
        Glide.with(context).load(drawableResId)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop().crossFade()
                .into(imageView);
    }

    /**
     * 从本地获取的图片
     *
     * @param context   上下文
     * @param imageView 显示的imageview
     * @param file SD卡的文件名
     */
    public static void display(Context context, ImageView imageView, File file) {
        if (imageView == null) {
            throw new IllegalArgumentException("argument error");
        }
        // A local file is cached like a remote one, so the center-cropped result is reused on the
        // next display.
        Glide.with(context).load(file)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop().crossFade()
                .into(imageView);
    }

    /**
     * 加载小图
     */
    public static void displaySmallPhoto(Context context, ImageView imageView, String url) {
        if (imageView == null) {
            throw new IllegalArgumentException("argument error");
        }
        // asBitmap decodes a still image, so an animated source shows only its first frame.
        // thumbnail(0.5f) first shows a half-size version of the same request while the full image
        // loads.
        Glide.with(context)
                .load(url)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .thumbnail(0.5f)
                .into(imageView);
    }

    /**
     * 加载大图
     */
    public static void displayBigPhoto(Context context, ImageView imageView, String url) {
        if (imageView == null) {
            throw new IllegalArgumentException("argument error");
        }
        // PREFER_ARGB_8888 uses 4 bytes per pixel, so a 1000x1000 image takes about 4 MB in
        // memory, against about 2 MB with Glide's default RGB_565.
        Glide.with(context)
                .load(url)
                .asBitmap()
                .format(DecodeFormat.PREFER_ARGB_8888)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);

    }

    /**
     * 显示资源的图片id
     *
     * @param context       上下文
     * @param imageView     显示图片的View
     * @param drawableResId 本地的资源图片id
     */
    public static void display(Context context, ImageView imageView, int drawableResId) {
        if (imageView == null) {
            throw new IllegalArgumentException("argument error");
        }
        // A local resource id still goes through Glide, so the cropped result is cached and the
        // fade-in is applied as for a URL.
        Glide.with(context).load(drawableResId).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().crossFade().into(imageView);
    }

    /**
     * 只校验参数，不加载图片
     */
    public static void displayRound(Context context, ImageView imageView, Object str, int time) {
        if (imageView == null) {
            throw new IllegalArgumentException("argument error");
        }

    }

    /**
     * 只校验参数，不加载图片
     */
    public static void displayCircle(Context context, ImageView imageView, String str) {
        if (imageView == null) {
            throw new IllegalArgumentException("argument error");
        }
    }


    /**
     * 只校验参数，不加载图片
     */
    public static void displayCircle(Context context, ImageView imageView, int id) {
        if (imageView == null) {
            throw new IllegalArgumentException("argument error");
        }
    }
}
