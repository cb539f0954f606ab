/*
 * Shows up to nine images as a three-column grid of square cells, or a single image sized to its
 * own aspect ratio. setImageUrls clears the old children and chooses a source: plain URL strings
 * if any are given, otherwise image entities. It then sets the row count and creates, loads and
 * adds one drawee view per image. onMeasure derives the cell size from the available width, and
 * onLayout places cells left to right, wrapping after every third. For a single image, the bind
 * methods and setBitmapSize rewrite oneImageWidth/oneImageHeight and call requestLayout, so the
 * next measure pass picks up the new size.
 */
package com.app.android.parents.base.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.app.android.parents.R;
import com.app.cmandroid.common.utils.ScreenUtils;
import com.app.cmandroid.common.utils.StringUtils;
import com.app.cmandroid.commondata.utils.FileUrlUtils;
import com.app.domain.common.responseentity.ImagesSourceEntity;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;

import java.util.ArrayList;
import java.util.List;

public class FlowPictureLayout extends ViewGroup {


    private OnImageClickListener mOnImageClickListener;

    //父控件宽高
    private int parentLayoutWidth = 0, parentLayoutHeight = 0;
    //子控件(ImageView)宽高
    private int imageWidth = 0, imageHeight = 0;
    /**
     * Size used only when exactly one image is shown; it starts as a 180dp square and is replaced
     * once real image dimensions are known.
     */
    private int oneImageWidth = 0, oneImageHeight = 0;

    private static final int MAX_IMAGE_NUM = 9;  //最多展示图片个数
    private static final int COLUMN_NUM = 3;   //列数
    /**
     * Images come straight from caller-supplied URL strings, used as given.
     */
    private static final int TYPE_OLD = 0;
    /**
     * Images come from entities whose paths get a domain added by FileUrlUtils before loading.
     */
    private static final int TYPE_NEW = 1;
    /**
     * Nothing to show: onMeasure reports 0x0 and onLayout places nothing.
     */
    private static final int TYPE_NONE = 3;
    private int verticalSpacing = 2; //垂直间距 (dp)
    private int horizontalSpacing = 2; //水平间距 (dp)
    private int rowNum = 0;
    /**
     * Defaults to 0, the same value as TYPE_OLD, until setImageUrls runs.
     */
    private int status ;
    /**
     * Starts at the maximum of 9, and setImageUrls always lowers it to at most 9.
     */
    private int imageNum = MAX_IMAGE_NUM; //展示图片个数
    private Context mContext;
    private List<ImagesSourceEntity> mImagesSourceEntities;
    private ArrayList<String> mImageUrls;
    /**
     * initData nulls every slot on each setImageUrls call, so createAndaddDraweeView builds fresh
     * views each time rather than reusing them.
     */
    private SimpleDraweeView[] mSimpleDraweeViews = new SimpleDraweeView[MAX_IMAGE_NUM];

    public FlowPictureLayout(Context context ) {
        this(context, null);
    }

