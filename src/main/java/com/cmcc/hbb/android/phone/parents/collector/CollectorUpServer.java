/*
 * Sends the collected string to the analytics agent's error report, then calls result.success()
 * right away, whatever the report does.
 */
package com.cmcc.hbb.android.phone.parents.collector;

import com.cmcc.hbb.android.phone.common_data.datacollector.interfaces.IResult;
import com.cmcc.hbb.android.phone.common_data.datacollector.interfaces.IUpServer;
import com.cmcc.hbb.android.phone.parents.ParentApplication;
import com.umeng.analytics.MobclickAgent;

public class CollectorUpServer implements IUpServer {
    @Override
    public void upServer(String finalS, IResult result) {
        MobclickAgent.reportError(ParentApplication.getInstance(), finalS);
        result.success();
    }
}
