/*
 * Compresses a list of image files to JPEG on a background AsyncTask and writes each result under
 * the hbb/compressImage folder. Progress, success or failure is reported to an OnCompressListener
 * on the UI thread. Each source is shrunk by ImageUtils.getSmallBitmap within the 800 width and
 * height bounds, encoded at the current quality and saved under a random UUID name. Other calls
 * clear that folder in the background, or delete every file in it except a kept list. Listeners
 * are stored in fields, so a later doCompress or clearCompress call replaces the listener of an
 * earlier task still running.
 */
package com.app.cmandroid.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 自定义压缩图片方法
 */
public class CompressImageUtils {
    public static final String APP_NAME = "hbb";
    public static final String COMPRESS_IMAGE = "/" + APP_NAME + "/compressImage/";

    /**
     * 默认压缩图片宽度
     */
    private double width = 800;

    /**
     * 默认压缩图片高度
     */
    private double height = 800;

    /**
     * JPEG quality passed to Bitmap.compress. It is 75 unless setCompressQuality sets a value from
     * 1 to 100.
     */
    private int quality = 75;


    private OnCompressListener onCompressListener;
    private OnClearCompressListener onClearCompressListener;
    private Context mContext;

    public CompressImageUtils(Context context) {
        // Only the application context is kept, so the utility does not hold on to an Activity
        // passed in.
        mContext = context.getApplicationContext();
    }

    /**
     * 设置图片压缩质量(1-100)
     */
    public void setCompressQuality(int quality) {
        // Values outside 1 to 100, such as 0 or 150, are ignored and the previous quality stays.
        if (quality >= 1 && quality <= 100) {
            this.quality = quality;
        }
    }

    public void clearCompress(OnClearCompressListener listener) {
        this.onClearCompressListener = listener;
        new ClearCompressTask().execute();
    }

    /**
     * 对多个图片进行压缩
     *
     * @param imgs     所有要压缩的文件对应路径
     * @param listener 进度监听
     */
    public void doCompress(List<String> imgs, OnCompressListener listener) {
        this.onCompressListener = listener;

        // Each call makes a new task and overwrites mCompressTask, so cancelCompress only reaches
        // the most recent one.
        mCompressTask = new CompressTask();
        mCompressTask.execute(imgs);
    }

    private CompressTask mCompressTask;
    public void cancelCompress() {
        if (mCompressTask != null) {
            // The loop checks isCancelled before each image, so the image in progress still
            // finishes. After cancel, AsyncTask calls onCancelled rather than onPostExecute, so
            // the listener gets neither onSuccess nor onFail.
            mCompressTask.cancel(true);
        }
    }
    class CompressTask extends AsyncTask<List<String>, Integer, ArrayList<String>> {

        private List<String> sourceImgs;

        @Override
        protected ArrayList<String> doInBackground(List<String>... params) {
            sourceImgs = params[0];
            ArrayList<String> outputPaths = new ArrayList<String>();
            for (int i = 0; i < sourceImgs.size(); i++) {
                if (isCancelled()){
                    break;
                }

                UploadImage images = getImageByte(sourceImgs.get(i));

                // writeImageToDisk returns null on failure; the task then ends with no result and
                // onPostExecute reports onFail.
                File outputCompressedFile = writeImageToDisk(mContext, images);
                if (outputCompressedFile == null) {
                    return null;
                }
                outputPaths.add(outputCompressedFile.getAbsolutePath());

                // Reported on the UI thread through onProgressUpdate. progress is the 0-based
                // index of the image just finished.
                publishProgress(i);
            }

            return outputPaths;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            // The index is paired with the source count: after the third of five images, the
            // listener gets (2, 5).
            onCompressListener.onProgress(values[0], sourceImgs.size());
        }

        @Override
        protected void onPostExecute(ArrayList<String> strings) {
            if (strings == null) {
                onCompressListener.onFail();
                return;
            }
            // The sources are copied, so any List the caller passed comes back as an ArrayList.
            onCompressListener.onSuccess(new ArrayList<String>(sourceImgs), strings);
        }

    }

    /**
     * write image byte array into file
     *
     * @param image image byte array data
     * @return file, or null on failure
     */
    public static File writeImageToDisk(Context context, UploadImage image) {
        File outputCompressedFile = null;
        try {
            // 创建压缩后的文件
            outputCompressedFile = FileUtils.createFile(context, COMPRESS_IMAGE, image.getKey());
            FileOutputStream fops = new FileOutputStream(outputCompressedFile);
            fops.write(image.getImage());
            fops.flush();
            fops.close();
        } catch (Exception e) {
            e.printStackTrace();
            outputCompressedFile = null;
        }

        return outputCompressedFile;
    }

    class ClearCompressTask extends AsyncTask<Integer, Integer, Integer> {

        @Override
        protected Integer doInBackground(Integer... params) {
            deleteAllCacheFile();
            return null;
        }

        @Override
        protected void onPostExecute(Integer integer) {
            // onDone is called on the UI thread once the cache is deleted.
            onClearCompressListener.onDone();
        }
    }

    // 压缩图片并生成对应的文件名
    private UploadImage getImageByte(String imgs) {
        // getSmallBitmap may return null. The code then writes an empty byte array, and the name
        // carries no size suffix.
        Bitmap cacheBitmap = ImageUtils.getSmallBitmap(imgs, width, height);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        // 压缩图片
        if (cacheBitmap != null) {
            cacheBitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }

        // 构造压缩完成后的文件名
        String key = UUID.randomUUID() + (cacheBitmap != null ? "_w" + cacheBitmap.getWidth() + "h" + cacheBitmap.getHeight() : "") + ".jpeg";
        return new UploadImage(key, baos.toByteArray());
    }

    class UploadImage {
        private String key;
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
     * 删除所有缓存文件
     */
    public void deleteAllCacheFile() {
        File dirs = FileUtils.getFilePath(mContext, CompressImageUtils.COMPRESS_IMAGE);
        File[] files = dirs.listFiles();
        for (int i = 0; i < files.length; i++) {
            File file = files[i];
            file.delete();
        }
    }

    /**
     * Each file's absolute path is compared as an exact string, so the kept list should hold paths
     * in the form returned in onSuccess's output list.
     */
    public void deleteCacheFileWithout(List<String> unDeleteFiles) {
        File dirs = FileUtils.getFilePath(mContext, CompressImageUtils.COMPRESS_IMAGE);
        File[] files = dirs.listFiles();
        for (File file : files) {
            String filePath = file.getAbsolutePath();
            if (!unDeleteFiles.contains(filePath)) {
                file.delete();
            }
        }
    }

    public interface OnCompressListener {
        void onSuccess(ArrayList<String> sourceImgs, ArrayList<String> outputImgs);

        void onProgress(int progress, int max);

        void onFail();
    }

    public interface OnClearCompressListener {
        void onDone();
    }
}
