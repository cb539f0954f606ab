/*
 * Log entities implement toContent to render themselves as one string.
 */
package com.cmcc.hbb.android.phone.common_data.datacollector.interfaces;

/**
 * 日志数据实体接口,所有类似的日志实体，都实现此接口
 */
public interface IEntity {
    public String toContent();
}
