package com.cmcc.hbb.android.phone.common_data;

import com.cmcc.hbb.android.phone.common_data.responseentity.AuthParentEntity;
import com.cmcc.hbb.android.phone.common_data.responseentity.StudentEntity;

/**
 * 家长端特有变量
 */
public class ParentConstant {

    //当前选中的家长
    public static AuthParentEntity currentActiveParent = null;

    //当前家长下选中的学生
    public static StudentEntity currentActiveStudent = null;
}
