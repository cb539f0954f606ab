/*
 * Gathers EXIF metadata and file facts about images into ImageExifInfo objects. The list method
 * pairs each original path with the image at the same index in the second list. Tags and the name
 * come from the original, while width, length, size and the stored path come from the paired
 * image. The EXIF capture time is turned into millisecond text and falls back to the current time
 * when it is absent.
 */
package com.app.data.common.utils;

import android.media.ExifInterface;
import android.text.TextUtils;

import com.app.domain.classmoment.requestentity.ImageExifInfo;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PictureUtils {

    /**
     * Never returns null. An empty path or an unreadable file yields an empty ImageExifInfo, and
     * tags absent from the file are stored as null.
     */
    public static ImageExifInfo getImageInfo(String path){
        ImageExifInfo imageExifInfo = new ImageExifInfo();
        // Returns before ExifInterface is constructed, so no IOException is possible for an empty
        // path.
        if (TextUtils.isEmpty(path))
            return imageExifInfo;
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            imageExifInfo = new ImageExifInfo();
            imageExifInfo.setDatetime(exifInterface.getAttribute(ExifInterface.TAG_DATETIME)); // 拍摄时间
            imageExifInfo.setFlash(exifInterface.getAttribute(ExifInterface.TAG_FLASH)); // 闪光灯
            imageExifInfo.setGpsLatitude(exifInterface.getAttribute(ExifInterface.TAG_GPS_LATITUDE)); // 纬度
            imageExifInfo.setGpsLatitudeRef(exifInterface.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF)); // 纬度位置
            imageExifInfo.setGpsLongitude(exifInterface.getAttribute(ExifInterface.TAG_GPS_LONGITUDE)); // 经度
            imageExifInfo.setGpsLongitudeRef(exifInterface.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF)); // 经度位置
            imageExifInfo.setImageLength(exifInterface.getAttribute(ExifInterface.TAG_IMAGE_LENGTH)); // 长
            imageExifInfo.setImageWidth(exifInterface.getAttribute(ExifInterface.TAG_IMAGE_WIDTH)); // 宽
            imageExifInfo.setMake(exifInterface.getAttribute(ExifInterface.TAG_MAKE)); // 设备品牌
            imageExifInfo.setModel(exifInterface.getAttribute(ExifInterface.TAG_MODEL)); // 设备型号
            imageExifInfo.setOrientation(exifInterface.getAttribute(ExifInterface.TAG_ORIENTATION)); // 转向
            imageExifInfo.setTagWhiteBalance(exifInterface.getAttribute(ExifInterface.TAG_WHITE_BALANCE)); // 白平衡
        } catch (IOException e) {
            e.printStackTrace();
        }

        return imageExifInfo;
    }



    /**
     * Returns the name between the last "/" and last "."; for "/a/b.jpg" that is "b". Without
     * either character, or with its only dot before the last slash, it returns "".
     */
    public  static String getFileName(String pathandname) {
        int start = pathandname.lastIndexOf("/");
        int end = pathandname.lastIndexOf(".");
        if (start != -1 && end > start) {
            return pathandname.substring(start + 1, end);
        } else {
            return "";
        }
    }

    /**
     * Gives the length in bytes as decimal text, for example "2048", and "" when no file exists at
     * the path.
     */
    public static String getFileSize(String pathandname){
        File file =new File(pathandname);
        if(file.exists()){
            return file.length()+"";
        }
        return "";
    }

    /**
     * The lists are matched by index, so images needs at least as many entries as originImages or
     * get throws IndexOutOfBoundsException.
     */
    public static List<ImageExifInfo> getImageInfo(List<String> originImages,List<String> images){
        List<ImageExifInfo> imageExifInfos = new ArrayList<>();
        for (int i = 0; i < originImages.size(); i++) {
            String path = originImages.get(i);
            ImageExifInfo info = getImageInfo(path);
            // The paired image's width and length replace the ones read from the original file.
            ImageExifInfo sizeInfo= getImageInfo(images.get(i));
            info.setImageLength(sizeInfo.getImageLength());
            info.setImageWidth(sizeInfo.getImageWidth());
            info.setName(getFileName(path));
            if (!TextUtils.isEmpty(info.getDatetime())){
                // An EXIF time that does not fit the pattern is stored as "0", not as the current
                // time.
                info.setDatetime(""+DateFormatUtils.FormatTimeToTimestamp(info.getDatetime(),"yyyy:MM:dd HH:mm:ss"));

            }else{
                // A missing capture time is replaced by the moment of this call in milliseconds.
                info.setDatetime(""+System.currentTimeMillis());
            }
            info.setSize(getFileSize(images.get(i)));
            // originPath receives the paired image's path, not the path the EXIF tags came from.
            info.setOriginPath(images.get(i));

            imageExifInfos.add(info);
        }
        return imageExifInfos;
    }
}
