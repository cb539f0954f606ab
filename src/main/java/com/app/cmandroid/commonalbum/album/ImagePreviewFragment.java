/*
 * Displays one image in a zoomable PhotoDraweeView, loaded through Fresco from either a local file
 * or a URI, depending on the source it is given. getInstance stores the path and source as
 * fragment arguments. initViews reads them back, falls back to a saved path when the arguments
 * carry none, and then calls loadImage. When loading finishes, the decoded size is handed to the
 * view so zooming fits the image. A tap or click on the image closes the host through
 * onDoneClick(false), so the fragment must be hosted by ImagePreviewActivity.
 */
package com.app.cmandroid.commonalbum.album;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.app.cmandroid.commonalbum.R;
import com.app.cmandroid.commonalbum.fragments.BaseAlbumFragment;
import com.app.cmandroid.commonalbum.utils.AlbumScreenUtils;
import com.app.cmandroid.commonalbum.viewhelper.AlbumLoadingBarDrawable;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import me.relex.photodraweeview.OnViewTapListener;
import me.relex.photodraweeview.PhotoDraweeView;

public class ImagePreviewFragment extends BaseAlbumFragment {

    public static final String SOURCE = "source";
        public static final String PATH = "Path";
        /**
         * Key under which onSaveInstanceState keeps the path for use after recreation.
         */
        public static final String BUNDLE_ASSET = "asset";

        private PhotoDraweeView imageView;
        private String path;
        private int source;

        /**
         * Puts both values in the arguments Bundle, which the framework restores when it recreates
         * the fragment, so the fragment needs no constructor parameters.
         */
        public static ImagePreviewFragment getInstance(String imgPath, int source) {
            ImagePreviewFragment fragment = new ImagePreviewFragment();
            Bundle bundle = new Bundle();
            bundle.putString(PATH, imgPath);
            bundle.putInt(SOURCE, source);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int onLayoutInflater() {
            return R.layout.fragment_preview;
        }

        @Override
        public void initViews(Bundle savedInstanceState) {
            Bundle bundle = getArguments();
            path = bundle.getString(PATH);
            source = bundle.getInt(SOURCE);
            imageView = (PhotoDraweeView) getContentView().findViewById(R.id.imageView);

            // The saved path is used only when the arguments carry no path at all; otherwise the
            // argument value wins.
            if (savedInstanceState != null) {
                if (path == null && savedInstanceState.containsKey(BUNDLE_ASSET)) {
                    path = savedInstanceState.getString(BUNDLE_ASSET);
                }
            }
            loadImage(path);
        }

        /**
         * Casts the host without checking its type; a click on the image ends the preview without
         * the done flag.
         */
        @Override
        public void registerListener() {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((ImagePreviewActivity) getActivity()).onDoneClick(false);
                }
            });
        }

        public void loadImage(String path) {
            String uriPath = source == ImagePreviewActivity.FILE ? "file://" + path : path;
            // The progress drawable is tinted with the app's main color, and the loaded image is
            // scaled to fit inside the view.
            GenericDraweeHierarchy hierarchy = GenericDraweeHierarchyBuilder.newInstance(getResources())
                    .setProgressBarImage(new AlbumLoadingBarDrawable(getResources().getColor(R.color.app_main_color)))
                    .setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
                    .build();
            imageView.setHierarchy(hierarchy);

            PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder();
            // Keeps the last shown image on screen if a later load fails, rather than clearing the
            // view.
            controller.setRetainImageOnFailure(true);

            // Asks Fresco to decode no larger than the screen size, so large photos are downscaled
            // before display.
            ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(uriPath))
                    .setResizeOptions(new ResizeOptions(AlbumScreenUtils.getScreenWidth(getActivity()), AlbumScreenUtils.getScreenHeight(getActivity())))
                    .build();
            controller.setImageRequest(imageRequest);
            // Passing the old controller lets Fresco reuse it instead of building a new one when
            // loadImage runs again on the same view.
            controller.setOldController(imageView.getController());
            controller.setControllerListener(new BaseControllerListener<ImageInfo>() {
                @Override
                public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
                    super.onFinalImageSet(id, imageInfo, anim);
                    // The image info can be null, and the view may be gone by the time the
                    // callback arrives.
                    if (imageInfo == null || imageView == null) {
                        return;
                    }
                    // Tells the zoom view the real pixel size so its scaling and bounds match the
                    // loaded image.
                    imageView.update(imageInfo.getWidth(), imageInfo.getHeight());
                }

                @Override
                public void onFailure(String id, Throwable throwable) {
                    super.onFailure(id, throwable);
                }
            });
            imageView.setController(controller.build());
            // Tap handling on the zoomable view is separate from its click listener, and both end
            // the preview with isDone false.
            imageView.setOnViewTapListener(new OnViewTapListener() {
                @Override
                public void onViewTap(View view, float x, float y) {
                    ((ImagePreviewActivity) getActivity()).onDoneClick(false);
                }
            });
        }

        @Override
        public void onSaveInstanceState(Bundle outState) {
            super.onSaveInstanceState(outState);
            // The path is saved only while the fragment has a view, so state saved before creation
            // or after teardown omits it.
            View rootView = getView();
            if (rootView != null) {
                outState.putString(BUNDLE_ASSET, path);
            }
        }
    }
