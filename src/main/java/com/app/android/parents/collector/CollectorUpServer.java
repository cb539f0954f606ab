/*
 * Reports each collected message as an error through MobclickAgent, then calls success on the
 * result right away, whatever the report's outcome.
 */
package com.app.android.parents.collector;

import com.app.cmandroid.commondata.constant.GlobalConstants;
import com.app.cmandroid.commondata.datacollector.interfaces.IResult;
import com.app.cmandroid.commondata.datacollector.interfaces.IUpServer;
import com.umeng.analytics.MobclickAgent;

public class CollectorUpServer implements IUpServer {
    @Override
    public void upServer(String upMsg, IResult result) {
        MobclickAgent.reportError(GlobalConstants.context, upMsg);
        result.success();
    }
}
