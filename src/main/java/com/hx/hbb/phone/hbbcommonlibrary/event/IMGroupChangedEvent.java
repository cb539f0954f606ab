/*
 * Event naming an IM group by id, with an optional name and one of three change type codes.
 */
package com.hx.hbb.phone.hbbcommonlibrary.event;

public class IMGroupChangedEvent {

    public static final int EVENT_TYPE_USER_REMOVED = 1;
    public static final int EVENT_TYPE_GROUP_DESTROYED = 2;
    public static final int EVENT_TYPE_JOINED_GROUP = 3;

    public String groupId;
    public String groupName;
    public int eventType;

    /**
     * This constructor leaves groupName null, so receivers must handle a missing name.
     */
    public IMGroupChangedEvent(String groupId, int type) {
        this.groupId = groupId;
        this.eventType = type;
    }

    public IMGroupChangedEvent(String groupId, String groupName, int type) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.eventType = type;
    }
}
