/*
 * Event object carrying one string id, left null by the no-argument constructor.
 */
package com.app.phone.appcommonlibrary.event;

/**
 * 删除班级圈
 */

public class DeleteClassGroupEvent {
    public String id;

    public DeleteClassGroupEvent(){

    }

    public DeleteClassGroupEvent(String id){
        this.id = id;
    }
}
