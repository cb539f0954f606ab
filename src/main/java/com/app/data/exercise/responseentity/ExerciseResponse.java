/*
 * Response body for the exercise request: the BaseResponse fields plus one ExerciseEntity under
 * data.
 */
package com.app.data.exercise.responseentity;

import com.app.cmandroid.commondata.responseentity.BaseResponse;

public class ExerciseResponse extends BaseResponse {

    private ExerciseEntity data;

    public ExerciseEntity getData() {
        return data;
    }

    public void setData(ExerciseEntity data) {
        this.data = data;
    }
}
