/*
 * Takes a data string plus an IResult that offers success and error callbacks.
 */
package com.app.cmandroid.commondata.datacollector.interfaces;

/**
 * 上传数据接口
 */

public interface IUpServer {

    public void upServer(final String datas, final IResult result);

}
