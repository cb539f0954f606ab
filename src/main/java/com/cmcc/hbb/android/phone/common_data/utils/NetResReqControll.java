/*
 * Reads server response text as JSON and maps token error codes to LoginConflictEvent posts on the
 * default EventBus. controllResponse extracts the code with getErrorcode and hands it to
 * controllByErrotCode, while isDesExpired is a separate flag check that shares no state with them.
 */
package com.cmcc.hbb.android.phone.common_data.utils;

import android.text.TextUtils;

import com.cmcc.hbb.android.phone.common_data.constant.CommonConstants;
import com.cmcc.hbb.android.phone.common_data.events.LoginConflictEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 异常响应处理类
 */
public class NetResReqControll {

	public static final String TAG = NetResReqControll.class.getSimpleName();

	//网络返回码
	public static interface ERROR_CODES {

		// token解码失败
		public static final String ACCESS_TOKEN_DECODE_ERROR_CODE = "10100001";
		// token校验失败
		public static final String ACCESS_TOKEN_VERFY_ERROR_CODE = "10100002";
		// token过期
		public static final String ACCESS_TOKEN_EXPIRED_CODE = "10100003";

	}

	/**
	 * 获取错误响应码
	 */
	public static String getErrorcode(String response) {
		JSONObject result = null;
		String errorCode = null;
		try {
			result = new JSONObject(response);
			// A missing field gives ""; errorCode stays null only when the text is not a JSON
			// object, since this line is then skipped.
			errorCode = result.optString(CommonConstants.ERROR_CODE, "");
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return errorCode;
	}

	/**
	 * 验证门户秘钥是否过期
	 */
	public static boolean isDesExpired(String response) {
		JSONObject result = null;
		boolean empireFlag = false;

		try {
			result = new JSONObject(response);
			String desFlag = result.optString(CommonConstants.DES_EXPIRED, "");
			// Only the exact string "1" counts as expired; a missing field, any other value or
			// unparsable text leaves false.
			if (!TextUtils.isEmpty(desFlag) && desFlag.equals("1")) {
				empireFlag = true;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return empireFlag;
	}


	/**
	 * 根据错误响应码进行处理
	 */
	public static void controllByErrotCode(String errorCode) {

		// Decode and verify failures post the no-argument event, while expiry posts the (false,
		// "") form; comparing from the constant side lets a null code fall through without
		// throwing.
		if (ERROR_CODES.ACCESS_TOKEN_DECODE_ERROR_CODE.equals(errorCode)
				|| ERROR_CODES.ACCESS_TOKEN_VERFY_ERROR_CODE.equals(errorCode)) {

			//发出登录校验失败事件
			EventBus.getDefault().post(new LoginConflictEvent());
		} else if (ERROR_CODES.ACCESS_TOKEN_EXPIRED_CODE.equals(errorCode)) {
			//发出登录过期事件
			EventBus.getDefault().post(new LoginConflictEvent(false, ""));
		}
	}

	/**
	 * Empty responses are ignored; non-JSON responses yield a null code and so cause no event.
	 */
	public static void controllResponse(String response) {
		if (!TextUtils.isEmpty(response)) {
			String errorCode = getErrorcode(response);

			controllByErrotCode(errorCode);

		}
	}
}