    public FlowPictureLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowPictureLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initParams();
    }

    private void initParams() {
        oneImageWidth = dip2px(180);
        oneImageHeight = dip2px(180);
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Cells go left to right. Index 0 is at x=0, index 1 at cell+gap, index 2 at 2×(cell+gap),
        // and index 3 wraps to x=0, y=cell+gap. Wrapping follows the child index, so a GONE child
        // takes no space but still counts toward the row break.
        if(status!=TYPE_NONE) {
            int childLeft = 0;
            int childTop = 0;
            for (int i = 0; i < imageNum; i++) {
                View imageChild = getChildAt(i);
                if(imageChild == null || imageChild.getVisibility()== View.GONE)
                    continue;
                imageChild.layout(childLeft, childTop, childLeft + imageWidth, childTop + imageHeight);      //设置child位置
                //超过列换行
                if ((i + 1) % COLUMN_NUM == 0) {
                    childLeft = 0;
                    childTop += (imageHeight + dip2px(verticalSpacing));
                } else {
                    childLeft += imageWidth + dip2px(horizontalSpacing);
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //获得父容器给出的宽度
        if (imageNum <= 0 || status==TYPE_NONE) {
            setMeasuredDimension(0, 0);
            return;
        }
        // The spec size is used whatever the measure mode is, so the grid fills the width it is
        // offered.
        parentLayoutWidth = MeasureSpec.getSize(widthMeasureSpec);
        calculateImageSize();
        // With one image, calculateImageSize has already set parentLayoutHeight from the
        // single-image size.
        if(imageNum!=1) {
            // Example: five images give rowNum 2, so there is one vertical gap and the height is
            // gap + 2×cell.
            int verticalSpacingSum = dip2px(verticalSpacing) * (rowNum - 1);    //第一排不算
            parentLayoutHeight = verticalSpacingSum + imageHeight * rowNum;
        }
        measureChildren(imageWidth, imageHeight);
        setMeasuredDimension(parentLayoutWidth, parentLayoutHeight);
    }

    private void calculateImageSize() {
        if (imageNum == 1) {
            imageWidth = oneImageWidth;
            imageHeight = oneImageHeight;
            parentLayoutWidth = oneImageWidth;
            parentLayoutHeight = oneImageHeight;
        } else {
            int horizontalSpacingSum = dip2px(horizontalSpacing) * (COLUMN_NUM - 1);
            // Example: width 1080px and a 2dp gap that converts to 6px give a gap sum of 12, so
            // each square cell is (1080−12)/3 = 356px.
            imageHeight = imageWidth = (parentLayoutWidth - horizontalSpacingSum) / COLUMN_NUM;
        }
    }

    public void setImageUrls(List<String> imageUrls, List<ImagesSourceEntity> entities) {
        // Removes the previous children first, so repeated calls replace the images instead of
        // stacking them.
        initData();
        if(isNone(imageUrls,entities)){
            imageNum =0;
            status = TYPE_NONE;
            setVisibility(View.GONE);
        }else {
            // When both lists are non-empty, the URL strings win and the entities are ignored.
            if (imageUrls != null && imageUrls.size() > 0) {
                status =TYPE_OLD;
                if(mImageUrls==null){
                    mImageUrls = new ArrayList<>();
                }else {
                    mImageUrls.clear();
                }
                mImageUrls.addAll(imageUrls);
                // Images past the ninth are kept in the list but never shown.
                imageNum = Math.min(mImageUrls.size(), MAX_IMAGE_NUM);
            } else {
                status = TYPE_NEW;
                if (mImagesSourceEntities == null) {
                    mImagesSourceEntities = new ArrayList<>();
                } else {
                    mImagesSourceEntities.clear();
                }
                mImagesSourceEntities.addAll(entities);
                imageNum = Math.min(mImagesSourceEntities.size(), MAX_IMAGE_NUM);
            }
            rowNum = getRowNums();
            // Needs status, imageNum and the filled list set above, because loadImageUrl reads all
            // three.
            createAndaddDraweeView();
            setVisibility(View.VISIBLE);
        }
    }

    private void initData() {
        removeAllViews();
        if(mImageUrls!=null){
            mImageUrls.clear();
        }
        if(mImagesSourceEntities!=null){
            mImagesSourceEntities.clear();
        }
        for(int i=0;i<mSimpleDraweeViews.length;i++){
            if(mSimpleDraweeViews[i]!=null){
                mSimpleDraweeViews[i]=null;
            }
        }
    }

    private boolean isNone(List<String> imageUrls, List<ImagesSourceEntity> entities) {
        return (imageUrls==null ||imageUrls.size()<=0)&&(entities == null ||entities.size()<=0);
    }

    private int getRowNums() {
        // Rounds up: seven images give 7/3 = 2 with remainder 1, so 3 rows.
        int rowNum = imageNum / COLUMN_NUM;
        if (imageNum % COLUMN_NUM != 0) {
            rowNum++;
        }
        return rowNum;
    }

    private void createAndaddDraweeView() {
        for (int i = 0; i < imageNum; i++) {
           // Always true here, because initData has just nulled the array.
           if(mSimpleDraweeViews[i]==null){
               mSimpleDraweeViews[i] =createDraweeView();
           }
            loadImageUrl(mSimpleDraweeViews[i], i);
            addView(mSimpleDraweeViews[i]);
        }
    }


    private SimpleDraweeView createDraweeView() {
        final SimpleDraweeView draweeView = new SimpleDraweeView(getContext());
        // A 25% dark overlay appears while a cell is pressed, and the placeholder also serves as
        // the failure image.
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(getResources())
                .setPressedStateOverlay(getResources().getDrawable(R.color.black_transparent_25))
                .build();
        hierarchy.setPlaceholderImage(R.mipmap.img_placehold_bg);
        hierarchy.setFailureImage(getResources().getDrawable(R.mipmap.img_placehold_bg));
        draweeView.setHierarchy(hierarchy);
        draweeView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        draweeView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return draweeView;
    }

    private void loadImageUrl(SimpleDraweeView draweeView, final int position) {
        String coverUrl;
        ImagesSourceEntity imagesInfo = null;
        if (status == TYPE_OLD) {
            coverUrl = mImageUrls.get(position);
        } else {
            imagesInfo = mImagesSourceEntities.get(position);
            coverUrl = FileUrlUtils.getImageUrlWithDomain(imagesInfo.getPath());
        }
        String url;
        boolean isLoadImageFile = StringUtils.isFilePath(coverUrl);
        if (isLoadImageFile) {
            url = "file://" + coverUrl;
        } else {
            //加载网络图片
            //压缩图片
            url = coverUrl + "?w=640&q=30";
        }
        Log.i("loadImageUrl-",url);

        // Only a single image gets size-aware binding; grid cells just load their URI into the
        // fixed square.
        if (imageNum == 1) {
            if (isLoadImageFile) {
                bindUrlByLoadFile(draweeView, url);
            } else {
                if(status==TYPE_OLD){
                    bindUrlByOldNetImage(draweeView,url);
                }else {
                    bindUrlByNewNetImage(draweeView, url, imagesInfo);
                }
            }

        } else {
            Uri uri = Uri.parse(url);
            draweeView.setImageURI(uri);
        }
        draweeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnImageClickListener!=null){
                    // In URL mode the listener gets the stored list itself. In entity mode it gets
                    // a new list of the raw entity paths, without the domain that was added for
                    // loading.
                    List<String > imageUrls  = null;
                    if(status==TYPE_OLD){
                       imageUrls = mImageUrls;
                    }else {
                        imageUrls=new ArrayList<>();
                        for(ImagesSourceEntity sourceEntity :mImagesSourceEntities){
                            imageUrls.add(sourceEntity.getPath());
                        }
                    }
                    mOnImageClickListener.onClick(imageUrls,position);
                }
            }
        });
    }


    private void bindUrlByNewNetImage(SimpleDraweeView draweeView, String url, ImagesSourceEntity imageInfo) {
        // A missing width or length falls back to the 180dp square.
        if ((imageInfo.getImageWidth() == 0) || (imageInfo.getImageLength() == 0)) {
            oneImageHeight = dip2px(180);
            oneImageWidth = oneImageHeight;
        } else {
            oneImageWidth = imageInfo.getImageWidth();
            oneImageHeight = imageInfo.getImageLength();
        }
        requestLayout();
        //加载完成之后决定图片大小,不要设置图片的宽高属性会失效

        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setOldController(draweeView.getController())
                .setUri(Uri.parse(url))
                .setAutoPlayAnimations(true)
                .build();
        // Sets the size from the entity's dimensions right away instead of waiting for the load,
        // and setBitmapSize recomputes it from the 180dp default.
        setBitmapSize(imageInfo.getImageWidth(), imageInfo.getImageLength());
        draweeView.setController(controller);
    }

    private void bindUrlByOldNetImage(SimpleDraweeView draweeView, String url) {
        oneImageHeight = dip2px(180);
        oneImageWidth = oneImageHeight;
        requestLayout();
        //加载完成之后决定图片大小,不要设置图片的宽高属性会失效
        PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
        DraweeController controller = builder.setOldController(draweeView.getController())
                .setControllerListener(new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
                        if (imageInfo != null) {
                            setBitmapSize(imageInfo.getWidth(), imageInfo.getHeight());
                        }
                    }

                    @Override
                    public void onFailure(String id, Throwable throwable) {
                        super.onFailure(id, throwable);
                    }
                })
                .setUri(Uri.parse(url))
                .setAutoPlayAnimations(true)
                .build();
        draweeView.setController(controller);
    }

    /**
     * 加载手机本地图片
     */
    private void bindUrlByLoadFile(SimpleDraweeView draweeView, String url) {

        //解码需要去掉 file:// 前缀的本地路径
        Bitmap pngBitmap = BitmapFactory.decodeFile(url.substring("file://".length()));
        if(pngBitmap==null){
            oneImageHeight = dip2px(180);
            oneImageWidth = oneImageHeight;
            return;
        }
        if((pngBitmap.getHeight()==0)||(pngBitmap.getWidth()==0)){
            oneImageHeight = dip2px(180);
            oneImageWidth = oneImageHeight;
        }else {
            oneImageHeight = pngBitmap.getHeight();
            oneImageWidth = pngBitmap.getWidth();
        }
        pngBitmap.recycle();
        requestLayout();
        //加载完成之后决定图片大小,不要设置图片的宽高属性会失效
        PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
        DraweeController controller = builder.setOldController(draweeView.getController())
                .setControllerListener(new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
                        if (imageInfo != null) {
                            setBitmapSize(imageInfo.getWidth(), imageInfo.getHeight());
                        }
                    }

                    @Override
                    public void onFailure(String id, Throwable throwable) {
                        super.onFailure(id, throwable);
                    }
                })
                .setUri(Uri.parse(url))
                .setAutoPlayAnimations(true)
                .build();
        draweeView.setController(controller);
    }

    private int dip2px(float dpValue) {
        // Converts dp to pixels with the context stored at construction.
        return ScreenUtils.dip2px(mContext, dpValue);
    }


    /**
     * 按比例设置图片大小
     */

    public void setBitmapSize(int imgW, int imgH) {
        // Resets to 180dp on every call, so the result depends only on imgW and imgH, not on
        // earlier sizes.
        oneImageWidth = dip2px(180);
        oneImageHeight = dip2px(180);
        int showImageWidth = oneImageWidth;
        int showImageHeight = oneImageHeight;
        //宽高都不超过默认大小时保持默认大小
        if ((imgW <= oneImageHeight) && (imgH <= oneImageHeight)) {
            requestLayout();
            return;
        }
        // Wide or square images are scaled so the width becomes 180dp. Example: with 180dp =
        // 540px, a 1080×720 image gets scale 0.5 and shows as 540×360.
        if (imgW >= imgH) {
            if (imgW <= oneImageWidth) {
                oneImageWidth = imgW;
                oneImageHeight = imgH;
            } else {
                float scale = showImageWidth / ((float) imgW);
                oneImageHeight = (int) (imgH * scale);
                oneImageWidth = (int) (imgW * scale);
            }
        } else if (imgH > imgW) {
            if (imgH <= showImageWidth) {
                oneImageWidth = imgW;
                oneImageHeight = imgH;
            } else {
                float scale = showImageHeight / ((float) imgH);

                oneImageHeight = (int) (imgH * scale);
                oneImageWidth = (int) (imgW * scale);
            }
        }
        requestLayout();
    }

    /**
     * Until a listener is set, or if it is set to null, taps on images do nothing.
     */
    public void setOnImageClickListener(OnImageClickListener listener) {
        this.mOnImageClickListener = listener;
    }

    /**
     * Receives the whole image list and the index of the tapped image within it.
     */
    public interface OnImageClickListener {
        void onClick(List<String> images, int position);
    }
}
