/*
 * Holds a list of AttendanceEntity objects. The constructor and setter store the caller's list
 * reference as given, replacing the initial empty list, so a null argument leaves the field null.
 */
package com.cmcc.hbb.android.phone.parents.checkin.model;

import com.telvavex.hbb.domain.attendance.models.AttendanceEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：    签到列表列表model
 */
public class AttendanceModel {
    private List<AttendanceEntity> entities = new ArrayList<>();

    public AttendanceModel(List<AttendanceEntity> entities) {
        this.entities = entities;
    }

    public List<AttendanceEntity> getEntities() {
        return entities;
    }

    public void setEntities(List<AttendanceEntity> entities) {
        this.entities = entities;
    }
}
