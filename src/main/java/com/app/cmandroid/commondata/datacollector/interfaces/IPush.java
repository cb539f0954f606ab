package com.app.cmandroid.commondata.datacollector.interfaces;

/**
 * 实现推送的对象需要实现此接口
 */
public interface IPush {

    /**
     * 推送消息
     */
    public void push();

}
