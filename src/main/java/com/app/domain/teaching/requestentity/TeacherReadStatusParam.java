/*
 * Request parameter holding one activity id on top of the fields of BaseParam, settable through
 * the constructor or the setter.
 */
package com.app.domain.teaching.requestentity;

import com.app.domain.common.requestentity.BaseParam;

public class TeacherReadStatusParam extends BaseParam {
    private String activity_id;

    public TeacherReadStatusParam() {
    }

    public TeacherReadStatusParam(String activity_id) {
        this.activity_id = activity_id;
    }

    public String getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }
}
