/*
 * Pairs an int type tag with an untyped payload; since entity is Object, callers cast it according
 * to commendType.
 */
package com.telvavex.hbb.data.baby.responseentity;

public class CommendEntity {
    private int commendType;

    private Object entity;

    /**
     * Leaves commendType at 0 and entity null.
     */
    public CommendEntity() {
    }

    public CommendEntity(int commendType,  Object entity) {
        this.commendType = commendType;
        this.entity = entity;
    }

    public int getCommendType() {
        return commendType;
    }

    public void setCommendType(int commendType) {
        this.commendType = commendType;
    }

    public Object getEntity() {
        return entity;
    }

    public void setEntity(Object entity) {
        this.entity = entity;
    }
}
