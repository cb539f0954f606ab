/*
 * Wraps the grouped message map and a pos. getCount and getLastMsg read a group by its key and
 * treat a missing map or a missing group as empty.
 */
package com.telvavex.hbb.domain.classmoment.models;

import java.util.List;
import java.util.Map;

/**
 * The unread class moment push messages by group ("type_num" likes and comments, "type_new" new
 * moments, "type_notice" notices, "type_confirm" confirmations), each newest first, with the
 * highest pos of the new moments.
 */
public class PushMessageCollection {
    private long pos;
    private Map<String, List<PushMessageEntity>> messageMap;

    public long getPos() {
        return pos;
    }

    public void setPos(long pos) {
        this.pos = pos;
    }

    public Map<String, List<PushMessageEntity>> getMessageMap() {
        return messageMap;
    }

    public void setMessageMap(Map<String, List<PushMessageEntity>> messageMap) {
        this.messageMap = messageMap;
    }

    /** Number of messages in the group; 0 when it has none. */
    public int getCount(String type) {
        // Guards against both a null map and an absent key; for example, a map holding only
        // "type_new" gives 0 for "type_num".
        if (messageMap == null || messageMap.get(type) == null) {
            return 0;
        }
        return messageMap.get(type).size();
    }

    /** The newest message of the group, or null when it has none. */
    public PushMessageEntity getLastMsg(String type) {
        if (getCount(type) == 0) {
            return null;
        }
        // Index 0 is the newest because each group is kept newest first; reaching this line means
        // the count is above 0, so get(0) has an element.
        return messageMap.get(type).get(0);
    }
}
