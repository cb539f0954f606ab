/*
 * Abstract base for log entities: a shared static id, creation timestamp, type and description.
 */
package com.app.cmandroid.commondata.datacollector.interfaces;

public abstract class ALogEntity implements IEntity {

    // 商家唯一基础id
    public static String tId;
    // 日志发生时的系统时间
    public long time = System.currentTimeMillis();

    public String logType;

    // 描述部分，日志的说明
    public String desc;
}
