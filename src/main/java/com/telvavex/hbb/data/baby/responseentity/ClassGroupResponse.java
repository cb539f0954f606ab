/*
 * Response wrapper extending BaseResponse that carries its ClassGroupEntity list under moments
 * rather than data, so readers call getMoments; the list is null until set.
 */
package com.telvavex.hbb.data.baby.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.telvavex.hbb.data.main.responseentity.ClassGroupEntity;

import java.util.List;

public class ClassGroupResponse extends BaseResponse {
    private List<ClassGroupEntity> moments;

    public List<ClassGroupEntity> getMoments() {
        return moments;
    }

    public void setMoments(List<ClassGroupEntity> moments) {
        this.moments = moments;
    }
}
