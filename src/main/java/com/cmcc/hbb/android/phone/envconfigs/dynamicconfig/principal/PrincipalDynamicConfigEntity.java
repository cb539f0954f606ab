/*
 * Holds the principal-side configuration as nine DynamicConfigFeatureEntity slots plus one nested
 * PrincipalMineModuleConfigEntity for the mine page, forming a two-level tree. There is no logic
 * here: each field is read and written only through its own getter and setter. Each field starts
 * as null and stays null until its setter runs. Callers walking the tree, for example
 * getMine().getLive_classroom(), must check each level for null first.
 */
package com.cmcc.hbb.android.phone.envconfigs.dynamicconfig.principal;

import com.cmcc.hbb.android.phone.envconfigs.dynamicconfig.DynamicConfigFeatureEntity;
import com.cmcc.hbb.android.phone.envconfigs.dynamicconfig.principal.module.PrincipalMineModuleConfigEntity;

/**
 * @description:园长相关功能入口和模块信息
 */
public class PrincipalDynamicConfigEntity {
    //安全巡检
    private DynamicConfigFeatureEntity safety_inspection;
    //工作巡检
    private DynamicConfigFeatureEntity work_inspection;
    //绩效考核
    private DynamicConfigFeatureEntity performance_appraisal;
    //园长（配置）精品课
    private DynamicConfigFeatureEntity computer_prepare_lessons;
    //教案检查
    private DynamicConfigFeatureEntity prepare_lessons_check;
    //资源库
    private DynamicConfigFeatureEntity prepare_lessons_material_libs;
    //入园 招生报名
    private DynamicConfigFeatureEntity anke_enrollment_manage;
    //潜在源入口
    private DynamicConfigFeatureEntity potential_student_source_libs;
    //入园报名简章预览
    private DynamicConfigFeatureEntity registration_form_preview;
    /**
     * 我的功能模块配置
     */
    private PrincipalMineModuleConfigEntity mine;

    /**
     * Returns the stored module object itself, not a copy, so changes made through it are seen
     * here; null if setMine was never called or was given null.
     */
    public PrincipalMineModuleConfigEntity getMine() {
        return mine;
    }

    /**
     * Replaces the whole nested module at once; passing null drops all four mine-page entries
     * together.
     */
    public void setMine(PrincipalMineModuleConfigEntity mine) {
        this.mine = mine;
    }

    /**
     * The accessor keeps the underscore form of the field name, so bean-style lookup sees the
     * property safety_inspection; renaming the field and its accessors must be done together.
     */
    public DynamicConfigFeatureEntity getSafety_inspection() {
        return safety_inspection;
    }

    public void setSafety_inspection(DynamicConfigFeatureEntity safety_inspection) {
        this.safety_inspection = safety_inspection;
    }

    public DynamicConfigFeatureEntity getWork_inspection() {
        return work_inspection;
    }

    public void setWork_inspection(DynamicConfigFeatureEntity work_inspection) {
        this.work_inspection = work_inspection;
    }

    public DynamicConfigFeatureEntity getPerformance_appraisal() {
        return performance_appraisal;
    }

    public void setPerformance_appraisal(DynamicConfigFeatureEntity performance_appraisal) {
        this.performance_appraisal = performance_appraisal;
    }

    /**
     * TeacherDynamicConfigEntity has a field of the same name, but the two classes hold separate
     * references and setting one never changes the other.
     */
    public DynamicConfigFeatureEntity getComputer_prepare_lessons() {
        return computer_prepare_lessons;
    }

    public void setComputer_prepare_lessons(DynamicConfigFeatureEntity computer_prepare_lessons) {
        this.computer_prepare_lessons = computer_prepare_lessons;
    }

    public DynamicConfigFeatureEntity getPrepare_lessons_check() {
        return prepare_lessons_check;
    }

    public void setPrepare_lessons_check(DynamicConfigFeatureEntity prepare_lessons_check) {
        this.prepare_lessons_check = prepare_lessons_check;
    }

    public DynamicConfigFeatureEntity getPrepare_lessons_material_libs() {
        return prepare_lessons_material_libs;
    }

    public void setPrepare_lessons_material_libs(DynamicConfigFeatureEntity prepare_lessons_material_libs) {
        this.prepare_lessons_material_libs = prepare_lessons_material_libs;
    }

    public DynamicConfigFeatureEntity getAnke_enrollment_manage() {
        return anke_enrollment_manage;
    }

    public void setAnke_enrollment_manage(DynamicConfigFeatureEntity anke_enrollment_manage) {
        this.anke_enrollment_manage = anke_enrollment_manage;
    }

    public DynamicConfigFeatureEntity getPotential_student_source_libs() {
        return potential_student_source_libs;
    }

    public void setPotential_student_source_libs(DynamicConfigFeatureEntity potential_student_source_libs) {
        this.potential_student_source_libs = potential_student_source_libs;
    }

    public DynamicConfigFeatureEntity getRegistration_form_preview() {
        return registration_form_preview;
    }

    /**
     * Like the other setters here it stores the argument unchecked, so null and repeated calls are
     * accepted and the last call wins.
     */
    public void setRegistration_form_preview(DynamicConfigFeatureEntity registration_form_preview) {
        this.registration_form_preview = registration_form_preview;
    }
}
