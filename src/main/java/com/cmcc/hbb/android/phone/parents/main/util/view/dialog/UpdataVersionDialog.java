/*
 * The constructor runs create() so every view is found before any setter. The caller drives the
 * flow: it sets the change text, reacts to cancel and submit through one onClickView callback, and
 * once a download starts toggles the progress section, pushes progress values and text, and shows
 * the retry button with its own listener when the download breaks.
 */
package com.cmcc.hbb.android.phone.parents.main.util.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.parents.R;

/**
 * Offers a new version: shows what changed, and once the download starts, its progress and a
 * retry button for a broken download.
 */
public class UpdataVersionDialog extends Dialog {

    /**
     * One callback for both buttons; setOnClickView replaces any listener those buttons had.
     */
    public interface onClickView {
        void onCancleOnClickListener();

        void onSubmitOnClickListener();
    }

    private TextView tvContent;
    private TextView tvCancle;
    private TextView tvSubmit;
    private View llProgress;
    private ProgressBar progressBar;
    private TextView tvProgress;
    private TextView tvAgain;

    public UpdataVersionDialog(Context context) {
        super(context);
        create();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_dialog_updata_version);
        tvContent = (TextView) findViewById(R.id.tvVersionContent);
        tvCancle = (TextView) findViewById(R.id.tvVersionCancle);
        tvSubmit = (TextView) findViewById(R.id.tvVersionSubmit);
        llProgress = findViewById(R.id.llVersionProgress);
        progressBar = (ProgressBar) findViewById(R.id.pbVersionProgress);
        tvProgress = (TextView) findViewById(R.id.tvVersionProgress);
        tvAgain = (TextView) findViewById(R.id.tvVersionAgain);
    }

    public void setText(int resId) {
        tvContent.setText(resId);
    }

    public void setText(String text) {
        tvContent.setText(text);
    }

    public void setCancleVisibility(int visibility) {
        tvCancle.setVisibility(visibility);
    }

    /** Shows or hides the download progress. */
    public void setVisibility(int visibility) {
        llProgress.setVisibility(visibility);
    }

    public void setProgress(int progress) {
        // Taken on the bar's own scale from 0 to its max, which is 100 unless the layout sets
        // another.
        progressBar.setProgress(progress);
    }

    public void setProgressText(String text) {
        tvProgress.setText(text);
    }

    public void setAdainVisibility(int visibility) {
        // The retry button's visibility is separate from its listener, which setAgain sets.
        tvAgain.setVisibility(visibility);
    }

    public void setAgain(View.OnClickListener listener) {
        tvAgain.setOnClickListener(listener);
    }

    /**
     * The callback is captured in both listeners and called on every tap, so it must not be null.
     */
    public void setOnClickView(final onClickView onClickView) {
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickView.onCancleOnClickListener();
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickView.onSubmitOnClickListener();
            }
        });
    }
}
