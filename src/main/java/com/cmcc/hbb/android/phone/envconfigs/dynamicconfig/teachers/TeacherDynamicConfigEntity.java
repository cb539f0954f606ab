/*
 * Forms the root of the teacher-side configuration tree: four nested module objects (home page,
 * teaching, class circle, mine) plus two feature entries kept directly at this level. Reading a
 * module feature takes two calls, such as getHome_page().getAdd_behavior(), and either step can
 * return null because nothing here creates defaults. The class only stores references: setters
 * assign and getters hand back the same object without copying or checks.
 */
package com.cmcc.hbb.android.phone.envconfigs.dynamicconfig.teachers;

import com.cmcc.hbb.android.phone.envconfigs.dynamicconfig.DynamicConfigFeatureEntity;
import com.cmcc.hbb.android.phone.envconfigs.dynamicconfig.teachers.module.TeacherClassMonmentsModuleConfigEntity;
import com.cmcc.hbb.android.phone.envconfigs.dynamicconfig.teachers.module.TeacherHomePageModuleConfigEntity;
import com.cmcc.hbb.android.phone.envconfigs.dynamicconfig.teachers.module.TeacherMineModuleConfigEntity;
import com.cmcc.hbb.android.phone.envconfigs.dynamicconfig.teachers.module.TeacherTeachingModuleConfigEntity;

/**
 * desc   :动态配置实体类
 */

public class TeacherDynamicConfigEntity {

    /**
     * 首页配置动态化及首页中的导航、功能入口
     */
    private TeacherHomePageModuleConfigEntity home_page;

    /**
     * 教学 模块功能配置信息
     */
    private TeacherTeachingModuleConfigEntity teaching;

    /**
     * 班级圈模块配置信息
     */
    private TeacherClassMonmentsModuleConfigEntity class_monments;

    /**
     * 我的 模块功能配置信息
     */
    private TeacherMineModuleConfigEntity mine;

    /**
     * These two entries sit on the root rather than inside a module, so a single getter reads
     * them; PrincipalDynamicConfigEntity has fields with the same names but shares no state with
     * this class.
     */
    private DynamicConfigFeatureEntity computer_prepare_lessons;
    private DynamicConfigFeatureEntity prepare_lessons_material_libs;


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

    public TeacherMineModuleConfigEntity getMine() {
        return mine;
    }

    /**
     * Replacing the mine module swaps all four of its entries at once; keep the old object if its
     * values are still needed.
     */
    public void setMine(TeacherMineModuleConfigEntity mine) {
        this.mine = mine;
    }

    public DynamicConfigFeatureEntity getComputer_prepare_lessons() {
        return computer_prepare_lessons;
    }

    public void setComputer_prepare_lessons(DynamicConfigFeatureEntity computer_prepare_lessons) {
        this.computer_prepare_lessons = computer_prepare_lessons;
    }

    public DynamicConfigFeatureEntity getPrepare_lessons_material_libs() {
        return prepare_lessons_material_libs;
    }

    public void setPrepare_lessons_material_libs(DynamicConfigFeatureEntity prepare_lessons_material_libs) {
        this.prepare_lessons_material_libs = prepare_lessons_material_libs;
    }
}
