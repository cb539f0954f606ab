/*
 * Callback that receives an Android Message and returns a boolean to its caller.
 */
package com.app.cmandroid.commondata.datacollector.interfaces;

import android.os.Message;

public interface IPollingListener {

    /**
     * 定时回调
     */
    public boolean pollingTimeBack(Message message);

}
