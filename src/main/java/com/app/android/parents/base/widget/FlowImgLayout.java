/*
 * Shows up to nine images: one image at a size capped by its own aspect ratio, or several as equal
 * squares in a grid with a "+N" tile over the last cell. showImgs accepts either a list of plain
 * path strings or a list of ImagesSourceEntity objects and prefers the entities when both are
 * given. It then sets mImgCount and the single-image size, adds one SimpleDraweeView per shown
 * image, and starts Fresco loads. onMeasure and onLayout read that shared state, so showImgs must
 * run before sizes are correct. Tapping an image reports every image URL and the tapped index.
 */
package com.app.android.parents.base.widget;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.android.parents.R;
import com.app.cmandroid.commondata.utils.FileUrlUtils;
import com.app.domain.common.responseentity.ImagesSourceEntity;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 最多显示九张图片
 */
public class FlowImgLayout extends ViewGroup {

    //一行的图片数
    private int mColumnNum = 3;
    //最多的行数
    private int mMaxRowCount = 3;

    //上下图片间的距离
    private int mVerticalSpace = 2;
    //左右图片间的距离
    private int mHorizontalSpace = 2;
    //单张图片的最大尺寸
    private int mMaxImgSize = 180;
    //单张图片的最小尺寸
    private int mMinImgSize = 10;

    //图片实际个数
    private int mImgCount;
    //图片显示个数
    private int mMaxShowImgCount = 9;
    //实际行数
    private int mRowNum;

    //单张图片显示的宽
    private int mOneImgWidth = 0;
    //单张图片显示的高
    private int mOneImgHeight = 0;

    //宫格图片实际宽
    private int mGridImgSize;

    //实际宽度
    private int mLayoutWidth;
    //实际高度
    private int mLayoutHeight;

    /**
     * Invoked from each image's click handler with the full URL list from getGoBackImages and that
     * image's index.
     */
    private OnImageClickListener mOnImageClickListener;

    //临时变量 for 老数据源
    private List<String> mImages;
    //true，表示当前使用的是老数据源
    private boolean mIsOldData;

    //临时变量 for 新数据源
    private List<ImagesSourceEntity> mImagesSourceEntities;

    public FlowImgLayout(Context context) {
        this(context, null);
    }

    public FlowImgLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowImgLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initData();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // With no images the view takes no space; with one it takes exactly the size computed in
        // restrictOneImgSize, whatever the parent offers.
        if (mImgCount == 0) {

            setMeasuredDimension(0, 0);
        } else if (mImgCount == 1) {

            // Passes the pixel sizes straight through as measure specs; the child's real size
            // comes from its fixed LayoutParams and from onLayout.
            measureChildren(mOneImgWidth, mOneImgHeight);
            setMeasuredDimension(mOneImgWidth, mOneImgHeight);
        } else {

            mLayoutWidth = MeasureSpec.getSize(widthMeasureSpec);
            int hSpaceCount = (mColumnNum - 1) * mHorizontalSpace;
            // The whole width is split into equal square cells after removing the gaps. For
            // example, at 300 px wide with 4 px gaps: (300 - 8) / 3 = 97 px per cell.
            mGridImgSize = (mLayoutWidth - hSpaceCount) / mColumnNum;

            // Rounds the row count up and caps it at three rows. For 5 images that gives 1 row
            // plus a partial one, so 2 rows; 12 images would give 4, capped to 3.
            mRowNum = mImgCount / mColumnNum;
            mRowNum = mImgCount % mColumnNum == 0 ? mRowNum : mRowNum + 1;
            mRowNum = Math.min(mMaxRowCount, mRowNum);

            int vSpaceCount = (mRowNum - 1) * mVerticalSpace;
            // For 2 rows of 97 px with a 4 px gap, the height is 97 * 2 + 4 = 198 px.
            mLayoutHeight = mGridImgSize * mRowNum + vSpaceCount;

            measureChildren(mGridImgSize, mGridImgSize);
            setMeasuredDimension(mLayoutWidth, mLayoutHeight);
        }
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        if (mImgCount == 0) {
            return;
        }

