/*
 * Request bean naming the teacher, class and school for adding a family exercise;
 * TeachingRepo.addFamilyExercise takes it and answers with a CommonEntity.
 */
package com.telvavex.hbb.domain.teaching.requestentity;

public class AddFamilyExerciseParam {
    /**
     * teacher_id stands where the other request beans hold user_id.
     */
    private String teacher_id;
    private String class_id;
    private String school_id;

    public String getTeacher_id() {
        return teacher_id;
    }

    public void setTeacher_id(String teacher_id) {
        this.teacher_id = teacher_id;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getSchool_id() {
        return school_id;
    }

    public void setSchool_id(String school_id) {
        this.school_id = school_id;
    }
}
