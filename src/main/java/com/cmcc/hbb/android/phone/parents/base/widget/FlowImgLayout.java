/*
 * Lays out a list of images either as a grid of square cells or as one image sized to its own
 * aspect ratio. showImgs clears all children and reads either a plain URL list or a list of
 * ImagesSourceEntity; the entity list wins when both are non-empty. It then sets mImgCount and the
 * single-image size, and adds one SimpleDraweeView per shown image plus an optional "+N" overlay.
 * onMeasure and onLayout only read the count and sizes that showImgs leaves behind. Each image
 * view gets an ImageClickListener, which reports back through the listener set with
 * setOnImageClickListener.
 */
package com.cmcc.hbb.android.phone.parents.base.widget;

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

import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.parents.R;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telvavex.hbb.domain.common.responseentity.ImagesSourceEntity;

import java.util.ArrayList;
import java.util.List;

public class FlowImgLayout extends ViewGroup {
	
	/**
	 * Read by both onMeasure and onLayout; setColumnNum changes it but neither rebuilds the
	 * children nor requests a layout.
	 */
	private int mColumnNum = 3;
	/**
	 * Caps only the measured height; onLayout keeps placing rows past this limit.
	 */
	private int mMaxRowCount = 3;
	/**
	 * The gaps and the two image size limits are written in dp here and converted to pixels once
	 * by initData in the constructor.
	 */
	private int mVerticalSpace = 2;    //item 垂直间隔
	private int mHorizontalSpace = 2;  //item 水平间隔
	private int mMaxImgSize = 180;     //单张加载固定大小
	private int mMinImgSize = 10;      //自适应时 按比例缩放后大小 不能小于 此大小
	/**
	 * Set by restrictOneImgSize, or directly to mMaxImgSize for a remote single URL; read only
	 * when mImgCount is 1.
	 */
	private int mOneImgWidth = 0;      //一张时 的 宽 高
	private int mOneImgHeight = 0;
	private int mLayoutWidth;         //自身 宽
	private int mLayoutHeight;        //自身 高
	private int mGridImgSize;          //宫格图片 边长
	private int mRowNum;               //计算出来的 行数
	private int mImgCount;
	/**
	 * Images past this count get no view of their own; the remainder is shown as a "+N" overlay.
	 */
	private int mMaxShowImgCount = 9;      //最多显示的图片数
	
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
		// The size set by super is always overwritten by one of the branches below.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (mImgCount == 0) {
			setMeasuredDimension(0, 0);
			return;
		}
		// A single image makes the whole view exactly the size computed in showImgs, whatever
		// width the parent offers.
		if (mImgCount == 1) {
			measureChildren(mOneImgWidth, mOneImgHeight);
			setMeasuredDimension(mOneImgWidth, mOneImgHeight);
			return;
		}
		// 9宫格
		mLayoutWidth = MeasureSpec.getSize(widthMeasureSpec);
		// Example: a 300px width with a 4px gap and 3 columns gives (300 - 8) / 3 = 97px cells; 5
		// images give 5 / 3 = 1 full row plus one partial row, so 2 rows and a height of 97 * 2 +
		// 4 = 198px.
		int gridInSpaceTotalWidth = (mColumnNum - 1) * mHorizontalSpace;
		mGridImgSize = (mLayoutWidth - gridInSpaceTotalWidth) / mColumnNum;
		mRowNum = mImgCount / mColumnNum;
		mRowNum = (mImgCount % mColumnNum == 0 ? mRowNum : mRowNum + 1);
		mRowNum = Math.min(mMaxRowCount, mRowNum);
		int gridInSpaceTotalHeight = (mRowNum - 1) * mVerticalSpace;
		mLayoutHeight = mGridImgSize * mRowNum + gridInSpaceTotalHeight;
		// Every child, the count overlay included, is measured to the cell size.
		measureChildren(mGridImgSize, mGridImgSize);
		setMeasuredDimension(mLayoutWidth, mLayoutHeight);
	}
	
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		if (mImgCount == 0) {
			return;
		}
		if (mImgCount == 1) {
			View childOne = getChildAt(0);
			childOne.layout(0, 0, mOneImgWidth, mOneImgHeight);
			return;
		}
		// Cells fill left to right and wrap to a new row after every mColumnNum children.
		int curL = 0;
		int curT = 0;
		for (int i = 0; i < mImgCount; i++) {
			// Stops after the mMaxShowImgCount images plus the one overlay child that showImgs
			// appends.
			if (i == mMaxShowImgCount + 1) {  //最多放置 最大数 个图片 和 一个剩余数量的 view
				break;
			}
			View childView = getChildAt(i);
			if (childView != null && childView.getVisibility() != GONE) {
				childView.layout(curL, curT, curL + mGridImgSize, curT + mGridImgSize);
				//默认 放置 最大数 个之后就不再 新的行了
				if (i != mMaxShowImgCount - 1) {
					if ((i + 1) % mColumnNum == 0) {
						curL = 0;   //设置 新的x下标
						curT += mVerticalSpace + mGridImgSize; //设置 新的y下标
					} else {
						curL += mHorizontalSpace + mGridImgSize; //同行 x +=宽
					}
				}
			}
		}
	}
	
	//dp 转换为 px
	private void initData() {
		// Must run before any size is used. dip2px rounds to the nearest pixel; for example, 2dp
		// at density 2.0 gives (int)(4.0 + 0.5) = 4.
		mMaxImgSize = dip2px(mMaxImgSize);
		mMinImgSize = dip2px(mMinImgSize);
		mVerticalSpace = dip2px(mVerticalSpace);
		mHorizontalSpace = dip2px(mHorizontalSpace);
	}
	
	private int dip2px(float dpVal) {
		return (int) (dpVal * getContext().getResources().getDisplayMetrics().density + 0.5f);
	}
	
	/**
	 * @param list
	 * @return boolean
	 */
	private <T> boolean isListEmpty(List<T> list) {
		return list == null || list.size() == 0;
	}
	
	/**
	 * showImgs calls this first, so every call starts with no children and no source list.
	 */
	private void resetData() {
		mImgCount = 0;
		mImages = null;
		mImagesSourceEntities = null;
		removeAllViews(); //每次都直接移除所有的view
	}
	
	/**
	 * @param url
	 * @return boolean
	 */
	private boolean isLocalFile(String url) {
		if (TextUtils.isEmpty(url)) {
			return false;
		}
		return !url.startsWith("http");//http://https
	}
	
	/**
	 * @param path
	 * @return android.graphics.BitmapFactory.Options
	 */
	private BitmapFactory.Options getImgSizeFromFile(String path) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		// Only the bounds are decoded, so no bitmap is allocated; a file that cannot be read
		// yields non-positive sizes, which restrictOneImgSize turns into a square.
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, opts);
		return opts;
	}
	
	/**
	 * 限制单张图片大小 ,最大不超过 180dp，
	 * 大于该范围 会 按照比例 缩小到 180dp
	 *
	 * @param imgWidth
	 * @param imgHeight
	 */
	private void restrictOneImgSize(int imgWidth, int imgHeight) {
		// The longer side is scaled to mMaxImgSize and the other keeps the ratio but never drops
		// below mMinImgSize. At density 2 (360px max, 20px min), 1000x200 becomes 360x72, and
		// 2000x50 becomes 360x9, raised to 360x20.
		if (imgWidth > 0 && imgHeight > 0) {
			if (imgWidth > mMaxImgSize || imgHeight > mMaxImgSize) {
				if (imgWidth > imgHeight) {
					mOneImgWidth = mMaxImgSize;
					//根据缩放比例 计算 高, 不小于最小值
					mOneImgHeight = (int) (imgHeight * ((float) mMaxImgSize / imgWidth));
					mOneImgHeight = Math.max(mOneImgHeight, mMinImgSize);
				} else {
					mOneImgHeight = mMaxImgSize;
					mOneImgWidth = (int) (imgWidth * ((float) mMaxImgSize / imgHeight));
					mOneImgWidth = Math.max(mOneImgWidth, mMinImgSize);
				}
			} else {  //没有 超出范围 那么 按照原size
				mOneImgWidth = imgWidth;
				mOneImgHeight = imgHeight;
			}
		} else {
			// Missing or non-positive sizes fall back to a mMaxImgSize square.
			mOneImgWidth = mOneImgHeight = mMaxImgSize;
		}
	}
	//////////////////////////////网格显示图片实现//////////////////////////
	//双份数据判断
	private List<String> mImages;
	private List<ImagesSourceEntity> mImagesSourceEntities;
	/**
	 * True when the current data came from the URL list; showImgs, loadImage and getGoBackImages
	 * pick their source by it.
	 */
	private boolean mIsOldData;
	
	/**
	 * 处理旧数据 (图片地址列表)
	 *
	 * @param datas
	 */
	private void dealOldData(List<String> datas) {
		mImages = datas;
		mIsOldData = true;
		mImgCount = mImages.size();
		// Only a single local file is decoded for its real size; a single remote URL always gets a
		// mMaxImgSize square.
		if (mImgCount == 1) {
			String url = mImages.get(0);
			//本地图片 按实际宽高
			if (isLocalFile(url)) {
				BitmapFactory.Options opts = getImgSizeFromFile(url);
				restrictOneImgSize(opts.outWidth, opts.outHeight);
			} else {
				mOneImgWidth = mMaxImgSize;
				mOneImgHeight = mMaxImgSize;
			}
		}
	}
	
	private void dealNewData(List<ImagesSourceEntity> datas) {
		mImagesSourceEntities = datas;
		mIsOldData = false;
		mImgCount = mImagesSourceEntities.size();
		if (mImgCount == 1) {
			ImagesSourceEntity bean = mImagesSourceEntities.get(0);
			// The entity's image width and image length are used as width and height.
			restrictOneImgSize(bean.getImageWidth(), bean.getImageLength());
		}
	}
	
	private SimpleDraweeView createDraweeView(boolean isForOne, int oneImgWidth, int oneImgHeight) {
		SimpleDraweeView simpleDraweeView = new SimpleDraweeView(getContext());
		GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(getResources())
				.setPressedStateOverlay(ContextCompat.getDrawable(getContext(), R.color.black_transparent_25))
				.build();
		hierarchy.setPlaceholderImage(R.mipmap.img_placehold_bg);
		hierarchy.setFailureImage(ContextCompat.getDrawable(getContext(), R.mipmap.img_placehold_bg));
		simpleDraweeView.setHierarchy(hierarchy);
		// The single image is stretched with FIT_XY into its exact size; grid cells use
		// CENTER_CROP because onMeasure gives them their size later.
		if (isForOne) {
			simpleDraweeView.setScaleType(ImageView.ScaleType.FIT_XY);
			simpleDraweeView.setLayoutParams(new LayoutParams(oneImgWidth, oneImgHeight));
		} else {
			simpleDraweeView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			simpleDraweeView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		}
		return simpleDraweeView;
	}
	
	private View createTextView() {
		LinearLayout layout = new LinearLayout(getContext());
		layout.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		layout.setGravity(Gravity.CENTER);
		layout.setBackgroundResource(R.drawable.shape_grid_remain_img_count_bg);
		final TextView textView = new TextView(getContext());
		textView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		// The text counts the images that got no cell; for example, 14 images show "+5".
		textView.setText("+" + (mImgCount - mMaxShowImgCount));
		textView.setTextSize(22);
		textView.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
		layout.addView(textView);
		return layout;
	}
	
	public void setColumnNum(int num) {
		mColumnNum = num;
	}
	
	/**
	 * 显示 9 宫格 图片
	 *
	 * @param images 图片地址 (与 datas 二选一)
	 * @param datas  图片数据 (不为空时优先使用)
	 */
	public void showImgs(List<String> images, List<ImagesSourceEntity> datas) {
		resetData();
		boolean imagesEmpty = isListEmpty(images);
		boolean datasEmpty = isListEmpty(datas);
		// With both lists empty, the view is left with no children and a count of 0, so onMeasure
		// reports 0x0.
		if (imagesEmpty && datasEmpty) {
			return;
		}
		if (datasEmpty) {
			dealOldData(images);
		} else {
			dealNewData(datas);
		}
		if (mImgCount==1) {
			SimpleDraweeView simpleDraweeView = createDraweeView(true, mOneImgWidth, mOneImgHeight);
			addView(simpleDraweeView);
			String uri = mIsOldData ? mImages.get(0) : mImagesSourceEntities.get(0).getPath();
			loadImage(simpleDraweeView, uri, 0);
			return;
		}
		for (int i = 0; i < mImgCount; i++) {
			if (i == mMaxShowImgCount) {
				break;
			}
			SimpleDraweeView simpleDraweeView = createDraweeView(false, 0, 0);
			// Passing index i keeps the images in list order ahead of the overlay, which is
			// appended last.
			addView(simpleDraweeView, i);
			String uri = mIsOldData ? mImages.get(i) : mImagesSourceEntities.get(i).getPath();
			loadImage(simpleDraweeView, uri, i);
		}
		if (mImgCount > mMaxShowImgCount) {
			View textView = createTextView();
			addView(textView);
		}
	}
	
	private void loadImage(SimpleDraweeView simpleDraweeView, String url, int position) {
		String imageUrl;
		if (mIsOldData) {
			// Remote URLs get a width and quality query appended; entity paths are first joined to
			// a domain by FileUrlUtils.
			imageUrl = isLocalFile(url) ? "file://" + url : url + "?w=640&q=30";
		} else {
			imageUrl = FileUrlUtils.getImageUrlWithDomain(url)
					+ "?w=640&q=30";
		}
		// position is the index in the source list, matching the list that getGoBackImages
		// returns.
		simpleDraweeView.setOnClickListener(new ImageClickListener(this, position));
		// Passing the previous controller lets Fresco replace the request on the same view.
		DraweeController controller = Fresco.newDraweeControllerBuilder()
				.setOldController(simpleDraweeView.getController())
				.setUri(Uri.parse(imageUrl))
				.setAutoPlayAnimations(true)
				.build();
		simpleDraweeView.setController(controller);
	}
	
	public void setOnImageClickListener(OnImageClickListener onImageClickListener) {
		mOnImageClickListener = onImageClickListener;
	}
	
	/**
	 * Built on every click. For URL data it returns the stored list itself; for entity data it
	 * builds a new list of paths with the domain added but without the query that loadImage
	 * appends.
	 */
	final List<String> getGoBackImages() {
		List<String> goBackImages;
		if (mIsOldData) {
			goBackImages = mImages;
		} else {
			goBackImages = new ArrayList<>();
			for (ImagesSourceEntity image : mImagesSourceEntities) {
				goBackImages.add(FileUrlUtils.getImageUrlWithDomain(image.getPath()));
			}
		}
		return goBackImages;
	}
	
	OnImageClickListener mOnImageClickListener;
	
	public interface OnImageClickListener {
		void onClick(List<String> urls, int position);
	}
	
	
}
