/*
 * Compresses a list of image paths to JPEG files in a cache folder on an AsyncTask. Progress and
 * results are reported to a listener on the UI thread. Each result entry is either the written
 * file's path or the BAD_IMG_NAME_PREFIX marker, so results line up index by index with the
 * sources. A second task deletes the whole cache folder. Listeners are held in fields, so a new
 * doCompress or clearCompress call replaces the one that running tasks will notify.
 */
package com.telvavex.hbb.android.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

/**
 * @ Describe: 图片压缩
 */

public class CompressImageUtils {

    final public static String APP_NAME = "hbb";
    final public static String COMPRESS_IMAGE = "/" + APP_NAME + "/compressImage/";
    /**
     * Placeholder entry put in the result list for an image that could not be decoded or written.
     */
    final public static String BAD_IMG_NAME_PREFIX = APP_NAME + "_bad_img";
    private Context mContext;
    /**
     * Passed with the path to ImageUtils.getSmallBitmap as the width and height bounds.
     */
    private double width = 800;
    private double height = 800;

    /** 默认压缩质量 */
    private int quality = 75;
    private OnClearCompressListener onClearCompressListener;
    private OnCompressListener onCompressListener;
    /**
     * Only the most recent compress task is kept, so cancelCompress can reach only that one.
     */
    private CompressTask mCompressTask;

    public CompressImageUtils(Context context) {
        // Stores the application context, so the background tasks hold no reference to the Context
        // that was passed in.
        mContext = context.getApplicationContext();
    }

    /**
     * 设置压缩质量(1~100均可)
     *
     * @param quality 质量
     */
    public void setCompressQuality(int quality) {
        // Values outside 1 to 100, such as 0 or 101, are ignored, and the current quality stays.
        if (quality >= 1 && quality <= 100) {
            this.quality = quality;
        }
    }

    /**
     * 清除压缩缓存
     *
     * @param onClearCompressListener 回调
     */
    public void clearCompress(OnClearCompressListener onClearCompressListener) {
        this.onClearCompressListener = onClearCompressListener;
        new ClearCompressTask().execute();
    }

    /**
     * 压缩图片
     *
     * @param images 地址Url
     * @param onCompressListener 回调
     */
    public void doCompress(List<String> images, OnCompressListener onCompressListener) {
        this.onCompressListener = onCompressListener;
        mCompressTask = new CompressTask();
        mCompressTask.execute(images);
    }

    /**
     * 取消压缩
     */
    public void cancelCompress() {
        if (mCompressTask != null) {
            // Cancellation is checked between images, so an image already in progress still
            // finishes. A cancelled AsyncTask runs onCancelled instead of onPostExecute, so
            // onSuccess is not called.
            mCompressTask.cancel(true);
        }
    }

    /**
     * 将转换后的byte[]写入到磁盘
     */
    public static File writeImageToDisk(Context context, UploadImage uploadImage) {
        try {
            File imageFile = FileUtils.createFile(context, COMPRESS_IMAGE, uploadImage.getKey());
            FileOutputStream os = new FileOutputStream(imageFile);
            os.write(uploadImage.getImage());
            os.flush();
            os.close();
            return imageFile;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 压缩后的图片数据
     */
    class UploadImage {
        /** 图片名*/
        private String key;
        /** 图片内容 */
        private byte[] image;

        public UploadImage(String key, byte[] image) {
            this.key = key;
            this.image = image;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public byte[] getImage() {
            return image;
        }

        public void setImage(byte[] image) {
            this.image = image;
        }
    }

    /**
     * 删除所有压缩缓存
     */
    public void deleteAllCacheFile() {
        File[] listFile = FileUtils.getFilePath(mContext, CompressImageUtils.COMPRESS_IMAGE).listFiles();
        // Deletes each entry of the folder without recursing, and ignores each delete result.
        for (int i = 0; i < listFile.length; i++) {
            listFile[i].delete();
        }
    }

    /**
     * 删除不在列表中的所有其他压缩缓存
     *
     * @param images 本地Uri地址
     */
    public void deleteCacheFileWithout(List<String> images) {
        File[] listFile = FileUtils.getFilePath(mContext, CompressImageUtils.COMPRESS_IMAGE).listFiles();
        for (File path : listFile) {
            // Matching is exact string equality on absolute paths, so the list should hold paths
            // in the form onSuccess returns.
            if (!images.contains(path.getAbsolutePath())) {
                path.delete();
            }
        }
    }

    /**
     * 获取图片具体的数据：最大尺寸，名字，图片详细数据byte[]
     */
    @Nullable
    private UploadImage getImageByte(String path) {
        //根据宽高比压缩获取bitmap
        Bitmap compressBitmap = ImageUtils.getSmallBitmap(path, width, height);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        if (compressBitmap != null) {
            compressBitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream);
            //定义上传文件的uuid名字
            //名字+尺寸 uuid_w120h120.jpeg
            String imageName = UUID.randomUUID() + "_w" + compressBitmap.getWidth() + "h" + compressBitmap.getHeight() + ".jpeg";
            return new UploadImage(imageName, byteArrayOutputStream.toByteArray());
        }
        return null;
    }

    /**
     * 清除缓存完成后的回调
     */
    public interface OnClearCompressListener {
        void onDone();

    }

    /**
     * 压缩图片的回调
     */
    public interface OnCompressListener {
        void onProgress(int index, int max);
        void onSuccess(ArrayList<String> sourceImgs, ArrayList<String> resultImgs);
        void onFail();
    }

    /**
     * 清除压缩缓存的异步任务
     */
    class ClearCompressTask extends AsyncTask<Integer, Integer, Integer> {

        @Override
        protected Integer doInBackground(Integer... voids) {
            deleteAllCacheFile();
            return null;
        }

        @Override
        protected void onPostExecute(Integer integer) {
            // Called on the UI thread once the cache is deleted.
            onClearCompressListener.onDone();
        }
    }

    /**
     * 异步压缩任务
     */
    class CompressTask extends AsyncTask<List<String>, Integer, ArrayList<String>> {
        private List<String> sourceImgs;

        @Override
        protected void onPostExecute(ArrayList<String> resultImgs) {
            // The listener gets a copy of the sources, so changes it makes do not reach the
            // caller's list.
            onCompressListener.onSuccess(new ArrayList<>(sourceImgs), resultImgs);
        }

        @Override
        protected ArrayList<String> doInBackground(List<String>... params) {
            // Only the first list passed to execute is processed. It is kept in a field for
            // onProgressUpdate and onPostExecute.
            sourceImgs = params[0];
            ArrayList<String> resultImgs = new ArrayList<>();
            for (int i = 0; i < sourceImgs.size(); i++) {
                if (isCancelled()) {
                    break;
                }

                UploadImage uploadImage = getImageByte(sourceImgs.get(i));
                if (uploadImage != null) {
                    //写入成功
                    File imageFile = writeImageToDisk(mContext, uploadImage);
                    // An entry is added for every processed image, so a cancelled run returns a
                    // list shorter than the sources.
                    resultImgs.add(imageFile != null ? imageFile.getAbsolutePath() : BAD_IMG_NAME_PREFIX);
                } else {
                    //写入失败，展示错误图片
                    resultImgs.add(BAD_IMG_NAME_PREFIX);
                }

                // Reported on the UI thread through onProgressUpdate with a zero-based index, so
                // the last call is (max-1, max).
                publishProgress(i);
            }
            return resultImgs;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            onCompressListener.onProgress(values[0], sourceImgs.size());
        }
    }

}
