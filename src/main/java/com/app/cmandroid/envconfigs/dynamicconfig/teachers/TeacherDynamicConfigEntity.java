/*
 * Groups a teacher's dynamic configuration into three module objects: teaching, home_page and
 * class_monments. No module is created up front, so each reference stays null until its setter
 * runs, and a caller walking down to a single feature must null-check every level.
 */
package com.app.cmandroid.envconfigs.dynamicconfig.teachers;

import com.app.cmandroid.envconfigs.dynamicconfig.teachers.module.TeacherClassMonmentsModuleConfigEntity;
import com.app.cmandroid.envconfigs.dynamicconfig.teachers.module.TeacherHomePageModuleConfigEntity;
import com.app.cmandroid.envconfigs.dynamicconfig.teachers.module.TeacherTeachingModuleConfigEntity;

public class TeacherDynamicConfigEntity {
    private TeacherTeachingModuleConfigEntity teaching;

    /**
     * The snake_case name carries into getHome_page and setHome_page, so renaming the field means
     * renaming both accessors and every caller.
     */
    private TeacherHomePageModuleConfigEntity home_page;

    private TeacherClassMonmentsModuleConfigEntity class_monments;

    public TeacherTeachingModuleConfigEntity getTeaching() {
        return teaching;
    }

    public void setTeaching(TeacherTeachingModuleConfigEntity teaching) {
        this.teaching = teaching;
    }

    public TeacherHomePageModuleConfigEntity getHome_page() {
        return home_page;
    }

    public void setHome_page(TeacherHomePageModuleConfigEntity home_page) {
        this.home_page = home_page;
    }

    public TeacherClassMonmentsModuleConfigEntity getClass_monments() {
        return class_monments;
    }

    public void setClass_monments(TeacherClassMonmentsModuleConfigEntity class_monments) {
        this.class_monments = class_monments;
    }
}
