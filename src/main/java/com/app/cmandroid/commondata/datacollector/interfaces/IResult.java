package com.app.cmandroid.commondata.datacollector.interfaces;

/**
 * 上传服务结果
 */

public interface IResult {

    /**
     * 成功
     */
    public void success();

    /**
     * 失败
     */
    public void error();

}
