/*
 * Shows up to nine images in a grid of three columns, or one image alone at a size taken from the
 * loaded bitmap. Nine image children are created once at construction and reused. setImageUrl
 * copies the URLs, counts images and rows, shows or hides children and starts loading, then
 * requests layout. onMeasure sizes the cells from the width given by the parent, and onLayout
 * places the visible cells row by row. For a single image, the load listener calls setBitmapSize
 * when the bitmap arrives, which resizes the cell and asks for another layout pass.
 */
package com.app.cmandroid.common.widget;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.app.cmandroid.common.R;
import com.app.cmandroid.common.utils.ScreenUtils;
import com.app.cmandroid.common.utils.StringUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 可以设置传入单张图片 多张图片
 */
public class FlowImagesLayout extends ViewGroup {

    /**
     * Cap on shown images, equal to the number of children created; URLs beyond it are stored but
     * never displayed.
     */
    private static final int MAX_IMAGE_NUM = 9;
    //列数
    private static final int COLUMN_NUM = 3;


    //竖直间距
    private int verticalSpacing = 2;
    //水平间距
    private int horizontalSpacing = 2;

    //行数
    private int rowNum = 0;

    /**
     * Number of cells in use, set by setImageUrl to the URL count capped at nine, or zero for a
     * null list; it drives measuring, layout and which children are visible.
     */
    private int imageNum = MAX_IMAGE_NUM;

    //所有的图片url文件路径
    private ArrayList<String> imageUrls = new ArrayList<String>();

    //父布局的宽度
    private int parentLayoutWidth = 0;
    //父布局的高度
    private int parentLayoutHeight = 0;

    //每一个图片的宽度
    private int imageWidth = 0;
    //每一个图片的高度
    private int imageHeight = 0;

    //只有一张图片的宽度
    private int oneImageWidth = 0;
    //只有一张图片的高度
    private int oneImageHeight = 0;

    /**
     * Receives the index of a tapped image.
     */
    private OnImageClickListener onImageClickListener;

    public FlowImagesLayout(Context context) {
        super(context);
        initView();
    }

