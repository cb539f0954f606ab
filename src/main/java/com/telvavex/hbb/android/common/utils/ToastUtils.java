/*
 * Shows system toasts, plain or with a custom image-and-text layout, and checks whether the app
 * may post notifications. The plain overloads resolve string resources and funnel into showToast
 * with a duration and gravity, where gravity 0 keeps the default placement. The custom variants
 * all go through showCustomToast, which inflates layout_image_toast and lays out image and text
 * horizontally or vertically by orientation. isNotificationEnabled calls
 * AppOpsManager.checkOpNoThrow through reflection and falls back to true when that call cannot be
 * made.
 */
package com.telvavex.hbb.android.common.utils;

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

import com.telvavex.hbb.android.common.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ToastUtils {

    private static final String CHECK_OP_NO_THROW = "checkOpNoThrow";
    private static final String OP_POST_NOTIFICATION = "OP_POST_NOTIFICATION";

    public static void showShort(Context context, int resourceId) {
        showShort(context, context.getString(resourceId));
    }

    public static void showShort(Context context, String content) {
        showToast(context, content, Toast.LENGTH_SHORT);
    }

    public static void showLong(Context context, String content) {
        showToast(context, content, Toast.LENGTH_LONG);
    }

    public static void showLong(Context context, int resourceId) {
        showToast(context, context.getString(resourceId), Toast.LENGTH_LONG);
    }

    public static void showToast(Context context, String content, int duration) {
        showToast(context, content, duration, 0);
    }

    public static void showToast(Context context, int resourceId, int duration) {
        showToast(context, context.getString(resourceId), duration, 0);
    }

    public static void showToast(Context context, String content, int duration, int gravity) {
        Toast toast = Toast.makeText(context, content, duration);
        // Offsets are always 0, so a non-zero gravity places the toast at that edge or centre with
        // no shift.
        if (gravity != 0) toast.setGravity(gravity, 0, 0);
        toast.show();
    }

    public static void showCustomToast(Context context, String content, int drawableId, int duration, int gravity, int orientation) {
        LinearLayout layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.layout_image_toast, null);
        layout.setOrientation(orientation);
        TextView text = (TextView) layout.findViewById(R.id.toast_text);
        text.setText(content);
        ImageView image = (ImageView) layout.findViewById(R.id.toast_image);
        // A drawableId of 0 hides the image and leaves a text-only toast, which showTextToast
        // depends on.
        if (drawableId == 0) {
            image.setVisibility(View.GONE);
        }
        image.setImageResource(drawableId);
        // Built with new Toast and setView rather than makeText, so the inflated layout replaces
        // the default toast view.
        Toast toast = new Toast(context);
        if (gravity != 0) toast.setGravity(gravity, 0, 0);
        toast.setDuration(duration);
        toast.setView(layout);
        toast.show();
    }

    public static void showSuccessToast(Context context, int contentId) {
        showCustomToast(context, context.getString(contentId), R.mipmap.icon_queren, Toast.LENGTH_SHORT, Gravity.CENTER, LinearLayout.HORIZONTAL);
    }

    public static void showErrorToast(Context context, int contentId) {
        showCustomToast(context, context.getString(contentId), R.mipmap.icon_quxiao, Toast.LENGTH_SHORT, Gravity.CENTER, LinearLayout.HORIZONTAL);
    }

    public static void showTextToast(Context context, String content) {
        // Gravity 0 leaves this text-only toast at the default position, unlike the centred
        // success and error toasts.
        showCustomToast(context, content, 0, Toast.LENGTH_SHORT, 0, LinearLayout.HORIZONTAL);
    }

    public static void showImageToast(Context context, int textId, int imageId) {
        showCustomToast(context, context.getString(textId), imageId, Toast.LENGTH_SHORT, Gravity.CENTER, LinearLayout.VERTICAL);
    }

    /**
     * 检查通知是否授权
     * @param context
     * @return {@code true} 权限打开<br>{@code false} 权限关闭
     */
    public static boolean isNotificationEnabled(Context context) {
        boolean isOpened = true;
        AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        final ApplicationInfo appInfo = context.getApplicationInfo();
        final String pkg = context.getApplicationContext().getPackageName();
        final int uid = appInfo.uid;
        try {
            // checkOpNoThrow(int, int, String) and the OP_POST_NOTIFICATION constant are looked up
            // by name; if either is missing, or mAppOps is null, the exception is caught and
            // isOpened stays true.
            Class appOpsClass = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrowMethod = appOpsClass.getMethod(
                    CHECK_OP_NO_THROW, Integer.TYPE, Integer.TYPE, String.class);
            Field opPostNotificationValue = appOpsClass.getDeclaredField(OP_POST_NOTIFICATION);
            // The field is static, so the object passed to get is ignored.
            int value = (int) opPostNotificationValue.get(Integer.class);
            // Only MODE_ALLOWED counts as enabled; any other mode gives false.
            isOpened = (int) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isOpened;
    }
}
