/*
 * Request parameter that adds one activity id to BaseParam; the no-argument constructor leaves the
 * id null until the setter is called.
 */
package com.telvavex.hbb.domain.teaching.requestentity;

import com.telvavex.hbb.domain.common.requestentity.BaseParam;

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