    public FlowImagesLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FlowImagesLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    public void initView()
    {
        // setImageUrl overwrites these 180dp defaults with zero, so a single image gets its size
        // from setBitmapSize.
        oneImageWidth = ScreenUtils.dip2px(getContext(),180);
        oneImageHeight = ScreenUtils.dip2px(getContext(),180);
        // init Image
        for (int i = 0; i < MAX_IMAGE_NUM; i++) {

            // Each child gets a pressed overlay and the same placeholder and failure drawable;
            // later code only shows or hides children and never adds or removes them.
            SimpleDraweeView imageView = new SimpleDraweeView(getContext());
            GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(getResources())
                    .setPressedStateOverlay(getResources().getDrawable(R.color.black_transparent_25))
                    .build();
            hierarchy.setPlaceholderImage(R.mipmap.img_placehold_bg);
            hierarchy.setFailureImage(getResources().getDrawable(R.mipmap.img_placehold_bg));
            imageView.setHierarchy(hierarchy);
            imageView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            addView(imageView);
        }

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        // Only the first imageNum children are placed; the rest are GONE.
        int childNum = imageNum;

        int childLeft = 0;
        int childTop = 0;

        for (int i = 0; i < childNum; i++) {

            View childView = getChildAt(i);
            if (childView == null || childView.getVisibility() == GONE) {
                continue;
            }

            // With a 1000px width at density 2, spacing is 4px and cells are 330px, so the columns
            // start at 0, 334 and 668.
            childView.layout(childLeft, childTop, childLeft + imageWidth, childTop + imageHeight);

            // After every third cell the row wraps: left resets to zero and top moves down one
            // cell plus the vertical spacing.
            if ((i + 1) % COLUMN_NUM == 0) {
                childLeft = 0;
                childTop += imageHeight + dip2px(verticalSpacing);
            } else {
                childLeft += (imageWidth + dip2px(horizontalSpacing));
            }


        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A null list leaves imageNum at zero, so the view takes no space.
        if (imageNum <= 0) {
            setMeasuredDimension(0, 0);
        } else {

            // The width from the spec is used whatever its mode; for one image, calculateImageSize
            // replaces it.
            parentLayoutWidth = MeasureSpec.getSize(widthMeasureSpec);
            calculateImageSize();

            //多张图片时按行数计算高度
            if (imageNum != 1) {

                // Height is the rows of cells plus the gaps between them; for five images in a
                // 1000px-wide view at density 2, rowNum is 2 and the height is 2*330 + 4 = 664.
                int verticalSpacingCount = (rowNum - 1) * dip2px(verticalSpacing);

                int imageNumHeight = imageHeight * rowNum;

                parentLayoutHeight = imageNumHeight + verticalSpacingCount;
            }

            measureChildren(imageWidth, imageHeight);
            setMeasuredDimension(parentLayoutWidth, parentLayoutHeight);
        }
    }

    /**
     * 计算图片的尺寸信息
     */
    private void calculateImageSize() {
        //只有一张图片的时候
        if (imageNum == 1) {
            // A single image uses the size computed by setBitmapSize, and the view wraps it
            // exactly.
            imageWidth = oneImageWidth;
            imageHeight = oneImageHeight;

            parentLayoutWidth = imageWidth;
            parentLayoutHeight = imageHeight;
        } else {

            //多张图片时列数固定为3
            int horizontalSpacingCount = dip2px(horizontalSpacing) * (3 - 1);
            // Three cells share the width less two gaps, and the cells are square; integer
            // division drops the remainder, so a few pixels may be left at the right edge.
            imageWidth = (parentLayoutWidth - horizontalSpacingCount) / 3;
            imageHeight = imageWidth;
        }
    }

    /**
     * 获取行数
     */
    private int getRowNums() {
        // Rounds up: 5 images give 5/3 = 1 with a remainder, so 2 rows, while 6 give exactly 2.
        int rowNum = imageNum / COLUMN_NUM;
        return imageNum % COLUMN_NUM == 0 ? rowNum : rowNum + 1;
    }

    /**
     * 1.设置图片的显示或者隐藏
     * 2.设置url到图片
     */
    private void resetImageLayout() {

        // Runs over all nine children so that leftovers from a longer earlier list are hidden.
        int childNum = getChildCount();
        for (int i = 0; i < childNum; i++) {
            SimpleDraweeView iv = (SimpleDraweeView) getChildAt(i);
            if (i < imageNum) {
                iv.setVisibility(View.VISIBLE);
                loadImageUrl(iv, i);
            } else {
                iv.setVisibility(View.GONE);
            }
        }
    }


    private void loadImageUrl(SimpleDraweeView iv, final int position) {
        String path = imageUrls.get(position);

        // Local paths get a file scheme; anything else is treated as a remote URL and gets the
        // query parameters appended.
        path = StringUtils.isFilePath(path) ? "file://" + path : path+"?w=640&q=30";

        Log.i("loadImageUrl-", path);
        // Only a lone image needs its real size, so only then is a controller with a listener
        // built; grid cells just load the URI.
        if (imageNum == 1) {
            //这里如果是一张图片的时候
            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setControllerListener(new BaseControllerListener<ImageInfo>() {
                        @Override
                        public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                            if (imageInfo == null) {
                                return;
                            } else {
                                Log.i("loadImageUrl", imageInfo.getWidth()+"-----"+imageInfo.getHeight());
                                // Resizes the lone cell from the decoded image's pixel size; a
                                // null info leaves the size unchanged.
                                setBitmapSize(imageInfo.getWidth(),imageInfo.getHeight());
                            }
                        }

                        @Override
                        public void onFailure(String id, Throwable throwable) {
                            super.onFailure(id, throwable);
                        }
                    })
                    .setUri(Uri.parse(path))
                    .setAutoPlayAnimations(true)
                    .build();
            iv.setController(controller);
        } else {
            iv.setImageURI(Uri.parse(path));
        }
        // position is captured per child, so the listener gets the image's index within the list.
        iv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onImageClickListener != null) {
                    onImageClickListener.onClick(position);
                }
            }
        });

    }

    /**
     * 设置图片的数据
     */
    public void setImageUrl(List<String> imageUrls) {
        if (imageUrls != null) {
            this.imageUrls.clear();
            this.imageUrls.addAll(imageUrls);
            // The URLs are copied into the field, so later additions or removals in the caller's
            // list do not affect the view.
            imageNum = Math.min(imageUrls.size(), MAX_IMAGE_NUM);
            rowNum = getRowNums();
            // Clears the lone-image size, so a new single image measures 0x0 until its bitmap is
            // decoded and setBitmapSize runs.
            oneImageHeight = 0;
            oneImageWidth = 0;
        } else {
            // The old URLs stay in the list, but every child is hidden.
            imageNum = 0;
        }
        resetImageLayout();
        requestLayout();
    }

    private int dip2px(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel: 2dp at density 1.5 gives 3.0 + 0.5 = 3.5, which
        // truncates to 3.
        return (int) (dpValue * scale + 0.5f);
    }



    /**
     * 根据图片的实际宽高计算单张图片显示的尺寸，超过最大尺寸时按比例缩放
     */

    public void setBitmapSize(int width,int height ) {
        float bw = width;
        float bh = height;
        // The bound is reset to 180dp on every call, so each image is fitted against the same box.
        oneImageWidth = ScreenUtils.dip2px(getContext(),180);
        oneImageHeight = ScreenUtils.dip2px(getContext(),180);

        float scale;
        float maxWidth = oneImageWidth; // 可用的宽度
        float maxHeight = oneImageHeight;// 可用的高度
        // The longer side is scaled to the bound and the other side keeps the ratio: with 180dp =
        // 360px, a 1000x500 image scales by 0.36 to 360x180, a 300x900 image scales by 0.4 to
        // 120x360, and a 200x100 image stays 200x100.
        if (bw >= bh) {
            //此时是宽图
            if(bw <= maxWidth) {
                oneImageWidth = (int)bw;
                oneImageHeight = (int)bh;
            } else {
                //此时图片的实际宽度比最大允许的宽度还要大，就需要对图片进行缩放
                scale = maxWidth/bw;//缩放比例
                oneImageHeight = (int)(bh*scale);
                oneImageWidth = (int)(bw*scale);
            }
        } else if (bh > bw) {
            if(bh <= maxWidth) {
                oneImageWidth = (int)bw;
                oneImageHeight = (int)bh;
            } else {
                scale = maxHeight/bh;
                oneImageHeight = (int)(bh*scale);
                oneImageWidth = (int)(bw*scale);
            }
        }

        // The new size takes effect in the next measure pass.
        requestLayout();
    }



    public void setOnImageClickListener(OnImageClickListener onImageClickListener) {
        this.onImageClickListener = onImageClickListener;
    }

    /**
     * Callback for taps, given the image's index in the list passed to setImageUrl.
     */
    public interface OnImageClickListener {
        void onClick(int position);
    }

}
