/*
 * Arranges up to nine images in a three-column grid, or shows a single image at a size derived
 * from its pixel dimensions. setImageUrls resets the view and picks plain path strings or
 * ImagesSourceEntity records as the source, recorded in status. It then creates and loads one
 * SimpleDraweeView child per image and sets visibility. onMeasure derives square cell sizes from
 * the available width and the row count, and onLayout places the children left to right, wrapping
 * after every third. For a single image, the bind methods and setBitmapSize update oneImageWidth
 * and oneImageHeight and call requestLayout so the next measure pass uses them.
 */
package com.cmcc.hbb.android.phone.parents.base.widget;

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

import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.parents.R;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.telvavex.hbb.android.common.utils.ScreenUtils;
import com.telvavex.hbb.android.common.utils.StringUtils;
import com.telvavex.hbb.domain.common.responseentity.ImagesSourceEntity;

import java.util.ArrayList;
import java.util.List;

public class FlowPictureLayout extends ViewGroup {

  private Context mContext;

  // 1.设置图片之间的上下左右的外边距
  private int verticalSpacing = 2;  //上下的间距
  /**
   * Both spacings are in dp; every use passes them through dip2px before adding them to pixel
   * sizes.
   */
  private int horizontalSpacing = 2;  //左右的间距

  // 2.设置图片一共为几行
  private int rowNum = 0;
  // 3.设置图片个数
  private int imageNum = 9;

  // 4.imageView数组的最大容量
  private static final int MAX_IMAGE_NUM = 9;
  // 5.imageView数组
  private SimpleDraweeView[] mSimpleDraweeViews = new SimpleDraweeView[MAX_IMAGE_NUM];
  // 5.设置每行的列数
  private static final int COLUMN_NUM = 3;

  // 6.布局及图片的宽高
  private int parentLayoutWidth = 0;
  /**
   * Recomputed on each measure pass: calculateImageSize sets it when there is one image, and
   * onMeasure sets it from rowNum when there are several.
   */
  private int parentLayoutHeight = 0;
  private int imageWidth = 0;
  private int imageHeight = 0;
  /**
   * Size used only when exactly one image is shown; it starts as a 180dp square and is replaced by
   * the bind methods and setBitmapSize.
   */
  private int oneImageWidth = 0;
  private int oneImageHeight = 0;

  public FlowPictureLayout(Context context) {
    this(context, null);
  }

