/*
 * Response pairing a single NewestEntity under subject with a BabyRecommendStatus; like
 * FeaturesResponse it extends nothing and carries status itself.
 */
package com.telvavex.hbb.data.baby.responseentity;

public class NewestResponse{

   private NewestEntity subject;

    private BabyRecommendStatus status;

    public NewestEntity getSubject() {
        return subject;
    }

    public void setSubject(NewestEntity subject) {
        this.subject = subject;
    }

    public BabyRecommendStatus getStatus() {
        return status;
    }

    public void setStatus(BabyRecommendStatus status) {
        this.status = status;
    }
}
