/*
 * Reports the state of one class-circle publish, keyed by a long id and carrying a push status
 * plus the moment entities involved. The id is set only by a constructor, while the position,
 * moment id, publish time and list can be changed through setters.
 */
package com.telvavex.hbb.data.classmoment.event;

import com.telvavex.hbb.domain.classmoment.models.MomentEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：发布班级圈通知<br/>
 */
public class MomentPublishEvent {

    public enum PUSH_STATUS {
        STATUS_UPLOADING,
        STATUS_SUCCESS,
        STATUS_FAILURE,
    }

    public String classId;
    private String momentId;
    private long id;
    private long pos;
    /**
     * Starts as an empty list, so getMomentEntities returns a non-null list when only the
     * two-argument constructor is used.
     */
    private List<MomentEntity> momentEntities = new ArrayList<>();
    /**
     * Stamped once, when the object is built, as epoch milliseconds in decimal text;
     * setPublishTime replaces it.
     */
    private String publishTime = "" + System.currentTimeMillis();
    private PUSH_STATUS status = PUSH_STATUS.STATUS_SUCCESS;


    public MomentPublishEvent(long id, PUSH_STATUS status) {
        this.id = id;
        this.status = status;
    }

    /**
     * Runs the two-argument constructor first, then replaces the default empty list with the given
     * one, which may be null.
     */
    public MomentPublishEvent(long id, PUSH_STATUS status, List<MomentEntity> momentEntities) {
        this(id, status);
        this.momentEntities = momentEntities;
    }

    public List<MomentEntity> getMomentEntities() {
        return momentEntities;
    }

    public void setMomentEntities(List<MomentEntity> momentEntities) {
        this.momentEntities = momentEntities;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public long getPos() {
        return pos;
    }

    public void setPos(long pos) {
        this.pos = pos;
    }

    public String getMomentId() {
        return momentId;
    }

    public void setMomentId(String momentId) {
        this.momentId = momentId;
    }

    public PUSH_STATUS getStatus() {
        return status;
    }

    public void setStatus(PUSH_STATUS status) {
        this.status = status;
    }

    /**
     * id has no setter; the value given to the constructor stays for the object's life.
     */
    public long getId() {
        return id;
    }
}
