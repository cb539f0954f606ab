/*
 * Holds the settings for one group push-message query: the tag to query, service and operate
 * types, and whether the newest push message should also be fetched. Both constructors set the
 * tag, so the -1 default never survives construction.
 */
package com.telvavex.hbb.data.msgcenter.requestentity;

public class GroupPushMsgParam {

    public int tagId = -1;
    public boolean needLastPushMsg;
    public int    service_type;
    public String operate_type;

    public GroupPushMsgParam(int tagId, int service_type, String operate_type) {
        this.tagId = tagId;
        this.service_type = service_type;
        this.operate_type = operate_type;
    }

    public GroupPushMsgParam(int tagId, int service_type, String operate_type, boolean needLastPushMsg) {
        this(tagId, service_type, operate_type);
        this.needLastPushMsg = needLastPushMsg;
    }
}
