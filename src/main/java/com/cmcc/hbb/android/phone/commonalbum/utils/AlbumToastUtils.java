/*
 * Shows Android toasts, either plain system toasts or custom ones built from an inflated layout
 * with an optional icon, and checks through reflection whether the app may post notifications.
 * Overloads that take a resource id turn it into a string with context.getString and pass it on,
 * so every plain path ends in the four-argument showToast and every custom path ends in
 * showCustomToast. The success, error, text and image variants differ only in the icon, gravity
 * and orientation they pass. The only shared state is the two constant names used by the
 * reflective check.
 */
package com.cmcc.hbb.android.phone.commonalbum.utils;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cmcc.hbb.android.phone.commonalbum.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * @description Toast工具类
 */
public class AlbumToastUtils {
    /**
     * Names of the AppOpsManager method and static field looked up in isNotificationEnabled; if
     * either lookup fails, the catch there handles it.
     */
    private static final String CHECK_OP_NO_THROW = "checkOpNoThrow";
    private static final String OP_POST_NOTIFICATION = "OP_POST_NOTIFICATION";


    public static void showShort(Context context,int message) {
        // The int is a string resource id, not a number to display, so an unknown id makes
        // getString throw before any toast is built.
        showShort(context,context.getString(message));
    }
    public static void showShort(Context context,String message) {
        showToast(context,message, Toast.LENGTH_SHORT);
    }

    public static void showLong(Context context,String message) {
        showToast(context,message, Toast.LENGTH_LONG);
    }

    public static void showLong(Context context,int message) {
        showToast(context,context.getString(message), Toast.LENGTH_LONG);
    }

    public static void showToast(Context context, String text, int duration) {
        // Gravity 0 keeps the system's default toast position.
        showToast(context,text, duration, 0);
    }

    public static void showToast(Context context, int text, int duration) {
        showToast(context,context.getString(text), duration, 0);
    }

    /**
     * A gravity of 0 leaves the system's default Toast position in place.
     */
    public static void showToast(Context context, String text, int duration, int grayity) {
        Toast toast = Toast.makeText(context, text, duration);
        if (grayity != 0) {
            toast.setGravity(grayity, 0, 0);
        }
        toast.show();
    }

    public static void showCustomToast(Context context, String text, int imageId, int duration,  int grayity, int orientation) {
        // The view is inflated with no parent, and the cast requires the layout's root to be a
        // LinearLayout.
        LinearLayout convertView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.layout_image_toast, null);
        // The orientation decides whether icon and text sit side by side or stacked.
        convertView.setOrientation(orientation);
        TextView titleView = (TextView) convertView.findViewById(R.id.toast_text);
        titleView.setText(text);
        ImageView imageView = (ImageView) convertView.findViewById(R.id.toast_image);
        // Only hides the image; the call below still runs with resource 0.
        if (imageId == 0) {
            imageView.setVisibility(View.GONE);
        }
        imageView.setImageResource(imageId);
        // A Toast made with the constructor has no view of its own, so setView must run before
        // show.
        Toast toast = new Toast(context);
        if (grayity != 0) {
            toast.setGravity(grayity, 0, 0);         // 设置Toast显示位置
        }
        // Every caller here passes Toast.LENGTH_SHORT.
        toast.setDuration(duration);
        toast.setView(convertView);
        toast.show();
    }

    public static void showSuccessToast(Context context,int resid) {
        // A horizontal orientation puts the icon and the text side by side.
        showCustomToast(context,context.getString(resid), R.mipmap.icon_queren, Toast.LENGTH_SHORT, Gravity.CENTER, LinearLayout.HORIZONTAL);
    }

    public static void showErrorToast(Context context,int resid) {
        showCustomToast(context,context.getString(resid), R.mipmap.icon_quxiao, Toast.LENGTH_SHORT, Gravity.CENTER, LinearLayout.HORIZONTAL);
    }

    public static void showTextToast(Context context,String text){
        // With no image and gravity 0, only the text shows, at the default position.
        showCustomToast(context,text,0,Toast.LENGTH_SHORT, 0, LinearLayout.HORIZONTAL);
    }

    public static void showImageToast(Context context,int text,int imageRes){
        // A vertical orientation stacks the image and the text instead of placing them in a row.
        showCustomToast(context,context.getString(text),imageRes,Toast.LENGTH_SHORT, Gravity.CENTER, LinearLayout.VERTICAL);
    }


    /**
     * 判断当前应用是否获得通知权限
     * @return
     */
    public static boolean isNotificationEnabled(Context context) {
        // The check is reached through reflection on AppOpsManager's checkOpNoThrow method and its
        // OP_POST_NOTIFICATION field.
        AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        // The app's uid and package name together identify it to checkOpNoThrow.
        int uid = appInfo.uid;
        Class appOpsClass = null;
        try {
            appOpsClass = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrowMethod = appOpsClass.getMethod(CHECK_OP_NO_THROW, Integer.TYPE, Integer.TYPE,
                    String.class);
            Field opPostNotificationValue = appOpsClass.getDeclaredField(OP_POST_NOTIFICATION);
            // The field is static, so the argument passed to get is ignored.
            int value = (Integer) opPostNotificationValue.get(Integer.class);
            // Only MODE_ALLOWED counts as enabled, so any other mode returned for the op gives
            // false.
            return ((Integer) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // When the check cannot run, notifications are taken to be allowed.
        return true;
    }
}
