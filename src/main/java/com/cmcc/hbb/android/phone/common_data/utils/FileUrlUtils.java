/*
 * Turns stored image and attachment paths into full URLs by adding the matching download endpoint
 * from EnvUrlConstants and a slash, unless the path already starts with that endpoint. Single
 * paths that are null or empty become the empty string, while list entries are always prefixed.
 */
package com.cmcc.hbb.android.phone.common_data.utils;

import android.text.TextUtils;

import com.cmcc.hbb.android.phone.envconfigs.constant.EnvUrlConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片链接转成完整链接的工具类
 */
public class FileUrlUtils {

	/*
	 * 把imgUrls转换成可链接的图片url
	 */
	public static List<String> getImageUrlWithDomain(List<String> originImgUrls) {
		// A null or empty list is returned as the same object.
		List<String> desImgUrls = originImgUrls;

		if (originImgUrls != null && originImgUrls.size() != 0) {
			// Non-empty input goes into a new list, leaving the caller's list unchanged.
			desImgUrls = new ArrayList<>();

			int imgCount = originImgUrls.size();

			for (int i = 0; i < imgCount; i++) {

				String desImgUrl = originImgUrls.get(i);
				// Null or empty entries still get the prefix, so "" becomes the endpoint followed
				// by "/"; unlike the single-string version, entries are not trimmed.
				desImgUrl = TextUtils.isEmpty(desImgUrl) ? "" : desImgUrl;

				//如果imgUrl前面没有domain并且不是完整地址
				//那么加上domain,否则直接添加imgUrl
				if (!desImgUrl.startsWith(EnvUrlConstants.ZIMG_DOWNLOAD_ENDPOINT)) {
					desImgUrl = EnvUrlConstants.ZIMG_DOWNLOAD_ENDPOINT + "/" + desImgUrl;
				}

				desImgUrls.add(desImgUrl);

			}
		}

		return desImgUrls;

	}

	/*
	 * 把imgUrls转换成可链接的图片url
	 */
	public static String getImageUrlWithDomain(String originImgUrl) {
		String desImgUrl = "";

		if (TextUtils.isEmpty(originImgUrl)) {
			desImgUrl = "";
		} else {
			// Trimming first means " a.png" and "a.png" give the same URL, the endpoint plus
			// "/a.png".
			originImgUrl = originImgUrl.trim();
			//如果imgUrl前面没有domain并且不是完整地址
			//那么加上domain,否则直接添加imgUrl
			if (!originImgUrl.startsWith(EnvUrlConstants.ZIMG_DOWNLOAD_ENDPOINT)) {
				desImgUrl = EnvUrlConstants.ZIMG_DOWNLOAD_ENDPOINT + "/" + originImgUrl;
			} else {
				desImgUrl = originImgUrl;
			}
		}

		return desImgUrl;
	}

	/*
	 * 把附件地址转换成可链接地址
	 */
	public static String getAttachmentUrlWidthDomain(String originAttachmentPath) {
		String desAttachmentPath = "";

		if (TextUtils.isEmpty(originAttachmentPath)) {
			desAttachmentPath = "";
		} else {
			originAttachmentPath = originAttachmentPath.trim();

			// Attachments use their own endpoint but follow the same rule as single image paths.
			if (!originAttachmentPath.startsWith(EnvUrlConstants.ATTACHMENT_DOWNLOAD_ENDPOINT)) {
				desAttachmentPath = EnvUrlConstants.ATTACHMENT_DOWNLOAD_ENDPOINT + "/" + originAttachmentPath;
			} else {
				desAttachmentPath = originAttachmentPath;
			}

		}

		return desAttachmentPath;

	}

}
