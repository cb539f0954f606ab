/*
 * Backs a RecyclerView list of media folders. Each row shows a thumbnail of the folder's first
 * image, loaded from a file URI through Fresco, along with the folder's name and its image count
 * followed by a localized suffix. addAll appends folders and refreshes the list, while clear only
 * empties the backing list. A row click is passed, with the position and folder captured at bind
 * time, to the OnItemClickListener if one has been set.
 */
package com.cmcc.hbb.android.phone.commonalbum.album;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.commonalbum.R;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.util.ArrayList;
import java.util.List;

public class LocalMediaFolderAdapter extends RecyclerView.Adapter<LocalMediaFolderAdapter.ViewHolder> {

    /**
     * addAll appends rather than replaces, so calling it twice without clear lists each folder
     * twice.
     */
    private List<LocalMediaFolder> folders = new ArrayList<>();

    public void addAll(List<LocalMediaFolder> folders) {
        this.folders.addAll(folders);
        notifyDataSetChanged();
    }

    /**
     * No notify call is made here; calling addAll afterwards, which does notify, refreshes the
     * rows.
     */
    public void clear() {
        folders.clear();
    }

    @Override
    public LocalMediaFolderAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_localimage_folder, parent, false);
        return new LocalMediaFolderAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final LocalMediaFolder folder = folders.get(position);


        PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
        builder.setImageRequest(ImageRequestBuilder.newBuilderWithSource(Uri.parse("file://" + folder.getFirstImagePath()))
               .build());
        // Reuses the recycled holder's controller so Fresco can swap the image instead of building
        // a new controller.
        builder.setOldController(holder.folderImage.getController());
        holder.folderImage.setController(builder.build());

        holder.folderName.setText(folder.getName());
        // The count is joined to the string resource, so 12 images shows "12" followed by the
        // resource text.
        holder.folderImageNum.setText(folder.getImageNum()+holder.getContext().getString(R.string.image_num));

        // A new listener is set on each bind and captures the position and folder as they were
        // when the row was bound.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, folder);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Stays null until setOnItemClickListener is called; until then, clicks do nothing.
     */
    private OnItemClickListener onItemClickListener;

    @Override
    public int getItemCount() {
        return folders.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int postion, LocalMediaFolder folder);
    }

    /**
     * Looks up the row's thumbnail, name and count views once when the holder is created, so
     * binding does not search for them again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        Context context;
        SimpleDraweeView folderImage;
        TextView folderName;
        TextView folderImageNum;
        View convertView;

        public ViewHolder(View convertView) {
            super(convertView);
            this.context = convertView.getContext();
            this.convertView = convertView;
            folderImage = (SimpleDraweeView) convertView.findViewById(R.id.folder_image);
            folderName = (TextView) convertView.findViewById(R.id.folder_name);
            folderImageNum = (TextView) convertView.findViewById(R.id.folder_image_num);
        }

        public View getConvertView() {
            return convertView;
        }

        public Context getContext() {
            return context;
        }
    }
}
