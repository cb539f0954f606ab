/*
 * Shows an exercise entity's image in a popup window placed over a parent view, with a choice of
 * corner or centre placement and a rectangular or circular frame. Each static helper builds a
 * fresh instance, whose constructor creates the popup and fills the gravity map, and then calls
 * the three-argument showExercise. That method inflates the layout, finds the image and close
 * views, wires their clicks, loads the image through Fresco and shows the popup. The image view
 * must be found before setListener and loadImage run, since both use it. Tapping the image closes
 * the popup and can switch a MainActivity tab; the close icon only closes it.
 */
package com.cmcc.hbb.android.phone.parents.base.utils;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.cmcc.hbb.android.phone.parents.main.activity.MainActivity;
import com.cmcc.hbb.android.phone.parents.main.event.SelectIndexEvent;
import com.cmcc.hbb.android.phone.parents.R;
import com.telvavex.hbb.data.exercise.responseentity.ExerciseEntity;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

/**
 * Shows a one-off exercise image in a popup over the parent view; each static call builds a new
 * instance and popup.
 */
public class ExerciseUtils {
    /**
     * Position constants are keys into mPositionMap, which turns each one into the Gravity flags
     * passed to showAtLocation.
     */
    public static final  int CENTER = 0;
    public static final  int LEFTTOP = 1;
    public static final  int LEFTBUTTOM  = 2;
    public static final  int RIGHTTOP  = 3;
    public static final  int RIGHTBUTTOM  = 4;
    /**
     * Shape values: SHOPREST uses the rectangular layout, any other value the circular one.
     */
    public static final  int SHOPREST=0;
    /**
     * loadImage rounds the image only for this value, so a shape such as 2 gets the circle layout
     * but keeps square corners.
     */
    public static final  int SHOPCIRCLE=1;

    private Context mContext;
    /**
     * Created once per instance in initData and reused by every show and dismiss call on that
     * instance.
     */
    private PopupWindow mExercisePopWin;
    /**
     * Set by showExercise before loadImage reads its image URI from it.
     */
    private ExerciseEntity mEntity;
    /**
     * Replaced with a view from the newly inflated layout on each showExercise call; setListener
     * and loadImage both dereference it.
     */
    private SimpleDraweeView mIvContentExercise;
    private ImageView mIvBackExercise;
    private Map<Integer,Integer> mPositionMap;
    private Map<Integer,View> mShapeMap;
    private View mParentView;

    /**
     * -1 means tapping the image only closes the popup; any other value is a tab index for
     * MainActivity.
     */
    private int  mGotoPager = -1;

    /**
     * Passes -1, so popups built through this constructor never switch tabs; the two static
     * helpers without a tab argument use it.
     */
    public ExerciseUtils(Context context, View parentView) {
        this(context, parentView, -1);
    }
    /**
     * initData must run first because initParams writes into the map that initData creates.
     */
    public ExerciseUtils(Context context, View parentView ,int mGotoPager) {
        this.mContext = context;
        this.mParentView = parentView;
        this.mGotoPager=mGotoPager;
        initData();
        initParams();
    }

    private void initData() {
        mPositionMap = new HashMap<Integer, Integer>();
        mShapeMap =new HashMap<Integer,View>();
        mExercisePopWin = new PopupWindow(mContext);
    }
    private void initParams() {
        mPositionMap.put(CENTER, Gravity.CENTER);
        mPositionMap.put(LEFTTOP, Gravity.LEFT|Gravity.TOP);
        mPositionMap.put(LEFTBUTTOM, Gravity.LEFT|Gravity.BOTTOM);
        mPositionMap.put(RIGHTTOP, Gravity.RIGHT|Gravity.TOP);
        mPositionMap.put(RIGHTBUTTOM, Gravity.RIGHT|Gravity.BOTTOM);
    }

