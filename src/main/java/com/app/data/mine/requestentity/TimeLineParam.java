package com.app.data.mine.requestentity;

/**
 * @des 朋友圈请求参数
 */
public class TimeLineParam {
}
