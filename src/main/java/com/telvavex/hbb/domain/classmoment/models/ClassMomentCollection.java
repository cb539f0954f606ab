/*
 * Extends ResponseEntity, so a page of moments also carries the envelope's codes, data text and
 * error message.
 */
package com.telvavex.hbb.domain.classmoment.models;

import java.util.List;

/**
 * A page of class moments; source_form tells where they came from.
 */
public class ClassMomentCollection extends ResponseEntity {
    private List<MomentEntity> moments;
    /**
     * A primitive int, so it is 0 until set.
     */
    private int source_form;

    public List<MomentEntity> getMoments() {
        return moments;
    }

    public void setMoments(List<MomentEntity> moments) {
        this.moments = moments;
    }

    public int getSource_form() {
        return source_form;
    }

    public void setSource_form(int source_form) {
        this.source_form = source_form;
    }

}
