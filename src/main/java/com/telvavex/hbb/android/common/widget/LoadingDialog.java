/*
 * Shows a translucent, titleless loading window half the screen wide with a text tip. The
 * constructor inflates the layout once and keeps the tip view, so every show call only swaps the
 * text on the same dialog instance. The no-argument and resource overloads resolve a string
 * through the stored context and pass it to show(String). The other setters forward straight to
 * the wrapped dialog.
 */
package com.telvavex.hbb.android.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.telvavex.hbb.android.common.R;
import com.telvavex.hbb.android.common.utils.ScreenUtils;

public class LoadingDialog {

    private Dialog mDialog;

    private Context mContext;

    private TextView tvTip;

    public LoadingDialog(Context context) {
        this.mContext = context;
        // Inflated with a null parent, so the root's layout params are dropped and the size comes
        // from the window attributes set below.
        View dialogLayout = LayoutInflater.from(context).inflate(R.layout.layout_loading_dialog,null);
        tvTip = (TextView) dialogLayout.findViewById(R.id.tvTip);

        mDialog = new Dialog(context);

        mDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        // Must be called before setContentView, or the framework throws.
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(dialogLayout);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // Copying the current attributes first keeps every field not set below.
        lp.copyFrom(mDialog.getWindow().getAttributes());
        // Half the screen width. The integer division comes first, so 1081px becomes 108 * 5 =
        // 540.
        lp.width = ScreenUtils.getScreenWidth(context) / 10 * 5;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Window alpha fades the whole window, content included, not only the background.
        lp.alpha = 0.8f; // 透明度
        mDialog.getWindow().setAttributes(lp);
        // Touching outside does not close the dialog; the back key still does unless
        // setCancelable(false) is called.
        setCanceledOnTouchOutside(false);
    }

    /**
     * Uses the default "submitting" text.
     */
    public void show(){
        show(mContext.getString(R.string.submitting));
    }

    public void show(int strResId) {
        show(mContext.getString(strResId));
    }

    public void show(String text) {
        // The text is set before showing, so calling this on a visible dialog updates the tip in
        // place.
        tvTip.setText(text);
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener dismissListener){
        mDialog.setOnDismissListener(dismissListener);
    }

    public void setCanceledOnTouchOutside(boolean cancel){
        mDialog.setCanceledOnTouchOutside(cancel);
    }

    public void setCancelable(boolean cancel){
        mDialog.setCancelable(cancel);
    }

    public void setTextSize(float size){
        // The size is read as scaled pixels (sp).
        tvTip.setTextSize(size);
    }

}
