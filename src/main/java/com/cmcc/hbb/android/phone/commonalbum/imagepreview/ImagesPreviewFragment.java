/*
 * Displays one image in a zoomable PhotoDraweeView through Fresco, showing a low-res request
 * before the full one for network sources. getInstance stores the arguments in a Bundle.
 * onCreateView reads them once, builds the view and caches it, and on later calls only detaches
 * the cached view from its old parent. Each request is also fetched separately through the image
 * pipeline, and the decoded bitmap is copied and handed to the host ImagesPreviewActivity with
 * this page's position. Tapping the image closes the host activity.
 */
package com.cmcc.hbb.android.phone.commonalbum.imagepreview;

import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cmcc.hbb.android.phone.commonalbum.R;
import com.cmcc.hbb.android.phone.commonalbum.viewhelper.AlbumLoadingBarDrawable;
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
    public static final String SOURCE = "source";
    public static final String POSITION = "position";
    public static final String DRAWABLE = "drawable";
    public static final String NATIVE_PATH = "native_path";
    private View rootView;
    private PhotoDraweeView imageView;
    private String path;
    private int mDrawableId;
    private String nativePath;
    private int source;
    private int position;
    /**
     * Makes sure the zoom view is sized from the first image info only, whether intermediate or
     * final.
     */
    private boolean isUpdate=false;

    public static ImagesPreviewFragment getInstance(String path, String nativePath,int position, int source,int drawableId) {
        ImagesPreviewFragment f = new ImagesPreviewFragment();
        Bundle args = new Bundle();
        args.putString(PATH, path);
        args.putInt(SOURCE, source);
        args.putInt(POSITION, position);
        args.putInt(DRAWABLE, drawableId);
        args.putString(NATIVE_PATH, nativePath);
        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cached view keeps its arguments and loaded image, so it is rebuilt only on the first
        // call.
        if (rootView == null) {
            Bundle args = getArguments();
            path = args.getString(PATH);
            nativePath = args.getString(NATIVE_PATH);
            position = args.getInt(POSITION);
            source = args.getInt(SOURCE);
            position = args.getInt(POSITION);
            mDrawableId = args.getInt(DRAWABLE);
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

    public void initView(){
        // Zero means no drawable was given, so the shared placeholder is used.
        if(mDrawableId==0){
            mDrawableId = R.mipmap.img_placehold_bg;
        }
        String lowUrl = source == ImagesPreviewActivity.FILE?"file://" + path:path + "?w=640&q=30";
        String highUrl = source == ImagesPreviewActivity.FILE?"file://" + path: path;
        imageView = (PhotoDraweeView) rootView.findViewById(R.id.imageView);
        // The same drawable serves as placeholder and failure image, both fit-centred like the
        // real image.
        GenericDraweeHierarchy hierarchy = GenericDraweeHierarchyBuilder.newInstance(getResources())
                .setProgressBarImage(new AlbumLoadingBarDrawable(getResources().getColor(R.color.hbb_main_color)))
                .setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
                .setPlaceholderImage(getResources().getDrawable(mDrawableId),ScalingUtils.ScaleType.FIT_CENTER)
                .setFailureImage(getResources().getDrawable(mDrawableId),ScalingUtils.ScaleType.FIT_CENTER)
                .build();
        imageView.setHierarchy(hierarchy);

        ImageRequest lowImageRequest = ImageRequest.fromUri(Uri.parse(lowUrl));
        ImageRequest highImageRequest = ImageRequest.fromUri(Uri.parse(highUrl));

        PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder();
        // If the full request fails, the low-res image already shown stays instead of the failure
        // image.
        controller.setRetainImageOnFailure(true);
        controller.setLowResImageRequest(lowImageRequest);
        controller.setImageRequest(highImageRequest);
        controller.setOldController(imageView.getController());
        controller.setControllerListener(new BaseControllerListener<ImageInfo>() {

            @Override
            public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable anim) {
                super.onFinalImageSet(id, imageInfo, anim);
                // Without image info there are no dimensions to pass to the zoom view.
                if (imageInfo == null) {
                    return;
                }
                if(imageView!=null && !isUpdate) {
                    // Gives the zoom view the image's size so its scaling matches the image.
                    imageView.update(imageInfo.getWidth(), imageInfo.getHeight());
                    isUpdate=true;
                }
            }

            @Override
            public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {
                super.onIntermediateImageSet(id, imageInfo);
                if (imageInfo == null) {
                    return;
                }
                if(imageView!=null && !isUpdate) {
                    imageView.update(imageInfo.getWidth(), imageInfo.getHeight());
                    isUpdate=true;
                }
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                super.onFailure(id, throwable);
            }
        });
        imageView.setController(controller.build());
        // These fetches are separate from the display controller and exist only to get bitmaps for
        // saving. Each successful one calls saveBitmap.
        setImageLoadSubscriber(lowImageRequest);
        setImageLoadSubscriber(highImageRequest);

        imageView.setOnViewTapListener(new OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                // Null once the fragment is detached, in which case the tap is ignored.
                if(getActivity()!=null){
                    getActivity().finish();
                    getActivity().overridePendingTransition(0,R.anim.activity_scale_out);
                }
            }
        });
    }

    public void setImageLoadSubscriber(ImageRequest imageRequest) {
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        DataSource<CloseableReference<CloseableImage>>
                dataSource = imagePipeline.fetchDecodedImage(imageRequest, getActivity());
        dataSource.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            public void onNewResultImpl(@Nullable Bitmap bitmap) {
                // The cast assumes the host is always ImagesPreviewActivity or a subclass.
                ImagesPreviewActivity activity = (ImagesPreviewActivity) getActivity();
                // 页面已关闭时不再回传
                if (activity == null) {
                    return;
                }
                // Reports on the pipeline's callback thread because of CallerThreadExecutor;
                // saveBitmap hops to the UI thread itself. The pipeline may recycle the bitmap
                // after this callback returns, so the activity is given its own copy.
                Bitmap copy = bitmap == null ? null : bitmap.copy(
                        bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888, false);
                // position is the pager index, matching the key that saveImageToLocal looks up.
                activity.saveBitmap(position,copy);
            }

            @Override
            public void onFailureImpl(DataSource dataSource) {

            }
        }, CallerThreadExecutor.getInstance());
    }

}
