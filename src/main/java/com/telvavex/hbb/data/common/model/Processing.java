/*
 * ActiveAndroid table row describing one recorded operation: the class it belongs to, its category
 * and operation codes, its parameters as text, and a failure counter. The static ints give the
 * numeric codes, and rows are saved and loaded through the Model base class.
 */
package com.telvavex.hbb.data.common.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;

@Table(name = "Processing")
public class Processing extends Model {

    public static int ADD_MOMENT = 1;
    public static int ADD_THUMBS_UP = 2;

    //每一个操作类别的类型
    public static int MOMENT = 1;
    public static int ATTENDANCE = 2;
    public static int HOME_CONTACT = 3;

    /**
     * Defaults to the global class id at the moment the object is built, not when it is saved, so
     * set it explicitly for another class.
     */
    @Column
    public String class_id = GlobalConstants.classId;

    @Column
    //此操作category对应的操作类型，参考上面的常量定义
    public int category_type;

    /**
     * Stored as a plain int with no check against the constants above, so any value is accepted.
     */
    @Column
    public int operation_type;

    /**
     * Operation parameters are kept in one text column, and the caller chooses how they are
     * encoded.
     */
    @Column
    public String params;

    @Column
    public int failed_count;


    public String getClass_id() {
        return class_id;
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
