/*
 * Shows an exercise image, loaded with Fresco, as a full-screen overlay on a dimmed background.
 * The window starts with zero width and height, so showExercise makes it present but invisible;
 * only when Fresco reports the final image does it reveal the close button and grow to the
 * screen's pixel size, and a load failure dismisses it instead. Tapping the image passes the
 * entity and gotoPager to the listener when the entity has a url, and dismisses in every case, as
 * does the close button.
 */
package com.hx.hbb.phone.hbbcommonlibrary.window;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.hx.hbb.phone.hbbcommonlibrary.R;
import com.hx.hbb.phone.hbbcommonlibrary.model.ExerciseEntity;

import javax.annotation.Nullable;

public class ExercisePopWin extends PopupWindow {

    private Context mContext;
    private View mParentView;
    private View mContentView;
    private ExerciseEntity mExerciseEntity;
    /**
     * Page value handed back with each click; -1 when the two-argument constructor is used.
     */
    private int mGotoPager;

    private SimpleDraweeView mSimpleDraweeView;
    private ImageView mIvClose;

    private onClickExerciseListener mClickExerciseListener;

    public interface onClickExerciseListener {
        void onClickExercise(ExerciseEntity exerciseEntity, int gotoPager);
    }

    public ExercisePopWin(Context context, View parentView) {
        this(context, parentView, -1);
    }

    public ExercisePopWin(Context context, View parentView, int gotoPager) {
        this.mContext = context;
        this.mParentView = parentView;

        this.mGotoPager = gotoPager;

        initViews();
    }

    public void showExercise(ExerciseEntity exerciseEntity) {
        mExerciseEntity = exerciseEntity;
        setListener();
        loadImage();
        // Shown at the origin of the parent's window while still 0×0; the close button stays
        // hidden until the image callback makes it visible.
        showAtLocation(mParentView, 0, 0, 0);
        mIvClose.setVisibility(View.GONE);
    }

    private void initViews() {
        setHeight(0);
        setWidth(0);
        // Alpha 150 black dims whatever lies under the overlay once it has been resized.
        setBackgroundDrawable(new ColorDrawable(Color.argb(150, 0, 0, 0)));
        setAnimationStyle(0);

        mContentView = View.inflate(mContext, R.layout.popup_exercise_layout, null);

        mSimpleDraweeView = (SimpleDraweeView) mContentView.findViewById(R.id.simpleDraweeView);
        mIvClose = (ImageView) mContentView.findViewById(R.id.ivClose);

        setContentView(mContentView);
    }

    private void setListener() {
        mSimpleDraweeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null or empty url the tap only closes the overlay and the listener is not
                // called.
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
        if (!TextUtils.isEmpty(mExerciseEntity.img)) {
            // Evicts the image URI from Fresco's caches so each show fetches it again; skipped
            // when img is empty.
            Fresco.getImagePipeline().evictFromCache(Uri.parse(mExerciseEntity.img));
        }
        // The builder takes over the view's current controller, plays animated images
        // automatically and attaches the callbacks that decide whether the overlay appears.
        AbstractDraweeController controller =
                Fresco.newDraweeControllerBuilder()
                        .setOldController(mSimpleDraweeView.getController())
                        .setControllerListener(new BaseControllerListener<ImageInfo>() {
                            @Override
                            public void onFinalImageSet(
                                    String id,
                                    @Nullable ImageInfo imageInfo,
                                    @Nullable Animatable anim) {
                                super.onFinalImageSet(id, imageInfo, anim);
                                mIvClose.setVisibility(View.VISIBLE);
                                // Resizes from 0×0 to the full screen dimensions at position 0,0,
                                // which is what makes the overlay visible.
                                update(0, 0, getScreenWidth(), getScreenHeight());
                            }

                            @Override
                            public void onFailure(String id, Throwable throwable) {
                                super.onFailure(id, throwable);
                                dismissPopWin();
                            }
                        })
                        .setAutoPlayAnimations(true)
                        .setUri(mExerciseEntity.img)
                        .build();
        mSimpleDraweeView.setController(controller);
    }

    /**
     * 获取屏幕的高度
     *
     * @return
     */
    private int getScreenHeight() {
        // Requires mContext to be an Activity, or the cast throws ClassCastException; returns the
        // default display's height in pixels.
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);

        // 另一种得到StatusBar高度的方法
        Rect frame = new Rect();
        ((Activity) mContext).getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        return dm.heightPixels;
    }

    /**
     * 获取屏幕的宽度
     *
     * @return
     */
    private int getScreenWidth() {
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    private void dismissPopWin() {
        // Only dismisses while showing, so a load failure arriving after the user closed the
        // overlay does nothing.
        if (isShowing()) {
            dismiss();
        }
    }

    public void setClickExerciseListener(onClickExerciseListener listener) {
        mClickExerciseListener = listener;
    }
}