  public FlowPictureLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public FlowPictureLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    this.mContext = context;
    this.initParams();
  }

  private static final int TYPE_OLD = 0;
  private static final int TYPE_NEW = 1;
  private static final int TYPE_NONE = 3;
  /**
   * Defaults to 0, the same value as TYPE_OLD, until setImageUrls runs; TYPE_NONE makes onMeasure
   * report 0x0 and onLayout return early.
   */
  int status; // 标记当前显示图片类型，是旧数据还是新数据，还是都不显示
  List<ImagesSourceEntity> mImagesSourceEntities;
  ArrayList<String> mImageUrls;

  private void initParams() {
    oneImageWidth = dip2px(180);
    oneImageHeight = dip2px(180);
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    if (status == TYPE_NONE) {
      return;
    }
    int left = 0;
    int top = 0;
    int childWidth = 0;
    int childHeight = 0;
    int column = 0; // 列位置
    // Children are added in index order by createAndaddDraweeView, so child i is image i. With 5
    // images, i=0 and i=1 move left forward; at i=2, (2+1)%3 is 0, so the next row starts at top =
    // imageHeight + spacing, and i=3 and i=4 fill row two.
    for (int i = 0; i < imageNum; i++) {
      View childview = getChildAt(i);
      if (childview == null || childview.getVisibility() == GONE) {
        continue;
      }
      childWidth = imageWidth;
      childHeight = imageHeight;
      childview.layout(left, top, left + childWidth, top + childHeight);
      column = (i + 1) % COLUMN_NUM;
      if (column == 0) {
        left = 0; // 换到下一行
        top += childHeight + dip2px(verticalSpacing);
      } else {
        left += childWidth + dip2px(horizontalSpacing);
      }
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

    if (imageNum > 0 && status != TYPE_NONE) {
      // 1.获取布局的宽度
      parentLayoutWidth = MeasureSpec.getSize(widthMeasureSpec);
      // For one image, calculateImageSize overwrites parentLayoutWidth, so the layout measures to
      // the image's own size rather than the width offered by the parent.
      calculateImageSize();
      if (imageNum != 1) {
        // 2.计算高度，如果只有一张图片就使用上面的值
        parentLayoutHeight =
            imageHeight * rowNum + dip2px(verticalSpacing) * (rowNum - 1);
      }
      // 3.按计算出的图片宽高测量子View
      measureChildren(imageWidth, imageHeight);
      // Children are placed at imageWidth by imageHeight in onLayout whatever size they measure
      // to.
      setMeasuredDimension(parentLayoutWidth, parentLayoutHeight);
    } else {
      setMeasuredDimension(0, 0);
    }
  }

  private void calculateImageSize() {
    if (imageNum == 1) {
      imageWidth = oneImageWidth;
      imageHeight = oneImageHeight;
      parentLayoutWidth = imageWidth;
      parentLayoutHeight = imageHeight;
    } else {
      // Two gaps separate three columns, so the width minus two spacings is split evenly; integer
      // division drops any remainder, and cells are square.
      imageWidth = (parentLayoutWidth - dip2px(horizontalSpacing) * 2) / COLUMN_NUM;
      imageHeight = imageWidth;
    }
  }

  public void setImageUrls(List<String> oldStylePaths, List<ImagesSourceEntity> imagesSourceEntities) {
    // Clears the children, both source lists and the cached views first, so a repeated call never
    // stacks images from the previous set.
    initData();
    if (isNone(oldStylePaths, imagesSourceEntities)) {
      imageNum = 0;
      status = TYPE_NONE;
      this.setVisibility(GONE);
      return;
    }
    // Plain path strings take priority; entities are used only when oldStylePaths is null or
    // empty.
    if (oldStylePaths != null && oldStylePaths.size() > 0) {
      // 旧数据
      status = TYPE_OLD;
      if (mImageUrls == null) {
        mImageUrls = new ArrayList<String>();
      } else {
        mImageUrls.clear();
      }
      mImageUrls.addAll(oldStylePaths);
      // Items beyond nine are ignored because the view array holds nine.
      imageNum = Math.min(mImageUrls.size(), MAX_IMAGE_NUM);
    } else {
      // 新数据
      status = TYPE_NEW;
      if (mImagesSourceEntities == null) {
        mImagesSourceEntities = new ArrayList<ImagesSourceEntity>();
      } else {
        mImagesSourceEntities.clear();
      }
      mImagesSourceEntities.addAll(imagesSourceEntities);

      imageNum = Math.min(mImagesSourceEntities.size(), MAX_IMAGE_NUM);
    }
    // rowNum must be set before the next measure pass, which uses it for the height.
    rowNum = getRowNums();
    createAndaddDraweeView();
    this.setVisibility(VISIBLE);
  }

  private void initData() {
    removeAllViews();

    if (mImageUrls != null) {
      mImageUrls.clear();
    }
    if (mImagesSourceEntities != null) {
      mImagesSourceEntities.clear();
    }

    // Because every cached view is dropped here, createAndaddDraweeView builds a fresh view for
    // each image on every call.
    for (int i = 0; i < mSimpleDraweeViews.length; i++) {
      if (mSimpleDraweeViews[i] != null) {
        mSimpleDraweeViews[i] = null;
      }
    }

  }

  /**
   * 是否没有任何图片可显示
   */
  private boolean isNone(List<String> oldStylePaths, List<ImagesSourceEntity> imagesSourceEntities) {
    boolean showOldStylePicture = oldStylePaths != null && oldStylePaths.size() > 0;
    boolean showNewStylePicture =
        imagesSourceEntities != null && imagesSourceEntities.size() > 0;
    return !showOldStylePicture && !showNewStylePicture;
  }

  /**
   * 设置显示的行数
   */
  private int getRowNums() {
    // Ceiling division: 7 images give 7/3 + 1 = 3 rows, while 6 give exactly 2.
    return imageNum % COLUMN_NUM == 0 ? imageNum / COLUMN_NUM : (imageNum
        / COLUMN_NUM + 1);
  }

  private void createAndaddDraweeView() {
    for (int i = 0; i < imageNum; i++) {
      if (mSimpleDraweeViews[i] == null) {
        mSimpleDraweeViews[i] = createDraweeView();
      }
      loadImageUrl(mSimpleDraweeViews[i], i);
      addView(mSimpleDraweeViews[i]);
    }
  }

  private SimpleDraweeView createDraweeView() {

    SimpleDraweeView draweeView = new SimpleDraweeView(getContext());

    // The pressed overlay tints the image while it is touched; the placeholder and failure images
    // share the same background.
    GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(getResources())
        .setPressedStateOverlay(getResources().getDrawable(R.color.black_transparent_25))
        .build();
    hierarchy.setPlaceholderImage(R.mipmap.img_placehold_bg);
    hierarchy.setFailureImage(getResources().getDrawable(R.mipmap.img_placehold_bg));
    draweeView.setHierarchy(hierarchy);
    // The layout parameters are wrap content, but onLayout sets the real bounds from the computed
    // image size.
    draweeView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT);
    draweeView.setLayoutParams(params);

    return draweeView;
  }

  private void loadImageUrl(SimpleDraweeView simpleDraweeView, int position) {
    ImagesSourceEntity imagesSourceEntity = null;
    String url = "";
    if (status == TYPE_OLD) {
      url = mImageUrls.get(position);
    } else {
      imagesSourceEntity = mImagesSourceEntities.get(position);
      url = imagesSourceEntity.getPath();
      // Entity paths are turned into full URLs by FileUrlUtils before the local-file check.
      url = FileUrlUtils.getImageUrlWithDomain(url);
    }
    boolean isLoaclFile = StringUtils.isFilePath(url);
    String imgPath = isLoaclFile ? ("file://" + url) : (url + "?w=640&q=30");
    Log.i("loadImageUrl-", imgPath);

    // Only a lone image is sized from its real proportions, so only then are the size-aware bind
    // methods used; grid cells just load the URI.
    if (imageNum == 1) {
      if (isLoaclFile) {
        bindUrlByLoadFile(simpleDraweeView, imgPath);
      } else {
        if (status == TYPE_OLD) {
          bindUrlByOldNetImage(simpleDraweeView, imgPath);
        } else {
          bindUrlByNewNetImage(simpleDraweeView, imgPath, imagesSourceEntity);
        }

      }
    } else {
      simpleDraweeView.setImageURI(Uri.parse(imgPath));
    }
    // Each image gets its own listener bound to this layout and the image's index.
    simpleDraweeView.setOnClickListener(new ImageClickListener(this, position));


  }

  private void bindUrlByNewNetImage(SimpleDraweeView simpleDraweeView, String imgPath,
      final ImagesSourceEntity imagesSourceEntity) {
    int w = imagesSourceEntity.getImageWidth();
    int h = imagesSourceEntity.getImageLength();
    // Missing dimensions fall back to a 180dp square.
    if (w == 0 || h == 0) {
      oneImageHeight = oneImageWidth = dip2px(180);
    } else {
      oneImageWidth = imagesSourceEntity.getImageWidth();
      oneImageHeight = imagesSourceEntity.getImageLength();
    }
    requestLayout();

    AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
        .setOldController(simpleDraweeView.getController())
        .setUri(Uri.parse(imgPath))
        .setAutoPlayAnimations(true)
        .build();
    // setBitmapSize replaces the values just read from the entity, fitting them into the 180dp
    // box, and requests layout again.
    setBitmapSize(imagesSourceEntity.getImageWidth(), imagesSourceEntity.getImageLength());
    simpleDraweeView.setController(controller);
  }

  private void bindUrlByOldNetImage(SimpleDraweeView simpleDraweeView, String imgPath) {
    // The size is unknown until Fresco decodes the image, so the default square is used first;
    // onFinalImageSet then resizes from the decoded pixel size.
    oneImageHeight = oneImageWidth = dip2px(180);
    requestLayout();
    ControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {
      @Override
      public void onFinalImageSet(String id, ImageInfo imageInfo,
          Animatable animatable) {
        if (imageInfo == null) {
          return;
        }
        setBitmapSize(imageInfo.getWidth(), imageInfo.getHeight());
      }

      @Override
      public void onFailure(String id, Throwable throwable) {
        super.onFailure(id, throwable);
      }
    };
    AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
        .setOldController(simpleDraweeView.getController())
        .setControllerListener(controllerListener)
        .setUri(Uri.parse(imgPath))
        .setAutoPlayAnimations(true)
        .build();
    simpleDraweeView.setController(controller);
  }

  private void bindUrlByLoadFile(SimpleDraweeView simpleDraweeView, String imgPath) {
    // decodeFile needs a plain path, not a file:// uri
    String filePath = imgPath.startsWith("file://") ? imgPath.substring("file://".length()) : imgPath;
    // Decodes the whole file only to read its dimensions; the bitmap is recycled right after.
    Bitmap bitmap = BitmapFactory.decodeFile(filePath);
    // When decoding fails, the method returns before any controller is attached.
    if (bitmap == null) {
      oneImageHeight = oneImageWidth = dip2px(180);
      return;
    }

    if (bitmap.getHeight() == 0 || bitmap.getWidth() == 0) {
      oneImageHeight = oneImageWidth = dip2px(180);
    } else {
      oneImageHeight = bitmap.getHeight();
      oneImageWidth = bitmap.getWidth();
    }
    bitmap.recycle();
    requestLayout();
    ControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {
      @Override
      public void onFinalImageSet(String id, ImageInfo imageInfo,
          Animatable animatable) {
        if (imageInfo == null) {
          return;
        }
        // As in the network case, the final size comes from the decoded image and is fitted into
        // the 180dp box.
        setBitmapSize(imageInfo.getWidth(), imageInfo.getHeight());
      }

      @Override
      public void onFailure(String id, Throwable throwable) {
        super.onFailure(id, throwable);
      }
    };
    AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
        .setOldController(simpleDraweeView.getController())
        .setControllerListener(controllerListener)
        .setUri(Uri.parse(imgPath))
        .setAutoPlayAnimations(true)
        .build();
    simpleDraweeView.setController(controller);
  }

  /**
   * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
   */
  private int dip2px(float density) {
    return ScreenUtils.dip2px(mContext, density);
  }

  /**
   * 设置单张图片的显示大小，超过180dp时按比例缩放
   */
  public void setBitmapSize(int w, int h) {
    // 先设置默认宽高
    oneImageWidth = dip2px(180);
    oneImageHeight = dip2px(180);
    float width = oneImageWidth;
    float height = oneImageHeight;
    // Example with 180dp = 540px: a 1080x720 image is wider than it is tall and exceeds 540, so be
    // = 0.5 gives 540x360. A 400x300 image exceeds neither side and keeps the default 540x540
    // square.
    if (w > oneImageHeight || h > oneImageHeight) {
      if (w >= h) {
        if (w <= oneImageWidth) {
          oneImageWidth = w;
          oneImageHeight = h;
        } else {
          width = oneImageWidth;
          float be = width / (float) w;
          oneImageHeight = (int) (h * be);
          oneImageWidth = (int) (w * be);
        }
      } else {
        // Portrait images are capped by height: for 600x1200, be = 540/1200 = 0.45, which gives
        // 270x540.
        if (h <= oneImageWidth) {
          oneImageWidth = w;
          oneImageHeight = h;
        } else {
          height = oneImageHeight;
          float be = height / (float) h;
          oneImageHeight = (int) (h * be);
          oneImageWidth = (int) (w * be);
        }
      }
    }
    requestLayout();
  }

  public void setOnImageClickListener(
      OnImageClickListener onImageClickListener) {
    // Replaces any listener set earlier; null is stored as given.
    mOnImageClickListener = onImageClickListener;
  }

  OnImageClickListener mOnImageClickListener;

  /**
   * Callback receiving a list of strings and the clicked position.
   */
  public interface OnImageClickListener {
    void onClick(List<String> list, int position);
  }

}
