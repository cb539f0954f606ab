/*
 * Shows toasts in two ways. The first is the standard text toast, with an optional gravity. The
 * second is a custom layout with an optional image, used for success, error, text-only and image
 * presets. It also reports whether the app may post notifications by reading a hidden
 * AppOpsManager method and field through reflection. The resource-id overloads resolve the string
 * first and then use the String versions, so every standard toast ends in the four-argument
 * showToast.
 */
package com.app.cmandroid.common.utils;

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

import com.app.cmandroid.common.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Toast显示工具类
 */
public class ToastUtils {

    /**
     * 短时间显示消息
     *
     * @param context 上下文
     * @param messageId ID为R.string内容字符串
     */
    public static void showShort(Context context, int messageId) {
        showShort(context, context.getString(messageId));
    }

    /**
     * 短时间显示消息
     *
     * @param context 上下文
     * @param message 显示的消息
     */
    public static void showShort(Context context, String message) {
        showToast(context, message, Toast.LENGTH_SHORT);
    }

    /**
     * 长时间显示消息
     *
     * @param context 上下文
     * @param message 显示的消息
     */
    public static void showLong(Context context, String message) {
        showToast(context, message, Toast.LENGTH_LONG);
    }

    /**
     * 长时间显示消息
     *
     * @param context 上下文
     * @param messageId ID为R.string内容字符串
     */
    public static void showLong(Context context, int messageId) {
        showToast(context, context.getString(messageId), Toast.LENGTH_LONG);
    }

    /**
     * 自定义显示Toast时间
     *
     * @param message 显示的消息
     * @param duration 显示多少时长
     */
    public static void showToast(Context context, String message, int duration) {
        // A gravity of 0 means "keep the system's default position". Every overload without a
        // gravity ends up here.
        showToast(context, message, duration, 0);
    }

    /**
     * 自定义显示Toast时间
     *
     * @param messageId ID为R.string内容字符串
     * @param duration 显示多少时长
     */
    public static void showToast(Context context, int messageId, int duration) {
        showToast(context, context.getString(messageId), duration , 0);
    }

    /**
     * 自定义显示Toast时间和位置
     *
     * @param message 显示的消息
     * @param duration 显示多少时长
     * @param grayity 位置
     */
    public static void showToast(Context context, String message, int duration, int grayity) {
        Toast toast = Toast.makeText(context, message, duration);
        // Gravity is applied with a zero offset, so a value such as Gravity.CENTER places the
        // toast exactly at that anchor.
        if (0 != grayity) {
            toast.setGravity(grayity, 0, 0);
        }
        toast.show();
    }

    /**
     * Toast
     * 自定义布局
     *
     */
    public static void showCustomToast(Context context, String text,  int imgResId, int duration, int grayity, int orientation) {
        // The layout is inflated with no parent because it becomes the toast's own view. It must
        // be a LinearLayout containing toast_text and toast_image.
        LinearLayout convertView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.layout_image_toast, null);
        convertView.setOrientation(orientation);
        TextView text_content = (TextView) convertView.findViewById(R.id.toast_text);
        text_content.setText(text);

        ImageView image = (ImageView) convertView.findViewById(R.id.toast_image);
        // An id of 0 hides the image, so only the text shows. setImageResource(0) below then just
        // leaves the view without a drawable.
        if (imgResId == 0) {
            //隐藏left图
            image.setVisibility(View.GONE);
        }
        image.setImageResource(imgResId);

        // A plain Toast with setView is used, instead of makeText, so the custom layout replaces
        // the default text view.
        Toast toast = new Toast(context);
        if (0 != grayity) {
            toast.setGravity(grayity, 0, 0);
        }
        toast.setDuration(duration);
        toast.setView(convertView);

        toast.show();
    }

    /**
     * 成功显示
     */
    public static void showSuccessToast(Context context, int messageId) {
        // A duration of 0 equals Toast.LENGTH_SHORT. Orientation 0 is LinearLayout.HORIZONTAL,
        // which puts the icon and the text in one row.
        showCustomToast(context, context.getString(messageId), R.mipmap.icon_queren, 0, Gravity.CENTER, 0);
    }

    /**
     * 失败显示
     */
    public static void showErrorToast(Context context, int messageId) {
        showCustomToast(context, context.getString(messageId), R.mipmap.icon_quxiao, 0, Gravity.CENTER, 0);
    }

    /**
     * 文本显示
     *
     */
    public static void showTextToast(Context context, String text) {
        // Image id 0 hides the icon, and gravity 0 keeps the default toast position.
        showCustomToast(context, text, 0, 0, 0, 0);
    }

    /**
     * 图文显示
     *
     */
    public static void showImageToast(Context context, int messageId, int resId) {
        // Orientation 1 is LinearLayout.VERTICAL, which stacks the image and the text.
        showCustomToast(context, context.getString(messageId), resId, 0, Gravity.CENTER, 1);
    }


// --------------------------------------通知权限--------------------------------------
    private static final String CHECK_OP_NO_THROW = "checkOpNoThrow";

    private static final String OP_POST_NOTIFICATION = "OP_POST_NOTIFICATION";

    /**
     * 检查通知权限是否开启
     */
    public static boolean isNotificationEnabled(Context context) {

        // The uid and package name identify this app to the AppOps check below.
        AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;

        Class appOpsClass = null;
        try {
            appOpsClass = Class.forName(AppOpsManager.class.getName());
            // checkOpNoThrow and the OP_POST_NOTIFICATION constant are not public API, so both are
            // looked up by name at run time.
            Method checkOpNoThrowMethod = appOpsClass.getMethod(CHECK_OP_NO_THROW, Integer.TYPE, Integer.TYPE,
                    String.class);
            Field opPostNotificationValue = appOpsClass.getDeclaredField(OP_POST_NOTIFICATION);

            // The field is static, so the argument to get is ignored and the op code is read from
            // the class itself.
            int value = (Integer) opPostNotificationValue.get(Integer.class);
            // Only MODE_ALLOWED counts as enabled. Modes such as ignored or errored give false.
            return ((int) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached only when the reflection fails. In that case the permission is reported as
        // enabled.
        return true;
    }
}
