/*
 * Displays an image, which may be animated, loaded through Fresco in a popup over a dimmed
 * background, and reports taps on it to a listener together with a fixed gotoPager value. The
 * window starts at zero size and grows to full screen only once the image has loaded, and a load
 * failure dismisses it. The close icon stays hidden until then. showExercise must supply the
 * entity before any tap, because the click handlers and the loader read it from a field.
 */
package com.app.phone.appcommonlibrary.window;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.app.phone.appcommonlibrary.R;
import com.app.phone.appcommonlibrary.model.ExerciseEntity;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;

import javax.annotation.Nullable;

/**
 * description : 练动弹框，点击图片时会跳转
 */
public class ExercisePopWin extends PopupWindow {
    private View mParentView;
    private Context mContext;
    private View mContentView;
    private SimpleDraweeView mSimpleDraweeView;
    private ImageView mIvClose;
    private ExerciseEntity mExerciseEntity;
    private int mGotoPager;
    private onClickExerciseListener mClickExerciseListener;

    public ExercisePopWin(Context context, View parentView) {
        // -1 is passed unchanged to onClickExercise when no page is given.
        this(context, parentView, -1);
    }


    public ExercisePopWin(Context context, View parentView, int gotoPager) {
        mContext = context;
        mParentView = parentView;
        mGotoPager = gotoPager;
        initViews();
    }


    public void showExercise(ExerciseEntity exerciseEntity) {
        mExerciseEntity = exerciseEntity;
        // Listeners are reattached on every show and read mExerciseEntity, which is why it is
        // assigned first.
        setListener();
        loadImage();
        // Shown at the origin with zero size; mParentView only supplies the window token.
        showAtLocation(mParentView, Gravity.NO_GRAVITY, 0, 0);
        // Made visible again in onFinalImageSet after the image loads.
        mIvClose.setVisibility(View.GONE);
    }

    private void initViews() {
        //设置弹框的宽度和高度
        setHeight(0);
        setWidth(0);
        // Black at alpha 150 out of 255 dims whatever is behind the image.
        setBackgroundDrawable(new ColorDrawable(Color.argb(150, 0, 0, 0)));
        // Style 0 turns off show and dismiss animations.
        setAnimationStyle(0);
        //设置顶级View

        mContentView = View.inflate(mContext, R.layout.popup_exercise_layout, null);
        mSimpleDraweeView = (SimpleDraweeView) mContentView.findViewById(R.id.simpleDraweeView);
        mIvClose = (ImageView) mContentView.findViewById(R.id.ivClose);
        setContentView(mContentView);
    }


    private void setListener() {
        mSimpleDraweeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no url, a tap only closes the popup; with a url, the listener, if set,
                // receives the entity and gotoPager before the popup closes.
                if (TextUtils.isEmpty(mExerciseEntity.url)) {
                    dismissPopWin();
                } else {
                    if (mClickExerciseListener != null) {
                        mClickExerciseListener.onClickExercise(mExerciseEntity, mGotoPager);
                    }
                    dismissPopWin();
                }
            }
        });
        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopWin();
            }
        });
    }


    private void loadImage() {
        // Evicting the cached copy makes a repeated url load again.
        if (!TextUtils.isEmpty(mExerciseEntity.img)) {
            //清除一下以前的缓存
            Fresco.getImagePipeline().evictFromCache(Uri.parse(mExerciseEntity.img));
        }

        //动态图，自动播放
        DraweeController controller = ((PipelineDraweeControllerBuilder) Fresco.newDraweeControllerBuilder()
                .setOldController(mSimpleDraweeView.getController()))
                .setControllerListener(new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
                        super.onFinalImageSet(id, imageInfo, animatable);
                        mIvClose.setVisibility(View.VISIBLE);
                        //图片加载成功后，设置弹框的宽高
                        update(0, 0, getScreenWidth(), getScreenHeight());
                    }

                    @Override
                    public void onFailure(String id, Throwable throwable) {
                        super.onFailure(id, throwable);
                        // A failed load closes the popup, so an empty dimmed window is never left
                        // on screen.
                        dismissPopWin();
                    }
                })
                .setAutoPlayAnimations(true)
                .setUri(mExerciseEntity.img).build();
        mSimpleDraweeView.setController(controller);

    }


    /**
     * 获取屏幕高度(px)
     */
    private int getScreenHeight() {
        DisplayMetrics localDisplayMetrics = new DisplayMetrics();
        // mContext must be an Activity; any other Context throws ClassCastException here, and
        // getScreenWidth does the same.
        Activity activity = (Activity) mContext;
        activity.getWindowManager().getDefaultDisplay().getMetrics(localDisplayMetrics);
        //可以看到app的范围的框
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // 获取屏幕的高度
        return localDisplayMetrics.heightPixels;
    }

    /**
     * 获取屏幕宽度(px)
     */
    private int getScreenWidth() {
        DisplayMetrics localDisplayMetrics = new DisplayMetrics();
        Activity activity = (Activity) mContext;
        activity.getWindowManager().getDefaultDisplay().getMetrics(localDisplayMetrics);
        return localDisplayMetrics.widthPixels;
    }

    private void dismissPopWin() {
        // This guard skips dismiss when the window is not showing, for example when a load fails
        // after the user has already closed it.
        if (isShowing()) {
            dismiss();
        }
    }

    public void setClickExerciseListener(onClickExerciseListener clickExerciseListener) {
        mClickExerciseListener = clickExerciseListener;
    }


    public interface onClickExerciseListener {
        void onClickExercise(ExerciseEntity exerciseEntity, int gotoPager);

    }

}
