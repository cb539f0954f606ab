/*
 * Mutators change an ordered list of local image paths and then call notifyDataSetChanged so the
 * grid redraws. getCount and getView turn the list into cells, with index images.size() reserved
 * for the add cell. Taps go to an optional OnItemClickListener, either as an image index or as an
 * add request.
 */
package com.cmcc.hbb.android.phone.parents.publish.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.cmcc.hbb.android.phone.parents.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the images chosen for a new moment, in the order chosen, followed by an "add" cell
 * while fewer than MAX_IMAGES are chosen.
 */
public class PublishShowImageAdapter extends BaseAdapter {
    /**
     * Only getCount reads this limit: once the list holds 50 paths the add cell is no longer
     * counted.
     */
    public static final int MAX_IMAGES = 50;

    private final Context context;
    private final ArrayList<String> images = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public PublishShowImageAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public ArrayList<String> getDatas() {
        // Returns the adapter's own list, not a copy; a change made through it is not followed by
        // notifyDataSetChanged.
        return images;
    }

    public int getImagesSize() {
        return images.size();
    }

    public boolean contains(String path) {
        return images.contains(path);
    }

    public void add(String path) {
        // No duplicate check here, unlike addAll.
        images.add(path);
        notifyDataSetChanged();
    }

    public void addAll(List<String> paths) {
        for (String path : paths) {
            // Paths already present are skipped: [a, b] plus [b, c] gives [a, b, c].
            if (!images.contains(path)) {
                images.add(path);
            }
        }
        notifyDataSetChanged();
    }

    public void remove(List<String> paths) {
        if (paths == null) {
            return;
        }
        // removeAll drops every occurrence of each given path; a null list changes nothing and
        // skips the redraw.
        images.removeAll(paths);
        notifyDataSetChanged();
    }

    public void replaceAll(List<String> paths) {
        images.clear();
        // A null list leaves the grid with no images, just the add cell.
        if (paths != null) {
            images.addAll(paths);
        }
        notifyDataSetChanged();
    }

    /**
     * Drops the chosen images whose files were deleted meanwhile.
     */
    public void checkImageFileExist() {
        boolean changed = false;
        // The loop runs from the end, so removing index i never shifts the entries still to be
        // checked.
        for (int i = images.size() - 1; i >= 0; i--) {
            if (!new File(images.get(i)).exists()) {
                images.remove(i);
                changed = true;
            }
        }
        // Redraws only when at least one path was removed.
        if (changed) {
            notifyDataSetChanged();
        }
    }

    private boolean isAddPosition(int position) {
        // The add cell sits right after the last image; with 50 images getCount stops at 50, so no
        // position reaches it.
        return position == images.size();
    }

    @Override
    public int getCount() {
        // For example, 3 images give 4 cells with the add cell last, and 50 images give 50 cells
        // and no add cell.
        return images.size() < MAX_IMAGES ? images.size() + 1 : images.size();
    }

    @Override
    public String getItem(int position) {
        // The add cell has no path, so it yields null.
        return isAddPosition(position) ? null : images.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Recycled cells keep both child views, so each branch sets both visibilities to undo the
        // cell's earlier use.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.listitem_publish_show_image, parent, false);
        }
        SimpleDraweeView imageView = (SimpleDraweeView) convertView.findViewById(R.id.publish_image);
        View addView = convertView.findViewById(R.id.publish_add);
        if (isAddPosition(position)) {
            imageView.setVisibility(View.GONE);
            addView.setVisibility(View.VISIBLE);
        } else {
            addView.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageURI(Uri.fromFile(new File(images.get(position))));
        }
        // A new listener is set on every bind, replacing the one left from the cell's earlier
        // position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at tap time, so one set after binding still receives
                // the tap.
                if (onItemClickListener == null) {
                    return;
                }
                if (isAddPosition(position)) {
                    onItemClickListener.onAddClick();
                } else {
                    onItemClickListener.onImageClick(position);
                }
            }
        });
        return convertView;
    }

    public interface OnItemClickListener {
        void onImageClick(int position);

        void onAddClick();
    }
}
