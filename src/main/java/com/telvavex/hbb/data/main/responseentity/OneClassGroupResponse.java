/*
 * Extends BaseResponse with a single ClassGroupEntity under the name moments, unlike
 * ClassroomResponse, where moments is a list; it is null until set.
 */
package com.telvavex.hbb.data.main.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;

public class OneClassGroupResponse extends BaseResponse {

    private ClassGroupEntity moments;

    public ClassGroupEntity getMoments() {
        return moments;
    }

    public void setMoments(ClassGroupEntity moments) {
        this.moments = moments;
    }
}
