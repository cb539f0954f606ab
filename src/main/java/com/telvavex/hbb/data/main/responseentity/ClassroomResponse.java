/*
 * Extends BaseResponse with a moments list of ClassGroupEntity items that is null until set. The
 * getter returns that list itself, so edits to it change the response.
 */
package com.telvavex.hbb.data.main.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;

import java.util.List;

public class ClassroomResponse extends BaseResponse {

    private List<ClassGroupEntity> moments;

    public List<ClassGroupEntity> getMoments() {
        return moments;
    }

    public void setMoments(List<ClassGroupEntity> moments) {
        this.moments = moments;
    }

}
