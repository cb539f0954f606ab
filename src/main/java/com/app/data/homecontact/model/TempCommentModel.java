/*
 * ActiveAndroid table with the comment fields of FamilyContactCommentModel but no unique columns
 * or foreign key, so each save adds a new row identified by its own row id, linked to its record
 * or student only through plain strings.
 */
package com.app.data.homecontact.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * @clasename: TempCommentModel
 * @Describe:  未提交成功的点评临时model
 */
@Table(name = "TempCommentModel")
public class TempCommentModel extends Model {
    //标示是关联对应点评记录的临时点评，为父级添加点评的录的id（recordId）
    @Column
    public String recordId;
    //标示是关联对应老师的临时点评，为被点评的学生id（student_id）
    @Column
    public String student_id;
    @Column
    public String creator_id;

    @Column
    public String creator_avatar;

    @Column
    public String creator_display_name;

    @Column
    public long created_at;

    @Column
    public String content;

    @Column
    public String reply_to_user_id;

    @Column
    public String reply_to_user_name;
}
