/*
 * Shows one image in a zoomable view, loaded through Fresco with a low-resolution request first
 * and the full request second. For each request it also subscribes separately to the decoded
 * bitmap and passes it to the hosting BigImagePreviewActivity through saveBitmap, tagged with this
 * page's position. Arguments from getInstance are read only when the root view is first built; the
 * view is then cached and reused. Tapping the image closes the hosting activity.
 */
package com.app.cmandroid.commonalbum.imagepreview;

import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.cmandroid.commonalbum.R;
import com.app.cmandroid.commonalbum.config.Constants;
import com.app.cmandroid.commonalbum.widget.LoadingBarDrawable;
import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.trello.rxlifecycle.components.support.RxFragment;

import javax.annotation.Nullable;

import me.relex.photodraweeview.OnViewTapListener;
import me.relex.photodraweeview.PhotoDraweeView;

/**
 * 功能描述: Fresco加载渐进式大图
 */
public class BigImagePreviewFragment extends RxFragment {

    public static final String NATIVE_PATH = "native_path";//原图名字

    public static final String PATH = "Path";

    public static final String POSITION = "position";

    public static final String SOURCE = "source";

    public static final String DRAWABLE = "drawable";

    private String nativePath;

    private String path;

    private View rootView;

    private PhotoDraweeView imageView;

    private int position;

    private int source;

    private int mDrawableId;

    /**
     * Set once a size has been applied to the zoomable view, so a later low-resolution result
     * cannot replace bounds that are already set.
     */
    private boolean isUpdate = false;

    /**
     * Leaves position, original name and placeholder unset, so they read back as 0, null and 0,
     * and no placeholder or failure image is shown.
     */
    public static BigImagePreviewFragment getInstance(String path, int source) {
        BigImagePreviewFragment fragment = new BigImagePreviewFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PATH, path);
        bundle.putInt(SOURCE, source);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static BigImagePreviewFragment getInstance(String path, String nativePath, int position, int source,
                                                      int drawableId) {
        BigImagePreviewFragment fragment = new BigImagePreviewFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PATH, path);
        bundle.putInt(SOURCE, source);
        bundle.putInt(POSITION, position);
        bundle.putString(NATIVE_PATH, nativePath);
        bundle.putInt(DRAWABLE, drawableId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Arguments are read and the view is built only once; later calls return the cached view.
        if (null == rootView) {
            Bundle bundle = getArguments();
            path = bundle.getString(PATH);
            nativePath = bundle.getString(NATIVE_PATH);
            position = bundle.getInt(POSITION);
            source = bundle.getInt(SOURCE);
            position = bundle.getInt(POSITION);
            rootView = inflater.inflate(R.layout.fragment_bigimage, container, false);
            mDrawableId = bundle.getInt(DRAWABLE);
            initView();
        } else {
            // 缓存的rootView需要判断是否已经被加过parent，
            // 如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    public void initView() {
        String mainUrl, preUrl;//一个主图，一个预览图
        if (source == BigImagePreviewActivity.FILE) {
            preUrl = "file://" + path;
        } else {
            preUrl = path + Constants.IMAGE_PARAM;
        }
        if (source == BigImagePreviewActivity.FILE) {
            mainUrl = "file://" + path;
        } else {
            mainUrl = path;
        }
        imageView = (PhotoDraweeView) rootView.findViewById(R.id.imageView);
        // A drawable id of 0 means no placeholder or failure image; images are fitted inside the
        // view, and a loading bar in the app colour shows progress.
        GenericDraweeHierarchy hierarchy =
                GenericDraweeHierarchyBuilder.newInstance(getResources())
                        .setProgressBarImage(new LoadingBarDrawable(getResources().getColor(R.color.app_main_color)))
                        .setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
                        .setPlaceholderImage(mDrawableId != 0 ? getResources().getDrawable(mDrawableId) : null, ScalingUtils.ScaleType.FIT_CENTER)
                        .setFailureImage(mDrawableId != 0 ? getResources().getDrawable(mDrawableId) : null, ScalingUtils.ScaleType.FIT_CENTER)
                        .build();
        imageView.setHierarchy(hierarchy);

        ImageRequest imageRequestPre = ImageRequest.fromUri(Uri.parse(preUrl));
        ImageRequest imageRequestMain = ImageRequest.fromUri(Uri.parse(mainUrl));

        PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder();
        // 加载失败时保留已显示的图片
        controller.setRetainImageOnFailure(true);
        controller.setLowResImageRequest(imageRequestPre);
        controller.setImageRequest(imageRequestMain);
        // Passing the current controller lets Fresco reuse it instead of building state from
        // scratch.
        controller.setOldController(imageView.getController());
        /**
         * 图片加载后按图片尺寸更新可缩放视图
         * */
        controller.setControllerListener(new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                super.onFinalImageSet(id, imageInfo, animatable);
                // Skipped when there is no size or the view is gone.
                if (imageInfo == null || imageView == null) {
                    return;
                }
                // The full image always updates the zoomable bounds, replacing any set from the
                // low-res one.
                imageView.update(imageInfo.getWidth(), imageInfo.getHeight());
                isUpdate = true;
            }

            @Override
            public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {
                super.onIntermediateImageSet(id, imageInfo);
                if (imageInfo == null || imageView == null) {
                    return;
                }
                // The low-resolution image sets the bounds only if nothing has yet, so it never
                // overrides the final image's size.
                if (!isUpdate) {
                    imageView.update(imageInfo.getWidth(), imageInfo.getHeight());
                    isUpdate = true;
                }
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                super.onFailure(id, throwable);
            }
        });
        DraweeController ctrl = controller.build();
        // The controller drives what is displayed; the two subscriptions below fetch the same
        // requests again to get bitmaps for saving.
        imageView.setController(ctrl);
        setImageLoadSubscriber(imageRequestPre);
        // Both report under the same position, so the activity keeps whichever bitmap arrives
        // last.
        setImageLoadSubscriber(imageRequestMain);

        //设置点击监听事件
        imageView.setOnViewTapListener(new OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                // Null once the fragment is detached, when there is no activity left to close.
                if (getActivity() != null) {
                    getActivity().finish();
                    getActivity().overridePendingTransition(0, R.anim.activity_scale_out);
                }
            }
        });
    }


    public void setImageLoadSubscriber(ImageRequest request) {
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        // The activity serves as the caller context for this fetch.
        DataSource<CloseableReference<CloseableImage>> dataSource =
                imagePipeline.fetchDecodedImage(request, getActivity());
        // CallerThreadExecutor runs these callbacks on the thread that delivers the result, which
        // is why saveBitmap posts its UI work.
        dataSource.subscribe(new BaseBitmapDataSubscriber() {

            @Override
            public void onNewResultImpl(@Nullable Bitmap bitmap) {
                BigImagePreviewActivity activity = ((BigImagePreviewActivity) getActivity());
                // 页面已关闭时不再回传图片
                if (activity == null) {
                    return;
                }
                activity.saveBitmap(position, bitmap);
            }

            @Override
            public void onFailureImpl(DataSource dataSource) {
            }
        }, CallerThreadExecutor.getInstance());
    }
}
