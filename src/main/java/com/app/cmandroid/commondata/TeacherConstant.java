package com.app.cmandroid.commondata;

import com.app.cmandroid.commondata.responseentity.AuthTeacherEntity;
import com.app.cmandroid.commondata.responseentity.ClassEntity;

/**
 * 老师端特有变量
 */
public class TeacherConstant {


    //当前选中的老师对象
    public static AuthTeacherEntity currentActiveTeacher = null;

    //老师当前选中的班级
    public static ClassEntity currentActiveClass = null;

}
