/*
 * Callback that receives an Android Message on each polling tick and returns a boolean.
 */
package com.cmcc.hbb.android.phone.common_data.datacollector.interfaces;

import android.os.Message;

public interface IPollingListener {
    public boolean pollingTimeBack(Message msg);
}
