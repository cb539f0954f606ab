/*
 * Holds a list of attendance entities behind a getter and setter. The constructor keeps the
 * caller's list itself, replacing the initial empty one, so passing null leaves entities null.
 */
package com.app.android.parents.checkin.model;

import com.app.domain.attendance.models.AttendanceEntity;

import java.util.ArrayList;
import java.util.List;

public class AttendanceModel {
    private List<AttendanceEntity> entities = new ArrayList<AttendanceEntity>();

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
