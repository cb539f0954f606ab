package com.app.data.setting.event;

/**
 * 事件：修改姓名或头像
 */
public class PhotoNameUpdateEvent {
}
