/*
 * The type chosen at construction decides between the video and image tables; any value other than
 * TYPE_VIDEO loads images. Each file found is added both to the all-media folder and to the folder
 * of its parent directory. The listener receives the list on the main thread, and the all-media
 * folder is always its first entry.
 */
package com.cmcc.hbb.android.phone.commonalbum.album;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.cmcc.hbb.android.phone.commonalbum.R;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the device's images (or videos) from the media store, newest first, off the main thread,
 * and hands back their folders on the main thread: first a folder of all of them, then one folder
 * per directory.
 */
public class LocalMediaLoader {
    private static final String[] IMAGE_PROJECTION = {
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DATE_ADDED
    };
    private static final String[] VIDEO_PROJECTION = {
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.DATE_ADDED,
            MediaStore.Video.Media.DURATION
    };

    private final Activity activity;
    private final int type;
    /**
     * Bound to the main looper, so the listener always runs on the UI thread, whichever thread
     * posts.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public LocalMediaLoader(Activity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    public void loadAllImage(final LocalMediaLoadListener listener) {
        // Each call starts its own thread with no way to cancel it, and the activity stays
        // referenced until the query ends.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<LocalMediaFolder> folders = queryFolders();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A finishing activity gets no callback, so a closing screen is never
                        // handed the result.
                        if (!activity.isFinishing()) {
                            listener.loadComplete(folders);
                        }
                    }
                });
            }
        }).start();
    }

    private List<LocalMediaFolder> queryFolders() {
        boolean isVideo = type == AlbumMediaActivity.TYPE_VIDEO;
        Uri uri = isVideo ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = isVideo ? VIDEO_PROJECTION : IMAGE_PROJECTION;

        LocalMediaFolder allFolder = new LocalMediaFolder();
        allFolder.setName(activity.getString(isVideo ? R.string.moments_album_all_videos : R.string.moments_album_all_images));
        // Insertion order is kept and rows arrive newest first, so folders are listed by their
        // newest file.
        Map<String, LocalMediaFolder> folderMap = new LinkedHashMap<>();

        Cursor cursor = activity.getContentResolver().query(uri, projection, null, null,
                MediaStore.MediaColumns.DATE_ADDED + " DESC");
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
                    if (path == null) {
                        continue;
                    }
                    File file = new File(path);
                    // Rows whose file no longer exists or is empty are dropped from both the
                    // directory folder and the all-media folder.
                    if (!file.exists() || file.length() <= 0) {
                        continue;
                    }
                    long dateAdded = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATE_ADDED));
                    // Only the video projection has DURATION, so images get 0.
                    long duration = isVideo ? cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)) : 0;
                    LocalMedia media = new LocalMedia(path, dateAdded, duration);

                    File parent = file.getParentFile();
                    // The key is the full parent path, so two directories that share a name stay
                    // separate folders with the same display name.
                    String folderPath = parent == null ? "" : parent.getAbsolutePath();
                    LocalMediaFolder folder = folderMap.get(folderPath);
                    if (folder == null) {
                        folder = new LocalMediaFolder();
                        folder.setName(parent == null ? folderPath : parent.getName());
                        folder.setPath(folderPath);
                        // Set only when the folder is created, which with the descending sort is
                        // its newest file; the all-media folder below follows the same rule.
                        folder.setFirstImagePath(path);
                        folderMap.put(folderPath, folder);
                    }
                    folder.addImage(media);
                    if (allFolder.getFirstImagePath() == null) {
                        allFolder.setFirstImagePath(path);
                    }
                    allFolder.addImage(media);
                }
            } finally {
                cursor.close();
            }
        }

        List<LocalMediaFolder> folders = new ArrayList<>();
        // With a null cursor or no usable rows, the list holds only the empty all-media folder,
        // whose first image path stays null.
        folders.add(allFolder);
        folders.addAll(folderMap.values());
        return folders;
    }

    public interface LocalMediaLoadListener {
        void loadComplete(List<LocalMediaFolder> folders);
    }
}
