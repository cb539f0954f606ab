/*
 * Displays one zoomable image in a PhotoDraweeView, showing a low-resolution version first and
 * then the full one. Its arguments bundle carries the path, source type, page position and
 * placeholder drawable, which onCreateView reads once before building the view. initView sets up
 * the drawee hierarchy and controller, then subscribes to both image requests a second time to get
 * decoded bitmaps. Those bitmaps are handed to the hosting BigImagePreviewActivity under this
 * page's position. Tapping the image closes the activity.
 */
package com.cmcc.hbb.android.phone.commonalbum.imagepreview;

import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cmcc.hbb.android.phone.commonalbum.R;
import com.cmcc.hbb.android.phone.commonalbum.widget.LoadingBarDrawable;
import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.trello.rxlifecycle.components.support.RxFragment;

import javax.annotation.Nullable;

import me.relex.photodraweeview.OnViewTapListener;
import me.relex.photodraweeview.PhotoDraweeView;

public class BigImagePreviewFragment extends RxFragment {

    private String path;

    private int source;

    private String nativePath;

    /**
     * Set once image dimensions have arrived; an intermediate image sizes the view only before
     * any other, and the final image always does.
     */
    private boolean isUpdate = false;

    private int mDrawableId;

    public final static String PATH = "Path";

    public final static String SOURCE = "source";

    public final static String NATIVE_PATH = "native_path";

    public final static String DRAWABLE = "drawable";

    /**
     * Key under which decoded bitmaps are reported to the activity's saveBitmap.
     */
    private int position;

    public static final String POSITION = "position";

    private PhotoDraweeView imageView;

    private View rootView;

    /**
     * This overload sets no position or drawable. Both read back as 0, and initView then shows no
     * placeholder or failure image.
     */
    public static BigImagePreviewFragment getInstance(String path, int source) {
        BigImagePreviewFragment newInstance = new BigImagePreviewFragment();
        Bundle arg = new Bundle();
        arg.putString(PATH, path);
        arg.putInt(SOURCE, source);
        newInstance.setArguments(arg);
        return newInstance;
    }

    /**
     * Overload used by the activity's pager adapter; every argument that initView and the
     * subscribers read is set here.
     */
    public static BigImagePreviewFragment getInstance(String path, String native_path, int position, int source, int mDrawableId) {
        BigImagePreviewFragment newInstance = new BigImagePreviewFragment();
        Bundle arg = new Bundle();
        arg.putString(PATH, path);
        arg.putInt(SOURCE, source);
        arg.putInt(POSITION, position);
        arg.putString(NATIVE_PATH, native_path);
        arg.putInt(DRAWABLE, mDrawableId);
        newInstance.setArguments(arg);
        return newInstance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built once and cached. On later calls the cached view is detached from its
        // old parent first, since a View can have only one parent and adding it again would throw
        // IllegalStateException.
        if (rootView == null) {
            Bundle arg = getArguments();
            path = arg.getString(PATH);
            nativePath = arg.getString(NATIVE_PATH);
            position = arg.getInt(POSITION);
            source = arg.getInt(SOURCE);
            position = arg.getInt(POSITION);
            rootView = inflater.inflate(R.layout.fragment_bigimage, container, false);
            mDrawableId = arg.getInt(DRAWABLE);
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
        String lowPath = source == BigImagePreviewActivity.FILE ? "file://" + path : path + "?w=640&q=30";
        String highPath = source == BigImagePreviewActivity.FILE ? "file://" + path : path;
        imageView = (PhotoDraweeView) rootView.findViewById(R.id.imageView);
        // A drawable id of 0 means no placeholder and no failure image.
        GenericDraweeHierarchy hierarchy = GenericDraweeHierarchyBuilder.newInstance(getResources())
                .setProgressBarImage(new LoadingBarDrawable(getResources().getColor(R.color.hbb_main_color)))
                .setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
                .setPlaceholderImage(mDrawableId != 0 ? getResources().getDrawable(mDrawableId) : null, ScalingUtils.ScaleType.FIT_CENTER)
                .setFailureImage(mDrawableId != 0 ? getResources().getDrawable(mDrawableId) : null, ScalingUtils.ScaleType.FIT_CENTER)
                .build();
        imageView.setHierarchy(hierarchy);

        ImageRequest lowResReq = ImageRequest.fromUri(Uri.parse(lowPath));
        ImageRequest imageRequest = ImageRequest.fromUri(Uri.parse(highPath));
        PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
        // If the full request fails, the low-resolution image already on screen stays instead of
        // being replaced by the failure image.
        builder.setRetainImageOnFailure(true);
        builder.setLowResImageRequest(lowResReq);
        builder.setImageRequest(imageRequest);
        builder.setOldController(imageView.getController());
        builder.setControllerListener(new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                super.onFinalImageSet(id, imageInfo, animatable);
                if (imageInfo == null || imageView == null) {
                    return;
                }
                // Gives PhotoDraweeView the image's real size so its zoom and fit bounds match the
                // picture.
                imageView.update(imageInfo.getWidth(), imageInfo.getHeight());
                isUpdate = true;
            }

            @Override
            public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {
                super.onIntermediateImageSet(id, imageInfo);
                if (imageInfo == null || imageView == null || isUpdate) {
                    return;
                }
                imageView.update(imageInfo.getWidth(), imageInfo.getHeight());
                isUpdate = true;
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                super.onFailure(id, throwable);

            }
        });
        imageView.setController(builder.build());
        // These fetches run beside the controller's own loads and exist only to obtain bitmaps for
        // saving; the result that arrives last is the one the activity keeps.
        setImageLoadSubscriber(lowResReq);
        setImageLoadSubscriber(imageRequest);
        imageView.setOnViewTapListener(new OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                // getActivity() is null once the fragment is detached, so a late tap then does
                // nothing.
                if (getActivity() != null) {
                    getActivity().finish();
                    getActivity().overridePendingTransition(0, R.anim.activity_scale_out);

                }
            }
        });

    }

    public void setImageLoadSubscriber(ImageRequest value) {
        // The activity is passed as the caller context of the request.
        DataSource<CloseableReference<CloseableImage>> dataSource = Fresco.getImagePipeline().fetchDecodedImage(value, getActivity());
        dataSource.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            public void onNewResultImpl(@Nullable Bitmap bitmap) {
                // The cast requires the host to be BigImagePreviewActivity; any other host throws
                // ClassCastException.
                BigImagePreviewActivity up = (BigImagePreviewActivity) getActivity();
                // the fragment may already be detached when the image arrives
                if (up != null) {
                    // The pipeline may recycle the bitmap after this callback returns, so the
                    // activity is given its own copy.
                    Bitmap copy = bitmap == null ? null : bitmap.copy(
                            bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888, false);
                    up.saveBitmap(position, copy);
                }
            }

            @Override
            public void onFailureImpl(DataSource dataSource) {

            }
        }, CallerThreadExecutor.getInstance());
    }

}
