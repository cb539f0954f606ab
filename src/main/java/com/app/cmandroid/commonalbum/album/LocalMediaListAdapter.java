/*
 * RecyclerView adapter for a square-tile image grid in which position 0 is a camera tile and every
 * later position shows images at position minus one. The selection is a separate list matched
 * against images by path. addAll replaces the images, merges previously selected paths, and drops
 * selections whose files are missing or empty. Tapping a tile toggles its selection up to
 * maxSelectNum, and the listener receives the live selection list after each change; tapping the
 * camera tile calls onTakePhoto.
 */
package com.app.cmandroid.commonalbum.album;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.app.cmandroid.commonalbum.R;
import com.app.cmandroid.commonalbum.utils.AlbumAnimateUtils;
import com.app.cmandroid.commonalbum.utils.AlbumScreenUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LocalMediaListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type for position 0, the camera tile.
     */
    public static final int HEADE_CAMREA = 1;
    public static final int CONTENT_PHOTO = 2;

    /**
     * Tile side in pixels: screen width minus AlbumScreenUtils.dip2px(context, 20f), divided by 3
     * with integer division. A 1080-pixel width, with 60 for the margin, gives 340.
     */
    private int imageWidth;

    private List<LocalMedia> images = new ArrayList<>();
    /**
     * The live selection list; getChooseImages and the listener receive this same instance rather
     * than a copy.
     */
    private List<LocalMedia> selectImages = new ArrayList<>();
    private Context context;
    /**
     * Upper limit on selected images, enforced only when an unselected tile is tapped.
     */
    private int maxSelectNum;
    private OnImageSelectChangedListener imageSelectChangedListener;
    private boolean showCheckbox = true;

    private ArrayList<String> cameraImgs = new ArrayList<>();

    public interface OnImageSelectChangedListener {
        void onTakePhoto();

        void onChange(List<LocalMedia> selectImages);
    }

    public LocalMediaListAdapter(Activity context, int maxSelectNum, boolean showCheckbox) {
        this.maxSelectNum = maxSelectNum;
        this.showCheckbox = showCheckbox;
        this.context = context;
        imageWidth = (AlbumScreenUtils.getScreenWidth(context) - AlbumScreenUtils.dip2px(context, 20f)) / 3;
    }

    /**
     * Merging comes before the file check so that preselected paths whose files are missing or
     * empty are dropped too.
     */
    public void addAll(List<LocalMedia> images, ArrayList<String> alreadySelectedImgs) {
        this.images.clear();
        this.images.addAll(images);
        addAlreadySelectedImg(alreadySelectedImgs);
        checkFileExist();
        notifyDataSetChanged();
    }

    public void clear() {
        this.images.clear();
        notifyDataSetChanged();
    }

    public void clearSelected() {
        this.selectImages.clear();
        notifyDataSetChanged();
    }

    /**
     * Replaces the selection with new LocalMedia objects built from the paths; tiles still show as
     * checked because binding compares by path, not by object.
     */
    public void changeSelectImages(ArrayList<String> images) {
        selectImages.clear();
        for (String path : images) {
            selectImages.add(new LocalMedia(path));
        }
        notifyDataSetChanged();
    }

    /**
     * 判断已选择的图片文件是否存在，文件不存在或为空则从选择的图片集合中移除
     */
    private void checkFileExist() {
        // After a removal the index steps back, so the element that shifted into slot i is checked
        // as well.
        for (int i = 0; i < selectImages.size(); i++) {
            File file = new File(selectImages.get(i).getPath());
            if (!file.exists() || file.length() <= 0) {
                selectImages.remove(i);
                i--;
            }
        }
        // The listener is told only when some selection remains; if every selected file was
        // removed, no onChange is sent.
        if (imageSelectChangedListener != null && selectImages.size() > 0) {
            imageSelectChangedListener.onChange(selectImages);
        }
    }

    /**
     * A selected path that matches an entry in images reuses that entry. A path with no match is
     * added as a new LocalMedia built from the path, the current time and 0, so selections from
     * outside the grid are kept.
     */
    private void addAlreadySelectedImg(ArrayList<String> alreadySelectedImgs) {
        if (alreadySelectedImgs != null) {
            for (String selectImgPath : alreadySelectedImgs) {
                boolean isCameraImg = true;
                for (LocalMedia media : images) {
                    if (media.getPath().equals(selectImgPath)) {
                        isCameraImg = false;
                        selectImages.add(media);
                        break;
                    }
                }
                if (isCameraImg) {
                    selectImages.add(new LocalMedia(selectImgPath, System.currentTimeMillis(), 0));
                }
            }
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header, so the camera tile always comes first, even when there
        // are no images.
        return position == 0 ? HEADE_CAMREA : CONTENT_PHOTO;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == HEADE_CAMREA) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_camrea, parent, false);
            holder = new HeaderViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_localimage, parent, false);
            holder = new ViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == HEADE_CAMREA) {
            final HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
            headerHolder.headerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (imageSelectChangedListener != null) {
                        imageSelectChangedListener.onTakePhoto();
                    }
                }
            });
            // The header's first child is sized to a square tile so it lines up with the image
            // tiles.
            headerHolder.headerView.getChildAt(0).setLayoutParams(new LinearLayout.LayoutParams(imageWidth, imageWidth));
        } else {
            final ViewHolder contentHolder = (ViewHolder) holder;
            // The checkbox is hidden when the adapter is built without checkboxes; its selected
            // state still drives the toggle logic.
            if (!showCheckbox) {
                contentHolder.albumCheckbox.setVisibility(View.GONE);
            }
            // Image positions are offset by one because of the camera tile, so position 1 shows
            // images[0].
            final LocalMedia image = images.get(position - 1);
            // Holders are recycled, so the checked state is reset first and then set only when the
            // path is found in the selection.
            contentHolder.albumCheckbox.setSelected(false);
            for (LocalMedia media : selectImages) {
                if (media.getPath().equals(image.getPath())) {
                    contentHolder.albumCheckbox.setSelected(true);
                    break;
                }
            }
            // Tiles are forced square at the computed width, and CENTER_CROP fills them without
            // distortion.
            contentHolder.albumImage.setLayoutParams(new FrameLayout.LayoutParams(imageWidth, imageWidth));
            contentHolder.albumImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder();
            // Decoding at the tile size keeps grid thumbnails small instead of loading full
            // photos.
            ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse("file://" + image.getPath()))
                    .setResizeOptions(new ResizeOptions(imageWidth, imageWidth))
                    .build();
            controller.setImageRequest(imageRequest);
            controller.setOldController(contentHolder.albumImage.getController());
            contentHolder.albumImage.setController(controller.build());
            contentHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The checkbox's selected state is treated as the tile's selection state.
                    boolean isSelected = contentHolder.albumCheckbox.isSelected();
                    int imgCount = selectImages.size();
                    // At the limit only deselection is allowed: with maxSelectNum 9 and 9
                    // selected, tapping an unselected tile shows a toast, while tapping a selected
                    // one still removes it.
                    if (imgCount >= maxSelectNum && !isSelected) {
                        Toast.makeText(context, context.getString(R.string.selected_max_num, maxSelectNum), Toast.LENGTH_LONG).show();
                    } else {
                        if (isSelected) {
                            // Removal is by path because the entry may be a different LocalMedia
                            // instance; breaking right after remove stops the iteration before the
                            // modified list is touched again.
                            for (LocalMedia media : selectImages) {
                                if (media.getPath().equals(image.getPath())) {
                                    selectImages.remove(media);
                                    break;
                                }
                            }
                        } else {
                            selectImages.add(image);
                            AlbumAnimateUtils.clickScale(contentHolder.albumCheckbox, 1.2f);
                        }
                        contentHolder.albumCheckbox.setSelected(isSelected ? false : true);
                        if (imageSelectChangedListener != null) {
                            imageSelectChangedListener.onChange(selectImages);
                        }
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // Always one more than the image count for the camera tile: no images give 1, and five
        // images give 6.
        return images.size() == 0 ? 1 : images.size() + 1;
    }

    /**
     * Returns the live list, so the caller sees later selection changes.
     */
    public List<LocalMedia> getChooseImages() {
        return selectImages;
    }

    public void setOnImageSelectChangedListener(OnImageSelectChangedListener imageSelectChangedListener) {
        this.imageSelectChangedListener = imageSelectChangedListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView albumImage;
        TextView albumCheckbox;
        private Context context;

        public ViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            albumImage = (SimpleDraweeView) itemView.findViewById(R.id.album_image);
            albumCheckbox = (TextView) itemView.findViewById(R.id.album_checkbox);
        }

        public Context getContext() {
            return context;
        }
    }

    /**
     * The header layout's root must be a ViewGroup, because binding resizes its first child.
     */
    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        ViewGroup headerView;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            this.headerView = (ViewGroup) itemView;
        }
    }

}
