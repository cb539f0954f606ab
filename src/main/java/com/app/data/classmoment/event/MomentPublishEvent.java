/*
 * Describes one step in publishing a moment. The constructors fix an id and an upload status,
 * while the publish time, position, moment id and entity list are carried through setters. The
 * two-argument constructor leaves the entity list empty, and the three-argument one replaces it
 * with the caller's list.
 */
package com.app.data.classmoment.event;

import com.app.domain.classmoment.models.MomentEntity;

import java.util.ArrayList;
import java.util.List;

public class MomentPublishEvent {

    public enum PUSH_STATUS {
        STATUS_UPLOADING,//正在上传
        STATUS_SUCCESS,//上传成功
        STATUS_FAILURE,//上传失败
    }

    public String classId;
    private long id;

    /**
     * Field initializers run before this body even though they appear below it, so the given
     * status replaces the STATUS_SUCCESS default.
     */
    public MomentPublishEvent(long id, PUSH_STATUS type) {
        this.id = id;
        this.status = type;
    }

    public MomentPublishEvent(long id, PUSH_STATUS type, List<MomentEntity> entities) {
        this(id, type);
        // A null argument is stored as is, so getMomentEntities then returns null instead of the
        // empty default list.
        this.momentEntities = entities;
    }

    /**
     * Creation time in epoch milliseconds as decimal text, fixed when the object is built unless
     * setPublishTime overrides it.
     */
    private String publishTime = "" + System.currentTimeMillis();
    private long pos;
    private String momentId;
    private List<MomentEntity> momentEntities = new ArrayList<>();
    private PUSH_STATUS status = PUSH_STATUS.STATUS_SUCCESS;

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

    public long getId() {
        return id;
    }
}