        if (mImgCount == 1) {

            View childView = getChildAt(0);
            childView.layout(0, 0, mOneImgWidth, mOneImgHeight);
        } else {

            int cl = 0;
            int ct = 0;

            for (int i = 0; i < mImgCount; i++) {
                // Children are the nine images plus at most one "+N" tile, which has index 9, so
                // indexes above 9 never exist.
                if (i == mMaxShowImgCount + 1) {
                    break;
                }

                View childView = getChildAt(i);

                if (childView == null || childView.getVisibility() == GONE) {
                    continue;
                }

                childView.layout(cl, ct, cl + mGridImgSize, ct + mGridImgSize);

                // After the ninth cell the cursor is not moved, so the "+N" tile at index 9 is
                // laid out on the same cell and covers the last image.
                if (i == (mMaxShowImgCount - 1)) {
                    continue;
                }

                // Moves to the next row after every mColumnNum cells; otherwise it steps right by
                // one cell plus the horizontal gap.
                if ((i + 1) % mColumnNum == 0) {
                    ct += (mGridImgSize + mVerticalSpace);
                    cl = 0;
                } else {
                    cl += (mGridImgSize + mHorizontalSpace);
                }
            }
        }
    }

    private void initData() {

        // Every size field starts in dp and is converted to pixels once here; later code treats
        // them all as pixels.
        mMaxImgSize = dip2px(mMaxImgSize);
        mMinImgSize = dip2px(mMinImgSize);

        mVerticalSpace = dip2px(mVerticalSpace);
        mHorizontalSpace = dip2px(mHorizontalSpace);
    }

    private int dip2px(float dpValue) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to the nearest pixel, e.g. 2 dp at density 1.5 gives
        // 3.5, which becomes 3 px.
        return (int) (dpValue * scale + 0.5f);
    }

    private <T> boolean isListEmpty(List<T> list) {
        return list == null || list.size() == 0;
    }

    private void resetData() {
        mImgCount = 0;
        mImages = null;
        mImagesSourceEntities = null;
        removeAllViews();
    }

    private boolean isLocalFile(String path) {

        // Any non-empty path that does not begin with "http" is treated as a local file; an empty
        // or null path is not.
        return !TextUtils.isEmpty(path) && !path.startsWith("http");
    }

    private BitmapFactory.Options getImgSizeFromFile(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // inJustDecodeBounds only reads the image header, so outWidth and outHeight are filled in
        // without decoding pixels. An unreadable file leaves them at -1, which restrictOneImgSize
        // treats as unknown.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return options;
    }

    private void restrictOneImgSize(int w, int h) {

        // An unknown or non-positive size shows a square of the maximum size. Images that already
        // fit both limits keep their natural size.
        if (w <= 0 || h <= 0) {
            mOneImgWidth = mOneImgHeight = mMaxImgSize;
        } else if (w <= mMaxImgSize && h <= mMaxImgSize) {
            mOneImgWidth = w;
            mOneImgHeight = h;
        } else if (w > h) {
            // The longer side is scaled to the maximum and the other side keeps the ratio, but
            // never goes below the minimum. At density 2 the maximum is 360 px, so 1080 by 720
            // becomes 360 by 240.
            float s = (float) mMaxImgSize / w;

            mOneImgHeight = (int) (h * s);
            mOneImgHeight = Math.max(mOneImgHeight, mMinImgSize);
            mOneImgWidth = mMaxImgSize;
        } else {
            float s = (float) mMaxImgSize / h;

            mOneImgWidth = (int) (w * s);
            mOneImgWidth = Math.max(mOneImgWidth, mMinImgSize);
            mOneImgHeight = mMaxImgSize;
        }
    }


    private void dealOldData(List<String> images) {

        mImages = images;
        mIsOldData = true;

        mImgCount = mImages.size();

        // Only a single image needs a size ahead of time. A local file is measured from its
        // header; a remote one cannot be, so it gets a square of the maximum size.
        if (mImgCount == 1) {

            String path = mImages.get(0);

            if (isLocalFile(path)) {

                BitmapFactory.Options options = getImgSizeFromFile(path);
                restrictOneImgSize(options.outWidth, options.outHeight);
            } else {

                mOneImgWidth = mMaxImgSize;
                mOneImgHeight = mMaxImgSize;
            }
        }
    }

    private void dealNewData(List<ImagesSourceEntity> imagesSourceEntities) {

        mImagesSourceEntities = imagesSourceEntities;
        mIsOldData = false;

        mImgCount = mImagesSourceEntities.size();

        if (mImgCount == 1) {

            ImagesSourceEntity entity = mImagesSourceEntities.get(0);
            // Entities carry their own width and length, so no file is read here.
            restrictOneImgSize(entity.getImageWidth(), entity.getImageLength());
        }
    }

    //根据不同规则创建不同的图片视图
    private SimpleDraweeView createDraweeView(boolean isForOneImg, int oneW, int oneH) {

        SimpleDraweeView draweeView = new SimpleDraweeView(getContext());

        GenericDraweeHierarchy draweeHierarchy = new GenericDraweeHierarchyBuilder(getResources())
                .setPressedStateOverlay(ContextCompat.getDrawable(getContext(), R.color.black_transparent_25))
                .build();
        draweeHierarchy.setPlaceholderImage(R.mipmap.img_placehold_bg);
        draweeHierarchy.setFailureImage(ContextCompat.getDrawable(getContext(), R.mipmap.img_placehold_bg));

        draweeView.setHierarchy(draweeHierarchy);

        // A single image is stretched into its precomputed box, so its aspect ratio comes from
        // that box. Grid cells crop to fill the square set in onLayout.
        if (isForOneImg) {

            draweeView.setScaleType(ImageView.ScaleType.FIT_XY);
            draweeView.setLayoutParams(new LayoutParams(oneW, oneH));
        } else {

            draweeView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            draweeView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }

        return draweeView;
    }

    private View createTextView() {

        LinearLayout layout = new LinearLayout(getContext());
        layout.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundResource(R.drawable.shape_grid_remain_img_count_bg);

        TextView tvRemainImgCount = new TextView(getContext());
        tvRemainImgCount.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Shows how many images did not fit, e.g. "+3" for 12 images.
        tvRemainImgCount.setText("+" + (mImgCount - mMaxShowImgCount));
        tvRemainImgCount.setTextSize(22);
        tvRemainImgCount.setTextColor(ContextCompat.getColor(getContext(), R.color.white));

        layout.addView(tvRemainImgCount);

        return layout;
    }

    public void setColumnNum(int columnNum) {

        mColumnNum = columnNum;
    }

    public void showImgs(List<String> images, List<ImagesSourceEntity> imagesSourceEntities) {

        // Clears the old views and state first, so an empty call leaves the view blank and
        // measuring to zero.
        resetData();

        boolean isImgSrcNull = isListEmpty(images);
        boolean isSorEntityNull = isListEmpty(imagesSourceEntities);

        if (isImgSrcNull && isSorEntityNull) {
            return;
        }

        // The string list is used only when the entity list is empty, so a non-empty entity list
        // always wins.
        if (isSorEntityNull) {
            dealOldData(images);
        } else {
            dealNewData(imagesSourceEntities);
        }

        if (mImgCount == 1) {

            SimpleDraweeView draweeView = createDraweeView(true, mOneImgWidth, mOneImgHeight);
            addView(draweeView);

            loadImage(draweeView, mIsOldData ?
                            mImages.get(0) : mImagesSourceEntities.get(0).getPath(),
                    0);
        } else {

            for (int i = 0; i < mImgCount; i++) {

                // Only the first nine images get a view. Any extra ones are represented by the
                // "+N" tile added after the loop.
                if (i == mMaxShowImgCount) {
                    break;
                }
                SimpleDraweeView draweeView = createDraweeView(false, 0, 0);
                addView(draweeView, i);

                loadImage(draweeView, mIsOldData ?
                                mImages.get(i) : mImagesSourceEntities.get(i).getPath(),
                        i);
            }

            // Added after the nine images, so it becomes child index 9, which onLayout places over
            // the ninth cell.
            if (mImgCount > mMaxShowImgCount) {

                addView(createTextView());
            }
        }
    }

    private void loadImage(SimpleDraweeView draweeView, String path, final int position) {

        String url;

        if (mIsOldData) {
            if (isLocalFile(path)) {

                url = "file://" + path;
            } else {

                url = path + "?w=640&q=30";
            }
        } else {

            url = FileUrlUtils.getImageUrlWithDomain(path) + "?w=640&q=30";
        }

        // The position is captured per view, so each click reports its own index into the list
        // from getGoBackImages.
        draweeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnImageClickListener != null) {
                    mOnImageClickListener.onClick(getGoBackImages(), position);
                }
            }
        });

        // Reusing the old controller lets Fresco recycle it for this view. Animated images start
        // playing once loaded.
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setOldController(draweeView.getController())
                .setUri(Uri.parse(url))
                .setAutoPlayAnimations(true)
                .build();

        draweeView.setController(controller);
    }

    private List<String> getGoBackImages() {

        List<String> images;
        if (mIsOldData) {
            // For string lists the stored list itself is handed to the listener, not a copy.
            images = mImages;
        } else {

            images = new ArrayList<>();

            for (ImagesSourceEntity imagesSourceEntity : mImagesSourceEntities) {

                // Rebuilds the list on every click, with domain URLs but without the query string
                // used for display.
                images.add(FileUrlUtils.getImageUrlWithDomain(imagesSourceEntity.getPath()));
            }
        }

        return images;
    }

    public void setOnImageClickListener(OnImageClickListener listener) {

        mOnImageClickListener = listener;
    }

    public interface OnImageClickListener {

        void onClick(List<String> imgUrls, int position);
    }
}
