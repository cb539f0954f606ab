package com.cmcc.hbb.android.phone.parents.main.event;

/**
 * 创建宝宝 下一个宝宝被创建事件
 */
public class NextBabyCreatedEvent {
}
