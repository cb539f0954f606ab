package com.cmcc.hbb.android.phone.parents.main.event;

/**
 * @desc 重新初始化首页event
 */
public class HomeFragmentRefreshEvent {
}
