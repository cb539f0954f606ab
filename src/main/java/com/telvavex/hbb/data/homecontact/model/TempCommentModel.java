/*
 * Holds a comment locally while it waits for the server. The table has no unique key or foreign
 * key, so each new model saved adds its own row.
 */
package com.telvavex.hbb.data.homecontact.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "TempCommentModel")
public class TempCommentModel extends Model {

    @Column
    public String student_id;

    /**
     * The record is named by a plain string, not by a foreign key, so these rows are not cascaded
     * when a record row is deleted.
     */
    @Column
    public String recordId;

    @Column
    public String content;

    @Column
    public String creator_id;

    @Column
    public String creator_avatar;

    @Column
    public String creator_display_name;

    @Column
    public String reply_to_user_id;

    @Column
    public String reply_to_user_name;

    @Column
    public long created_at;

}
