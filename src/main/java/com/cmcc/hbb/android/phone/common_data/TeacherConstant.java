package com.cmcc.hbb.android.phone.common_data;

import com.cmcc.hbb.android.phone.common_data.responseentity.AuthTeacherEntity;
import com.cmcc.hbb.android.phone.common_data.responseentity.ClassEntity;

/**
 * 老师端特有变量
 */
public class TeacherConstant {


    //当前选中的老师对象
    public static AuthTeacherEntity currentActiveTeacher = null;

    //老师当前选中的班级
    public static ClassEntity currentActiveClass = null;

}
