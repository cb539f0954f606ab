/*
 * Backs a grid for picking local images, in which position 0 is always a camera header and
 * positions 1 to n show images[0] to images[n-1]. The selection lives in selectImages and is
 * matched by path, so it can hold paths that are not in the grid. addAll replaces the images,
 * merges in paths that were already chosen, and drops selected entries whose file is missing or
 * empty before it refreshes. Tapping a cell toggles its selection up to maxSelectNum and reports
 * the whole selected list to OnImageSelectChangedListener, and tapping the header calls
 * onTakePhoto. Each cell is a square a third of the screen width minus 20dp.
 */
package com.cmcc.hbb.android.phone.commonalbum.album;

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

import com.cmcc.hbb.android.phone.commonalbum.R;
import com.cmcc.hbb.android.phone.commonalbum.utils.AlbumAnimateUtils;
import com.cmcc.hbb.android.phone.commonalbum.utils.AlbumScreenUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 适配器
 *
 */
public class LocalMediaListAdapter extends
        RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds the Activity given to the constructor; it is used for the limit toast.
     */
    private Context context;
    /**
     * View types returned by getItemViewType: HEADE_CAMREA for position 0, CONTENT_PHOTO for every
     * other position.
     */
    public static final int CONTENT_PHOTO = 2;
    public static final int HEADE_CAMREA = 1;
    private List<LocalMedia> images = new ArrayList<>();
    /**
     * Holds the selected media. Entries can be objects from images or new LocalMedia objects built
     * from paths, so they are always compared by path.
     */
    private List<LocalMedia> selectImages = new ArrayList<>();
    /**
     * When false, the checkbox is hidden but a tap still toggles the selection.
     */
    private boolean showCheckbox = true;
    private ArrayList<String> cameraImgs = new ArrayList<>();
    private int maxSelectNum;
    private int imageWidth;


    private OnImageSelectChangedListener imageSelectChangedListener;

    public LocalMediaListAdapter(Activity context, int maxSelectNum, boolean showCheckbox) {
        this.maxSelectNum = maxSelectNum;
        this.showCheckbox = showCheckbox;
        this.context = context;
        // For example, on a screen 1080 px wide where dip2px(20) gives 60, each cell is (1080 -
        // 60) / 3 = 340 px square.
        imageWidth = (AlbumScreenUtils.getScreenWidth(context) - AlbumScreenUtils.dip2px(context, 20)) / 3;
    }

    /**
     * Paths that were already chosen are merged before checkFileExist runs, so they are checked
     * against the disk too. The selection is not cleared first, so entries from earlier calls
     * remain.
     */
    public void addAll(List<LocalMedia> images, ArrayList<String> imgs) {
        this.images.clear();
        this.images.addAll(images);
        addAlreadySelectedImg(imgs);
        checkFileExist();
        notifyDataSetChanged();
    }

    public void clear() {
        this.images.clear();
        notifyDataSetChanged();
    }

    public void clearSelected() {
        selectImages.clear();
        notifyDataSetChanged();
    }

    /**
     * Replaces the selection with new LocalMedia built from the paths. It checks no files and does
     * not call the listener.
     */
    public void changeSelectImages(ArrayList<String> imgs) {
        selectImages.clear();
        for (String s : imgs) {
            selectImages.add(new LocalMedia(s));
        }
        notifyDataSetChanged();
    }

    /**
     * Removes selected entries whose file does not exist or has length 0. Decrementing i after a
     * removal checks the entry that shifts into slot i: with a and b both missing, a is removed at
     * i = 0, and b, now at index 0, is checked next. The listener is told only if something is
     * still selected.
     */
    private void checkFileExist() {
        for (int i = 0; i < selectImages.size(); i++) {
            File file = new File(selectImages.get(i).getPath());
            if (!file.exists() || file.length() <= 0) {
                selectImages.remove(i);
                i--;
            }
        }
        if (imageSelectChangedListener != null && selectImages.size() > 0) {
            imageSelectChangedListener.onChange(selectImages);
        }
    }

    /**
     * For each path, the matching LocalMedia from images is reused; otherwise a new LocalMedia is
     * made with the current time and 0. A null list is ignored.
     */
    private void addAlreadySelectedImg(ArrayList<String> imgs) {
        if (imgs == null) {
            return;
        }
        for (String s : imgs) {
            boolean isNew = true;
            for (LocalMedia media : images) {
                if (media.getPath().equals(s)) {
                    isNew = false;
                    selectImages.add(media);
                    break;
                }
            }
            if (isNew) {
                selectImages.add(new LocalMedia(s, System.currentTimeMillis(), 0));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == HEADE_CAMREA) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_camrea, parent, false);
            return new HeaderViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_localimage, parent, false);
            return new ViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type != HEADE_CAMREA) {
            final ViewHolder contentHolder = (ViewHolder) holder;
            // This only hides the checkbox. Because showCheckbox is fixed when the adapter is
            // built, recycled holders never need to show it again.
            if (!showCheckbox) {
                contentHolder.albumCheckbox.setVisibility(View.GONE);
            }
            // The offset of 1 skips the camera header at position 0.
            final LocalMedia image = images.get(position - 1);
            // Holders are recycled, so the checkbox is reset before the scan, or a cell could keep
            // the selected state of the image bound to it before.
            contentHolder.albumCheckbox.setSelected(false);
            for (LocalMedia media : selectImages) {
                if (media.getPath().equals(image.getPath())) {
                    contentHolder.albumCheckbox.setSelected(true);
                    break;
                }
            }
            // Makes every cell imageWidth square, and the thumbnail is requested at the same size
            // below.
            contentHolder.albumImage.setLayoutParams(new FrameLayout.LayoutParams(imageWidth, imageWidth));
            contentHolder.albumImage.setScaleType(ImageView.ScaleType.CENTER_CROP);

            PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
            builder.setImageRequest(ImageRequestBuilder.newBuilderWithSource(Uri.parse("file://" + image.getPath()))
                    .setResizeOptions(new ResizeOptions(imageWidth, imageWidth))
                    .build());
            builder.setOldController(contentHolder.albumImage.getController());
            contentHolder.albumImage.setController(builder.build());

            contentHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean selected = contentHolder.albumCheckbox.isSelected();
                    // The limit applies only when adding. With maxSelectNum 9 and nine images
                    // selected, tapping an unselected cell shows the toast and changes nothing,
                    // while removing a selection is always allowed.
                    if (selectImages.size() >= maxSelectNum && !selected) {
                        String string = context.getString(R.string.selected_max_num, maxSelectNum);
                        Toast.makeText(context, string, Toast.LENGTH_LONG).show();
                        return;
                    }

                    if (selected) {
                        // The match is by path because the selected entry may be a different
                        // object. The break after remove stops the for-each loop before it steps
                        // over the changed list.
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
                    // The checkbox is flipped in place, so no rebind is needed to show the new
                    // state.
                    contentHolder.albumCheckbox.setSelected(!selected);
                    if (imageSelectChangedListener != null) {
                        imageSelectChangedListener.onChange(selectImages);
                    }
                }
            });
        } else {
            final HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
            headerHolder.headerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (imageSelectChangedListener != null) {
                        imageSelectChangedListener.onTakePhoto();
                    }
                }
            });
            // The header's first child gets the same square size as the photo cells.
            headerHolder.headerView.getChildAt(0).setLayoutParams(new LinearLayout.LayoutParams(imageWidth, imageWidth));
        }
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        private Context context;
        SimpleDraweeView albumImage;
        TextView albumCheckbox;

        public ViewHolder(View view) {
            super(view);
            this.context = view.getContext();
            albumImage = (SimpleDraweeView) view.findViewById(R.id.album_image);
            albumCheckbox = (TextView) view.findViewById(R.id.album_checkbox);
        }

        public Context getContext() {
            return context;
        }
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        ViewGroup headerView;

        public HeaderViewHolder(View view) {
            super(view);
            headerView = (ViewGroup) view;
        }

    }

    @Override
    public int getItemCount() {
        // Both branches give images.size() + 1, so the header is always there, and it is the only
        // item when there are no images.
        return images.size() == 0 ? 1 : images.size() + 1;
    }

    /**
     * Returns the live list, not a copy, so changes a caller makes to it change what the adapter
     * treats as selected.
     */
    public List<LocalMedia> getChooseImages() {
        return selectImages;
    }

    public void setOnImageSelectChangedListener(OnImageSelectChangedListener imageSelectChangedListener) {
        this.imageSelectChangedListener = imageSelectChangedListener;
    }


    @Override
    public int getItemViewType(int position) {
        return position == 0 ? HEADE_CAMREA : CONTENT_PHOTO;
    }

    /**
     * onChange receives the live selection list after a toggle or a file check, and onTakePhoto is
     * called from the header.
     */
    public interface OnImageSelectChangedListener {
        void onChange(List<LocalMedia> selectImages);

        void onTakePhoto();
    }

}
