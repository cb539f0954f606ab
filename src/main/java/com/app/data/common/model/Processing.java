/*
 * ActiveAndroid table row describing one pending operation, with its class id, operation type,
 * category, serialized request parameters and a failure counter. A new instance takes its class id
 * from the global current class at construction; the setter can override it. The static codes give
 * values for two separate columns: MOMENT, ATTENDANCE and HOME_CONTACT for category_type, and
 * ADD_MOMENT and ADD_THUMBS_UP for operation_type. Both sets start at 1, so a value only has
 * meaning together with its column.
 */
package com.app.data.common.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.app.cmandroid.commondata.constant.GlobalConstants;

/**
 * @ Description: 正在处理中的数据
 */
@Table(name = "Processing")
public class Processing extends Model {
    @Column
    public String class_id;//班级id
    @Column
    public int operation_type;//操作类型
    @Column
    public String params;//接口参数
    @Column
    public int category_type;//种类（成长记录等）
    /**
     * Starts at 0 for a new row; nothing in this class changes it except the setter.
     */
    @Column
    public int failed_count;

    /**
     * These codes are static but not final, so any code can reassign them at runtime.
     */
    public static int MOMENT = 1;//成长记录
    public static int ATTENDANCE = 2;//签到
    public static int HOME_CONTACT = 3;//家校留言

    public static int ADD_MOMENT = 1;//添加moment
    public static int ADD_THUMBS_UP = 2;//点赞

    public String getClass_id() {
        return class_id;
    }

    public Processing() {
        super();
        // Copied when the object is created, so a later change to the global class id does not
        // affect rows already built.
        this.class_id = GlobalConstants.classId;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public int getOperation_type() {
        return operation_type;
    }

    public void setOperation_type(int operation_type) {
        this.operation_type = operation_type;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public int getCategory_type() {
        return category_type;
    }

    public void setCategory_type(int category_type) {
        this.category_type = category_type;
    }

    public int getFailed_count() {
        return failed_count;
    }

    public void setFailed_count(int failed_count) {
        this.failed_count = failed_count;
    }
}
