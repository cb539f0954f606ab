package com.app.data.mine.repository;

import rx.Observable;

/**
 * @des 动态
 */
public interface TimeLineRepo {

    /**
     * 获取个人的朋友圈数据
     */
    Observable getTimeLineList(String minPos);

    /**
     * 删除班级圈
     */
    Observable detTimeLine(String momentId);

}
