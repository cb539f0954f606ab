/*
 * Response holding a FeaturesEntity list plus a BabyRecommendStatus; unlike the BaseResponse
 * wrappers it extends nothing and declares its own status field.
 */
package com.telvavex.hbb.data.baby.responseentity;

import java.util.List;

public class FeaturesResponse {
   private List<FeaturesEntity> data;

    private BabyRecommendStatus status;

    public BabyRecommendStatus getStatus() {
        return status;
    }

    public void setStatus(BabyRecommendStatus status) {
        this.status = status;
    }


    public List<FeaturesEntity> getData() {
        return data;
    }

    public void setData(List<FeaturesEntity> data) {
        this.data = data;
    }
}
