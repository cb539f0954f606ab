/*
 * Response body that adds a single ExerciseEntity payload to the fields BaseResponse provides.
 */
package com.telvavex.hbb.data.exercise.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;

public class ExerciseResponse extends BaseResponse {

    private ExerciseEntity data;

    public ExerciseEntity getData() {
        return data;
    }

    public void setData(ExerciseEntity data) {
        this.data = data;
    }
}
