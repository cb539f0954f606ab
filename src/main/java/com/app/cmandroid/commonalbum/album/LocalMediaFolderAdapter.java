/*
 * RecyclerView adapter that lists media folders. Each row shows the folder's first image as a
 * cover, loaded through Fresco from a local file, with the folder name and its image count
 * followed by a localized suffix. addAll appends folders and refreshes the list. Row clicks go to
 * an optional listener along with the row position and folder.
 */
package com.app.cmandroid.commonalbum.album;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.cmandroid.commonalbum.R;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.util.ArrayList;
import java.util.List;

public class LocalMediaFolderAdapter extends RecyclerView.Adapter<LocalMediaFolderAdapter.ViewHolder> {
    private List<LocalMediaFolder> folders = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    /**
     * Appends to the existing folders rather than replacing them, so calling it twice without
     * clear lists folders twice.
     */
    public void addAll(List<LocalMediaFolder> folders) {
        this.folders.addAll(folders);
        notifyDataSetChanged();
    }

    /**
     * Empties the data without notifying the RecyclerView; the view refreshes on the next addAll.
     */
    public void clear() {
        folders.clear();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_localimage_folder, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final LocalMediaFolder folder = folders.get(position);
        PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder();
        // Folder cover paths are local files, so the file scheme is always prefixed.
        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse("file://" + folder.getFirstImagePath()))
                .build();
        controller.setImageRequest(imageRequest);
        // Rows are recycled, so reusing the holder's previous controller lets Fresco swap the
        // image in place.
        controller.setOldController(holder.folderImage.getController());
        holder.folderImage.setController(controller.build());
        holder.folderName.setText(folder.getName());
        // The count is concatenated with a localized string, for example 12 followed by the
        // image_num text.
        holder.folderImageNum.setText(folder.getImageNum() + holder.getContext().getString(R.string.image_num));
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position is the one captured at bind time and is passed to the listener
                    // together with its folder.
                    onItemClickListener.onItemClick(position, folder);
                }
            }
        });
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, LocalMediaFolder folder);
    }

    /**
     * Caches the row's child views once per inflated row so binding skips repeated findViewById
     * calls.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView folderImage;
        TextView folderName;
        TextView folderImageNum;
        Context context;
        View convertView;

        public ViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            convertView = itemView;
            folderImage = (SimpleDraweeView) itemView.findViewById(R.id.folder_image);
            folderName = (TextView) itemView.findViewById(R.id.folder_name);
            folderImageNum = (TextView) itemView.findViewById(R.id.folder_image_num);
        }

        public View getConvertView() {
            return convertView;
        }

        public Context getContext() {
            return context;
        }
    }
}
