/*
 * Reads EXIF metadata, file names and file sizes to build ImageExifInfo records. The list form
 * pairs each processed image path with the original at the same index. EXIF fields come from the
 * processed file, while dimensions, byte size and origin path come from the original, and the
 * capture time is turned into epoch-millisecond text.
 */
package com.telvavex.hbb.data.common.utils;

import android.media.ExifInterface;
import android.text.TextUtils;

import com.telvavex.hbb.domain.classmoment.requestentity.ImageExifInfo;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PictureUtils {

    /**
     * An empty or null path, or a file ExifInterface cannot open, gives an ImageExifInfo with
     * nothing set; a tag missing from the file is stored as null.
     */
    public static ImageExifInfo getImageInfo(String path) {
        ImageExifInfo imageInfo = new ImageExifInfo();
        if (TextUtils.isEmpty(path)) {
            return imageInfo;
        }
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            imageInfo = new ImageExifInfo();
            imageInfo.setDatetime(exifInterface.getAttribute(ExifInterface.TAG_DATETIME));
            imageInfo.setFlash(exifInterface.getAttribute(ExifInterface.TAG_FLASH));
            imageInfo.setGpsLatitude(exifInterface.getAttribute(ExifInterface.TAG_GPS_LATITUDE));
            imageInfo.setGpsLatitudeRef(exifInterface.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF));
            imageInfo.setGpsLongitude(exifInterface.getAttribute(ExifInterface.TAG_GPS_LONGITUDE));
            imageInfo.setGpsLongitudeRef(exifInterface.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF));
            imageInfo.setImageLength(exifInterface.getAttribute(ExifInterface.TAG_IMAGE_LENGTH));
            imageInfo.setImageWidth(exifInterface.getAttribute(ExifInterface.TAG_IMAGE_WIDTH));
            imageInfo.setMake(exifInterface.getAttribute(ExifInterface.TAG_MAKE));
            imageInfo.setModel(exifInterface.getAttribute(ExifInterface.TAG_MODEL));
            imageInfo.setOrientation(exifInterface.getAttribute(ExifInterface.TAG_ORIENTATION));
            imageInfo.setTagWhiteBalance(exifInterface.getAttribute(ExifInterface.TAG_WHITE_BALANCE));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return imageInfo;
    }

    public static String getFileName(String path){
        // A path without both '/' and '.' gives ""; so does a path whose only dot is in a
        // directory name before the last '/'.
        int start = path.lastIndexOf("/");
        int end = path.lastIndexOf(".");
        // For "/a/b/photo.jpg", start is 4 and end is 10, so substring(5, 10) returns "photo".
        if(start != -1 && end > start){
            return path.substring(start+1,end);
        }else{
            return "";
        }
    }

    /**
     * Returns the length in bytes as decimal text, or an empty string when nothing exists at the
     * path.
     */
    public static String getFileSize(String path){
        File file = new File(path);
        if(file.exists()){
            return file.length()+"";
        }
        return "";
    }

    /**
     * originImages needs at least as many entries as imagePaths, or get(i) throws; extra originals
     * are ignored, and the output order follows imagePaths.
     */
    public static List<ImageExifInfo> getImageInfo(List<String> imagePaths, List<String> originImages) {
        List<ImageExifInfo> imageExifInfos = new ArrayList<>();
        for(int i = 0;i < imagePaths.size();i ++){
            String path = imagePaths.get(i);
            ImageExifInfo imageInfo = getImageInfo(path);
            ImageExifInfo originImageInfo = getImageInfo( originImages.get(i));
            // Width and length are taken from the original, replacing the values read from the
            // processed file.
            imageInfo.setImageLength(originImageInfo.getImageLength());
            imageInfo.setImageWidth(originImageInfo.getImageWidth());
            imageInfo.setName(getFileName(path));
            // An EXIF time in PICTURE_DATE_TIME form becomes its epoch milliseconds as text, or
            // "0" when it fails to parse; with no EXIF time, the current time is used instead.
            if(!TextUtils.isEmpty(imageInfo.getDatetime())){
                imageInfo.setDatetime(DateFormatUtils.FormatTimeToTimestamp(imageInfo.getDatetime(), DateFormatUtils.PICTURE_DATE_TIME)+"");
            }else{
                imageInfo.setDatetime(System.currentTimeMillis()+"");
            }
            // Size is measured on the original file, not on the processed one at path.
            imageInfo.setSize(getFileSize(originImages.get(i)));
            imageInfo.setOriginPath(originImages.get(i));
            imageExifInfos.add(imageInfo);
        }
        return imageExifInfos;
    }
}
