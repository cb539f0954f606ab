/*
 * Base class for log entities: it stamps the creation time in epoch milliseconds. Subclasses set
 * logType and desc and implement toContent.
 */
package com.cmcc.hbb.android.phone.common_data.datacollector.interfaces;

/**
 * 运行日志实体基类，所有类似的实体，都要继承自此基类
 */
public abstract class ALogEntity implements IEntity {
    public String logType; // 日志类型
    public String desc; // 描述
    public long time; // 记录时间
    public static String tId;

    public ALogEntity() {
        time = System.currentTimeMillis();
    }

}
