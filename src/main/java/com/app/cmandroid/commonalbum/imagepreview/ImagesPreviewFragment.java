/*
 * Shows one preview page in a zoomable drawee view and reports decoded bitmaps back to the hosting
 * ImagesPreviewActivity; the path, local path, position, source and placeholder come from the
 * fragment arguments. For network sources, a URL with a fixed query appended is loaded as the
 * low-res image while the plain URL loads as the final one; file sources use the same file URI for
 * both. Apart from the drawee controller, both requests are also fetched directly from the
 * pipeline, so each decoded bitmap is copied and handed to saveBitmap with this page's position.
 * Tapping the image closes the activity.
 */
package com.app.cmandroid.commonalbum.imagepreview;

import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.cmandroid.commonalbum.R;
import com.app.cmandroid.commonalbum.viewhelper.AlbumLoadingBarDrawable;
import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;

import me.relex.photodraweeview.OnViewTapListener;
import me.relex.photodraweeview.PhotoDraweeView;

public class ImagesPreviewFragment extends Fragment {
    public static final String PATH = "Path";
    public static final String NATIVE_PATH = "native_path";
    public static final String POSITION = "position";
    public static final String SOURCE = "source";
    public static final String DRAWABLE = "drawable";

    private String path;
    private String nativePath;
    private View rootView;
    private PhotoDraweeView imageView;
    private int position;
    private int source;
    private int mDrawableId;
    /**
     * Once true, later images no longer resize the view, so only the first reported image size is
     * applied.
     */
    private boolean isUpdate = false;

    /**
     * Everything goes into the arguments Bundle, so the fragment can be rebuilt from it when the
     * pager re-creates it.
     */
    public static ImagesPreviewFragment getInstance(String path, String nativePath, int position, int source, int drawableId) {
        ImagesPreviewFragment fragment = new ImagesPreviewFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PATH, path);
        bundle.putInt(SOURCE, source);
        bundle.putInt(POSITION, position);
        bundle.putInt(DRAWABLE, drawableId);
        bundle.putString(NATIVE_PATH, nativePath);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept. On a repeat call it is detached from its old parent and
        // returned, without inflating or loading again.
        if (rootView == null) {
            Bundle bundle = getArguments();
            path = bundle.getString(PATH);
            nativePath = bundle.getString(NATIVE_PATH);
            position = bundle.getInt(POSITION);
            source = bundle.getInt(SOURCE);
            position = bundle.getInt(POSITION);
            mDrawableId = bundle.getInt(DRAWABLE);
            rootView = inflater.inflate(R.layout.fragment_preview_image, container, false);
            initView();
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    public void initView() {
        // A drawable id of 0 means none was given, and the default placeholder is used.
        if (mDrawableId == 0) {
            mDrawableId = R.mipmap.img_placehold_bg;
        }
        String lowUrl = "";
        if (source == ImagesPreviewActivity.FILE) {
            lowUrl = "file://" + path;
        } else {
            lowUrl += (path + "?w=640&q=30");
        }
        String highUrl = "";
        if (source == ImagesPreviewActivity.FILE) {
            highUrl = "file://" + path;
        } else {
            highUrl = path;
        }
        imageView = (PhotoDraweeView) rootView.findViewById(R.id.imageView);
        // The same drawable serves as placeholder and failure image, all fit-centered, with a
        // progress bar in the app color.
        GenericDraweeHierarchy hierarchy = GenericDraweeHierarchyBuilder.newInstance(getResources())
                .setProgressBarImage(new AlbumLoadingBarDrawable(getResources().getColor(R.color.app_main_color)))
                .setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
                .setPlaceholderImage(getResources().getDrawable(mDrawableId), ScalingUtils.ScaleType.FIT_CENTER)
                .setFailureImage(getResources().getDrawable(mDrawableId), ScalingUtils.ScaleType.FIT_CENTER)
                .build();
        imageView.setHierarchy(hierarchy);

        ImageRequest lowRequest = ImageRequest.fromUri(Uri.parse(lowUrl));
        ImageRequest highRequest = ImageRequest.fromUri(Uri.parse(highUrl));
        PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder();
        // If the final request fails, the image already shown, such as the low-res one, is kept.
        controller.setRetainImageOnFailure(true);
        controller.setLowResImageRequest(lowRequest);
        controller.setImageRequest(highRequest);
        controller.setOldController(imageView.getController());
        controller.setControllerListener(new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                super.onFinalImageSet(id, imageInfo, animatable);
                if (imageInfo != null && imageView != null) {
                    // Whichever image arrives first, low-res or final, sets the zoom view's
                    // dimensions.
                    if (!isUpdate) {
                        imageView.update(imageInfo.getWidth(), imageInfo.getHeight());
                        isUpdate = true;
                    }
                }
            }

            @Override
            public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {
                super.onIntermediateImageSet(id, imageInfo);
                if (imageInfo != null && imageView != null) {
                    if (!isUpdate) {
                        imageView.update(imageInfo.getWidth(), imageInfo.getHeight());
                        isUpdate = true;
                    }
                }
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                super.onFailure(id, throwable);
            }
        });
        imageView.setController(controller.build());
        // Both fetches report to the activity, so its stored bitmap ends up as whichever of the
        // two arrived last.
        setImageLoadSubscriber(lowRequest);
        setImageLoadSubscriber(highRequest);
        imageView.setOnViewTapListener(new OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                // getActivity is null once the fragment is detached, and then a tap does nothing.
                if (getActivity() != null) {
                    getActivity().finish();
                    getActivity().overridePendingTransition(0, R.anim.activity_scale_out);
                }
            }
        });
    }

    public void setImageLoadSubscriber(ImageRequest imageRequest) {
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        DataSource<CloseableReference<CloseableImage>>
                dataSource = imagePipeline.fetchDecodedImage(imageRequest, getActivity());
        // CallerThreadExecutor runs the callback on the delivering thread, which is why saveBitmap
        // posts its UI work.
        dataSource.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            public void onNewResultImpl(@Nullable Bitmap bitmap) {
                // The cast requires the host to be ImagesPreviewActivity or a subclass.
                ImagesPreviewActivity activity = (ImagesPreviewActivity) getActivity();
                if (activity != null) {
                    // The pipeline may recycle the bitmap after this callback returns, so the
                    // activity is given its own copy.
                    Bitmap copy = bitmap == null ? null : bitmap.copy(
                            bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888, false);
                    // A null bitmap is passed on as null, which clears the stored entry and shows
                    // the disabled save icon for that page.
                    activity.saveBitmap(position, copy);
                }
            }

            @Override
            public void onFailureImpl(DataSource dataSource) {
            }
        }, CallerThreadExecutor.getInstance());
    }
}
