/*
 * Shows one image full screen in a PhotoDraweeView, loaded through Fresco from the path and source
 * that getInstance puts into the fragment arguments. initViews reads those arguments, falls back
 * to the path in the saved state, and calls loadImage. loadImage adds a tinted progress bar and
 * fit-center scaling, then asks for the image downsampled to the screen size. When the final image
 * arrives, its width and height are passed to the view. A click or tap on the image calls
 * onDoneClick(false) on the host ImagePreviewActivity, and onSaveInstanceState keeps the path for
 * re-creation.
 */
package com.cmcc.hbb.android.phone.commonalbum.album;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.cmcc.hbb.android.phone.commonalbum.R;
import com.cmcc.hbb.android.phone.commonalbum.fragments.BaseAlbumFragment;
import com.cmcc.hbb.android.phone.commonalbum.utils.AlbumScreenUtils;
import com.cmcc.hbb.android.phone.commonalbum.viewhelper.AlbumLoadingBarDrawable;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import me.relex.photodraweeview.OnViewTapListener;
import me.relex.photodraweeview.PhotoDraweeView;

public class ImagePreviewFragment extends BaseAlbumFragment {

    /**
     * Key of the path in the saved instance state. PATH and SOURCE are the keys of the fragment
     * arguments.
     */
    public static final String BUNDLE_ASSET = "asset";
    public static final String PATH = "Path";
    public static final String SOURCE = "source";

    /**
     * A value of 1 makes loadImage add a file scheme to path; any other value leaves path to be
     * parsed as a URI as it is.
     */
    private int source;
    private String path;

    private PhotoDraweeView imageView;

    public ImagePreviewFragment() {
    }

    /**
     * Stores the path and source in the arguments bundle, which the fragment keeps when it is
     * re-created, so initViews can read them back.
     */
    public static ImagePreviewFragment getInstance(String paths, int source) {
        ImagePreviewFragment fragment = new ImagePreviewFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PATH, paths);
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
        // Needs the arguments bundle that getInstance sets; a fragment built only with the public
        // constructor has none, and getString here would throw a NullPointerException.
        Bundle bundle = getArguments();
        path = bundle.getString(PATH);
        source = bundle.getInt(SOURCE);
        imageView = (PhotoDraweeView) getContentView().findViewById(R.id.imageView);
        // The saved path is used only when the arguments carry no path, so a path from the
        // arguments always wins.
        if (savedInstanceState != null && path == null &&
                savedInstanceState.containsKey(BUNDLE_ASSET)) {
            path = savedInstanceState.getString(BUNDLE_ASSET);
        }
        loadImage(path);
    }

    @Override
    public void registerListener() {
        // The cast means the host activity must be an ImagePreviewActivity, or a click throws
        // ClassCastException.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ImagePreviewActivity)getActivity()).onDoneClick(false);
            }
        });
    }

    public void loadImage(String image) {

        // source 1 is a local file path
        if (source == 1) {
            image = "file://" + image;
        }

        // A new hierarchy is set on every call, so each load gets its own progress bar, tinted
        // with the main color, and FIT_CENTER scaling that keeps the whole image in view.
        GenericDraweeHierarchy hierarchy = GenericDraweeHierarchyBuilder.newInstance(getResources()).setProgressBarImage(new AlbumLoadingBarDrawable(getResources().getColor(R.color.hbb_main_color))).setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER).build();
        imageView.setHierarchy(hierarchy);

        PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
        // Keeps the image already shown in place if a later request fails.
        builder.setRetainImageOnFailure(true);
        // The resize options ask Fresco to decode large photos at no more than screen width by
        // screen height instead of at full size.
        builder.setImageRequest(ImageRequestBuilder.newBuilderWithSource(Uri.parse(image))
                        .setResizeOptions(new ResizeOptions(AlbumScreenUtils.getScreenWidth(getActivity()), AlbumScreenUtils.getScreenHeight
                                (getActivity())))
                        .build());
        // Passing the current controller lets Fresco reuse it when loadImage runs again on the
        // same view.
        builder.setOldController(imageView.getController());
        builder.setControllerListener(new BaseControllerListener<ImageInfo>(){
            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
                super.onFinalImageSet(id, imageInfo, anim);
                // Returns early when there is no image info or no view, so update never gets sizes
                // it cannot read.
                if (imageInfo == null || imageView == null) {
                    return;
                }
                // Gives the PhotoDraweeView the real size of the decoded image for its scaling.
                imageView.update(imageInfo.getWidth(), imageInfo.getHeight());
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                super.onFailure(id, throwable);
            }
        });

        imageView.setController(builder.build());
        // A tap on the image ends the preview in the same way as a click.
        imageView.setOnViewTapListener(new OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                ((ImagePreviewActivity)getActivity()).onDoneClick(false);
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The path is written only while the view exists, so a fragment without a view saves
        // nothing under BUNDLE_ASSET.
        if (getView() != null) {
            outState.putString(BUNDLE_ASSET, path);
        }
    }
}
