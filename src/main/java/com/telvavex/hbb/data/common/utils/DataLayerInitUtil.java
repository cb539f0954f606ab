/*
 * Loads a user's stored dynamic configuration into global state, builds a dated request parameter,
 * and checks whether a user is logged in. The one-argument initDynamicConfig reads the row for a
 * user id and parses its JSON according to GlobalConstants.client_role. For role "1" it also
 * passes the result to the two-argument overload, which attaches it to the matching student of the
 * current active parent. initDateLayer writes CommonConstants.ex_para, and checkIsLogin combines
 * the stored user id with the last saved parent or teacher.
 */
package com.telvavex.hbb.data.common.utils;

import android.text.TextUtils;

import com.cmcc.hbb.android.phone.common_data.ParentConstant;
import com.cmcc.hbb.android.phone.common_data.constant.CommonConstants;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.responseentity.AuthParentEntity;
import com.cmcc.hbb.android.phone.common_data.responseentity.StudentEntity;
import com.cmcc.hbb.android.phone.common_data.utils.DateLayerUtil;
import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.cmcc.hbb.android.phone.common_data.utils.SharedPreferenceUtil;
import com.cmcc.hbb.android.phone.envconfigs.dynamicconfig.parents.ParentsDynamicConfigEntity;
import com.cmcc.hbb.android.phone.envconfigs.dynamicconfig.teachers.TeacherDynamicConfigEntity;
import com.telvavex.hbb.data.DataDbInit;
import com.telvavex.hbb.data.common.AuthHelper;
import com.telvavex.hbb.data.greendaodb.DynamicConfigDBModel;
import com.telvavex.hbb.data.greendaodb.DynamicConfigDBModelDao;

import java.util.List;

public class DataLayerInitUtil {
	public static final String TAG = "DataLayerInitUtil";

	/**
	 * Any exception from the query, unique() or parsing is printed and dropped, so a global that
	 * was not yet assigned keeps its earlier value.
	 */
	public static void initDynamicConfig(String user_id) {
		try {
			DynamicConfigDBModel dynamicConfigDBModel = DataDbInit.getInstance()
					.getDynamicConfigDBModelDao()
					.queryBuilder()
					.where(DynamicConfigDBModelDao.Properties.User_id.eq(user_id))
					.build()
					.unique();
			// A missing row, or a row without JSON, clears both role configs, so settings loaded
			// for an earlier user do not remain.
			if (dynamicConfigDBModel == null || dynamicConfigDBModel.getJsonData() == null) {
				GlobalConstants.parentDynamicConfigEntity = null;
				GlobalConstants.teacherDynamicConfigEntity = null;
			} else {
				// Role "1" takes the parent path and role "0" the teacher path; any other role,
				// null included, leaves both globals untouched.
				if ("1".equals(GlobalConstants.client_role)) {
					ParentsDynamicConfigEntity parentsDynamicConfigEntity =
							JsonParser.parse(dynamicConfigDBModel.getJsonData(), ParentsDynamicConfigEntity.class);
					// A null parse result leaves the previous parent config in place instead of
					// clearing it.
					if (parentsDynamicConfigEntity != null) {
						GlobalConstants.parentDynamicConfigEntity = parentsDynamicConfigEntity;
						initDynamicConfig(user_id, parentsDynamicConfigEntity);
					}
				} else if ("0".equals(GlobalConstants.client_role)) {
					// Teacher configs are only stored globally; no per-student step follows.
					TeacherDynamicConfigEntity teacherDynamicConfigEntity =
							JsonParser.parse(dynamicConfigDBModel.getJsonData(),
											 TeacherDynamicConfigEntity.class);
					if (teacherDynamicConfigEntity != null) {
						GlobalConstants.teacherDynamicConfigEntity = teacherDynamicConfigEntity;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 家长同步数据库对应孩子动态配置
	 */
	public static void initDynamicConfig(String user_id, ParentsDynamicConfigEntity parentsDynamicConfigEntity) {
		AuthParentEntity authParentEntity = ParentConstant.currentActiveParent;
		if (authParentEntity == null) {
			return;
		}
		List<StudentEntity> studentEntityList = authParentEntity.getStudents();
		if (studentEntityList == null || studentEntityList.isEmpty()) {
			return;
		}
		// user_id must be non-null. Only the first student whose user id equals it gets the
		// config; with no active parent, no students or no match, nothing changes.
		for (StudentEntity studentEntity : studentEntityList) {
			if (user_id.equals(studentEntity.getUser_id())) {
				studentEntity.parentDynamicConfigEntity = parentsDynamicConfigEntity;
				break;
			}
		}

	}

	//	获得加密参数
	public static void initDateLayer() {
		// The key is the MD5 of the file secret followed by the date string. For a date string D,
		// ex_para becomes time=D&key=md5(secret+D), so the value is tied to the date at the time
		// of the call.
		String format = DateLayerUtil.getDateString();
		//密码
		String str = CommonConstants.FILE_SECRET_KEY + format;
		String key = DateLayerUtil.md5(str);
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append("time=");
		stringBuilder.append(format);
		stringBuilder.append("&");
		stringBuilder.append("key=");
		stringBuilder.append(key);
		String ex_para = stringBuilder.toString();
		CommonConstants.ex_para = ex_para;
	}

	/**
	 * Returns true only when a non-empty current user id is stored and the last saved parent (role
	 * "1") or teacher (role "0") loads; any other role gives false.
	 */
	public static boolean checkIsLogin() {
		if ("1".equals(GlobalConstants.client_role)) {
			return !TextUtils.isEmpty(new SharedPreferenceUtil().getCurrentUserId()) &&
					AuthHelper.getInstance().loadLastParent() != null;
		} else if ("0".equals(GlobalConstants.client_role)) {
			return !TextUtils.isEmpty(new SharedPreferenceUtil().getCurrentUserId()) &&
					AuthHelper.getInstance().loadLastTeacher() != null;
		} else {
			return false;
		}
	}

}
