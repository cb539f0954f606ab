/*
 * Holds the result of a comment: a nativeId, the comment_id and a created_at long, all with
 * pass-through accessors.
 */
package com.telvavex.hbb.data.homecontact.responseentity;

public class CommentDataEntity {
    /**
     * nativeId and comment_id are separate Strings, and neither is derived from the other here.
     */
    private String nativeId;
    private String comment_id;
    private long created_at;

    public String getNativeId() {
        return nativeId;
    }

    public void setNativeId(String nativeId) {
        this.nativeId = nativeId;
    }

    public String getComment_id() {
        return comment_id;
    }

    public void setComment_id(String comment_id) {
        this.comment_id = comment_id;
    }

    public long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }
}
