/*
 * Maps one push notification record onto a row of push_message_table through ActiveAndroid, so it
 * can be saved, queried and deleted with the methods inherited from Model. Each annotated public
 * field becomes a column named after the field. The getters and setters only read and write those
 * same fields, so callers may use either form.
 */
package com.telvavex.hbb.data.classmoment.entity;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "push_message_table")
public class PushMessageModel extends Model {

    @Column
    public int service_type;//推送类型 1:班级圈   2:请假信

    @Column
    public int operate_type;//1=发表,2=响应提醒,3=点赞,4=评论

    @Column
    public String item_id;

    @Column
    public String summary_content;

    @Column
    public String summary_cover;

    @Column
    public String operator_id;

    @Column
    public String operator_name;

    @Column
    public String operator_avatar;

    /**
     * Stored as an integer column. Nothing here sets or converts it, so its unit is whatever the
     * caller writes.
     */
    @Column
    public long operated_at;

    @Column
    public String operator_content;

    /**
     * Every new instance starts at 0. Loading a row overwrites it with the stored value, so 0 is
     * only the default for records not yet saved.
     */
    @Column
    public int is_readed=0;

    /**
     * Nothing here assigns it, so it stays 0 until a caller sets it or a stored row is loaded.
     */
    @Column
	public long pos;

	@Column
	public String class_id;

	@Column
	public String class_name;

    /**
     * Like the other int and long columns it cannot hold null; an unset value is saved as 0.
     */
    @Column
    public int label;

    public String getExtend() {
        return extend;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }

    /**
     * It may be left null, which is saved as SQL NULL, as with the other String columns.
     */
    @Column
    public String extend;

	public int getService_type() {
		return service_type;
	}

	public void setService_type(int service_type) {
		this.service_type = service_type;
	}

	public int getOperate_type() {
		return operate_type;
	}

	public void setOperate_type(int operate_type) {
		this.operate_type = operate_type;
	}

	public String getItem_id() {
		return item_id;
	}

	public void setItem_id(String item_id) {
		this.item_id = item_id;
	}

	public String getSummary_content() {
		return summary_content;
	}

	public void setSummary_content(String summary_content) {
		this.summary_content = summary_content;
	}

	public String getSummary_cover() {
		return summary_cover;
	}

	public void setSummary_cover(String summary_cover) {
		this.summary_cover = summary_cover;
	}

	public String getOperator_id() {
		return operator_id;
	}

	public void setOperator_id(String operator_id) {
		this.operator_id = operator_id;
	}

	public String getOperator_name() {
		return operator_name;
	}

	public void setOperator_name(String operator_name) {
		this.operator_name = operator_name;
	}

	public String getOperator_avatar() {
		return operator_avatar;
	}

	public void setOperator_avatar(String operator_avatar) {
		this.operator_avatar = operator_avatar;
	}

	public long getOperated_at() {
		return operated_at;
	}

	public void setOperated_at(long operated_at) {
		this.operated_at = operated_at;
	}

	public String getOperator_content() {
		return operator_content;
	}

	public void setOperator_content(String operator_content) {
		this.operator_content = operator_content;
	}

	public int getIs_readed() {
		return is_readed;
	}

	public void setIs_readed(int is_readed) {
		this.is_readed = is_readed;
	}

	public long getPos() {
		return pos;
	}

	public void setPos(long pos) {
		this.pos = pos;
	}

	public String getClass_id() {
		return class_id;
	}

	public void setClass_id(String class_id) {
		this.class_id = class_id;
	}

	public String getClass_name() {
		return class_name;
	}

	public void setClass_name(String class_name) {
		this.class_name = class_name;
	}

    public int getLabel() {
        return label;
    }

    public void setLabel(int label) {
        this.label = label;
    }
}
