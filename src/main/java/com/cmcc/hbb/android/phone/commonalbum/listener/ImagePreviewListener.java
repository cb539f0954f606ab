/*
 * Opens a full-screen preview of a list of images when a view is clicked, starting at a chosen
 * position. The constructors store the context, the list and the start index. onClick packs them
 * into an Intent for BigImagePreviewActivity and plays a scale-in transition.
 */
package com.cmcc.hbb.android.phone.commonalbum.listener;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.cmcc.hbb.android.phone.commonalbum.R;
import com.cmcc.hbb.android.phone.commonalbum.imagepreview.BigImagePreviewActivity;
import com.cmcc.hbb.android.phone.commonalbum.utils.AlbumStringUtils;

import java.util.ArrayList;

/**
 * @description 图片预览监听
 */
public class ImagePreviewListener implements View.OnClickListener {
	private ArrayList<String> urls = new ArrayList<>();
	private boolean isFile = false;
	private int index = 0;
	private Context context;

	public ImagePreviewListener(Context context, ArrayList<String> urls, int index) {
		this.context = context;
		this.urls = urls;
		this.index = index;
	}

	public ImagePreviewListener(Context context, ArrayList<String> urls, boolean isFile, int index) {
		this.context = context;
		this.urls = urls;
		this.isFile = isFile;
		this.index = index;

	}

	@Override
	public void onClick(View v) {
		if (null != urls && urls.size() > 0) {
			// The source type is judged from the entry at index alone, so index must lie within
			// urls.
			boolean isFile = AlbumStringUtils.isFilePath(urls.get(index));
			Intent intent = new Intent(context, BigImagePreviewActivity.class);
			intent.putStringArrayListExtra("preview_list", urls);
			intent.putExtra("position", index);
			intent.putExtra("source", isFile ? 1 : 2); //1.本地、2.图片url
			// The context must be an Activity, because the transition override casts it to one.
			context.startActivity(intent);
			((Activity) context).overridePendingTransition(R.anim.activity_scale_in, 0);
		}
	}
}
