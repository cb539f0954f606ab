/*
 * Wraps a title-less Dialog that shows a FlowerLoadingView above a tip TextView, inflated once in
 * the constructor and reused on each show. The constructor gives the window a transparent
 * background, sets its width to half the screen and disables cancel on outside touch. show sets
 * the tip text before displaying, and the remaining methods pass settings through to the dialog or
 * its views.
 */
package com.hx.hbb.phone.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * Dialog 样式的LoadingView
 */
public class FlowerLoadingDialog {

    private Context mContext;
    private Dialog mDialog;
    private FlowerLoadingView flvLoadingView;
    private TextView tvTip;

    public FlowerLoadingDialog(Context context) {

        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.layout_flower_loading_dialog, null);
        flvLoadingView = (FlowerLoadingView) view.findViewById(R.id.flvLoadingView);
        tvTip = (TextView) view.findViewById(R.id.tvTip);

        mDialog = new Dialog(context);
        mDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        // Window features must be requested before setContentView, or the Dialog throws.
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(view);
        // Passing 0 selects the default width of half the screen.
        setDialogWidth(0);
        setCanceledOnTouchOutside(false);

    }

    public void show() {
        show(mContext.getString(R.string.default_flower_loading_submit_msg));
    }

    public void show(int resId) {
        show(mContext.getString(resId));
    }

    public void show(String msg) {
        tvTip.setText(msg);
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        mDialog.setOnDismissListener(onDismissListener);
    }

    public void setCanceledOnTouchOutside(boolean flag) {
        mDialog.setCanceledOnTouchOutside(flag);
    }

    public void setCancelable(boolean flag) {
        mDialog.setCancelable(flag);
    }

    public void setTextSize(float textSize) {
        tvTip.setTextSize(textSize);
    }

    /**
     * 设置Loading 大小
     *
     * @param size
     */
    public void setLoadingViewSize(int size) {
        flvLoadingView.setSize(size);
    }

    /**
     * 设置dialog宽度
     *
     * @param width
     */
    public void setDialogWidth(int width) {

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();

        // Copying the current window attributes keeps every other setting, so that only width,
        // height and alpha change.
        lp.copyFrom(mDialog.getWindow().getAttributes());

        // 默认是宽度的0.5
        lp.width = width <= 0 ? getScreenWidth() * 5 / 10 : width;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        // Window alpha 0.8 makes the whole dialog, content included, partly transparent.
        lp.alpha = 0.8f;

        mDialog.getWindow().setAttributes(lp);

    }

    private int getScreenWidth() {
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

}