    private int dip2px(float dpValue) {
        final float scale = mContext.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel, e.g. 10dp at density 1.5 gives 15px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Shows a centred rectangle whose image tap opens tab mGotoPager; when that value is not -1
     * the context must be a MainActivity, because the click handler casts it.
     */
    public static void showExercise(Context mContext,View parentView,ExerciseEntity entity,int mGotoPager ){
        new ExerciseUtils(mContext, parentView,mGotoPager).showExercise(entity);
    }

    /**
     * For example, type 3 with isPosition true gives a rectangle at the top right, while type 3
     * with isPosition false gives a centred circle layout without rounding.
     */
    public static void showExercise(Context mContext,View parentView,ExerciseEntity entity,int type,boolean isPosition){
        new ExerciseUtils(mContext, parentView).showExercise(entity, type, isPosition);
    }

    public static void showExercise(Context mContext,View parentView,ExerciseEntity entity,int position,int shape){
        new ExerciseUtils(mContext, parentView).showExercise(entity, position, shape);
    }

    public void showExercise(ExerciseEntity entity){
        showExercise(entity,CENTER, SHOPREST);
    }

    public void showExercise(ExerciseEntity entity, int type, boolean isPosition){
        // One int is read either as a position or as a shape, depending on isPosition; the other
        // takes its default.
        showExercise(entity, isPosition?type:CENTER, isPosition?SHOPREST:type);
    }

    public void showExercise(ExerciseEntity entity, int position, int shape) {
        this.mEntity = entity;
        // Wrapping both dimensions sizes the popup to the inflated layout rather than a fixed
        // size.
        mExercisePopWin.setHeight(LayoutParams.WRAP_CONTENT);
        mExercisePopWin.setWidth(LayoutParams.WRAP_CONTENT);

        View view = null;
        if(shape==SHOPREST){
            view = View.inflate(mContext,
                    R.layout.exercise_rect, null);
        }else{
            view = View.inflate(mContext,
                    R.layout.exercise_circle, null);
        }
        mIvContentExercise = (SimpleDraweeView) view.findViewById(R.id.iv_content_exercise);
        mIvBackExercise=(ImageView) view.findViewById(R.id.ivClose);

        // Must follow the findViewById calls above, because the listeners are attached to those
        // views.
        setListener();
        mExercisePopWin.setContentView(view);
        // A background drawable is set on the popup.
        mExercisePopWin.setBackgroundDrawable(new ColorDrawable());

        loadImage(shape);

        // The position must be one of the five constants; any other value gives a null gravity and
        // fails on unboxing.
        mExercisePopWin.showAtLocation(mParentView, mPositionMap.get(position), 0, 0);
    }

    /**
     * The listener only logs success or failure; nothing else reacts to the load result.
     */
    private void loadImage(int shape) {
        ControllerListener<ImageInfo> listener = new BaseControllerListener<ImageInfo>() {

            @Override
            public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable anim) {
                super.onFinalImageSet(id, imageInfo, anim);
                Log.e("TAG","图片加载成功....");
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                super.onFailure(id, throwable);
                Log.e("TAG","图片加载失败...");

            }
        };
        // Reusing the old controller lets the view reuse its existing controller.
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setControllerListener(listener)
                .setOldController(mIvContentExercise.getController())
                .setAutoPlayAnimations(true)
                .setUri(mEntity.getImg())
                .build();
        // The placeholder is stretched with FIT_XY to fill the view until the image arrives, or
        // stays if loading fails.
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(mContext.getResources())
                .setPlaceholderImage(R.mipmap.img_page_empty_logo)
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                .build();

        // Only the circle shape gets circular rounding; the rectangle keeps square corners.
        if(shape==SHOPCIRCLE){
            RoundingParams roundingParams = new RoundingParams();
            roundingParams.setRoundAsCircle(true);
            hierarchy.setRoundingParams(roundingParams);
        }

        mIvContentExercise.setHierarchy(hierarchy);
        mIvContentExercise.setController(controller);
    }

    private void setListener() {
        mIvContentExercise .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the popup first, so the tab switch below happens with the popup already
                // gone.
                disMissExercisePopWin();

                // The cast fails with a ClassCastException if the context passed in was not a
                // MainActivity.
                if(mGotoPager!=-1){
                    ((MainActivity) mContext).showTab(new SelectIndexEvent(mGotoPager));
                }
            }
        });

        mIvBackExercise .setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                disMissExercisePopWin();
            }
        });
    }

    /**
     * The isShowing check makes a second dismiss, or a dismiss before the popup was shown, do
     * nothing.
     */
    private void disMissExercisePopWin() {
        if(mExercisePopWin!=null&&mExercisePopWin.isShowing())
            mExercisePopWin.dismiss();
    }
}
