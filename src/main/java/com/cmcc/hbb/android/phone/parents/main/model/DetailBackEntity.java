/*
 * Carries what happened to a class moment together with the moment itself, as a fixed pair of
 * values.
 */
package com.cmcc.hbb.android.phone.parents.main.model;

import com.telvavex.hbb.data.main.responseentity.ClassGroupEntity;

/**
 * Posted when the detail screen of a class moment closes: state 1 the moment changed, state 2 it
 * was deleted.
 */
public class DetailBackEntity {

    public static final int STATE_UPDATED = 1;
    public static final int STATE_DELETED = 2;

    /**
     * Not checked against the two constants, so any int the caller passes is kept.
     */
    private final int state;
    /**
     * The moment the state refers to; the constructor accepts null.
     */
    private final ClassGroupEntity classGroupEntity;

    public DetailBackEntity(int state, ClassGroupEntity classGroupEntity) {
        this.state = state;
        this.classGroupEntity = classGroupEntity;
    }

    public int getState() {
        return state;
    }

    public ClassGroupEntity getClassGroupEntity() {
        return classGroupEntity;
    }
}
