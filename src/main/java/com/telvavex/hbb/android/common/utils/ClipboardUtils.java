/*
 * Copies text to the system clipboard, optionally showing a toast, and reads back the text of the
 * primary clip.
 */
package com.telvavex.hbb.android.common.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.telvavex.hbb.android.common.R;

public class ClipboardUtils {
    public static void copyText(Context context, CharSequence label, CharSequence text, boolean showToast) {
        // Null or empty text returns at once, leaving the clipboard unchanged and showing no
        // toast.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // A null label is replaced by an empty string before the ClipData is built.
        if (label == null) {
            label = "";
        }
        ClipData clip = ClipData.newPlainText(label, text);
        clipboardManager.setPrimaryClip(clip);

        if (showToast) {
            Toast.makeText(context, R.string.toast_common_has_copied, Toast.LENGTH_SHORT).show();
        }
    }

    public static String getText(Context context) {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = cmb.getPrimaryClip();
        if (clipData != null) {
            // Only the first item is read. An item with no text, such as one holding only a URI,
            // yields "", just as an absent clip does.
            CharSequence charSequence = clipData.getItemAt(0).getText();
            return charSequence == null ? "" : charSequence.toString();
        }
        return "";
    }
}
