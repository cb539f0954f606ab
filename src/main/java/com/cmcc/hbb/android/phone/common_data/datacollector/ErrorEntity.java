/*
 * Turns the inherited log fields plus infos into one JSON object whose text has no line breaks,
 * which fits one line of the collector's file.
 */
package com.cmcc.hbb.android.phone.common_data.datacollector;

import com.cmcc.hbb.android.phone.common_data.datacollector.interfaces.ALogEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One error log: what failed (desc) and its details (infos, e.g. a stack trace).
 */
public class ErrorEntity extends ALogEntity {

    public static final String LOG_TYPE = "error";

    public String infos;

    public ErrorEntity() {
        logType = LOG_TYPE;
    }

    @Override
    public String toContent() {
        JSONObject json = new JSONObject();
        try {
            json.put("logType", logType);
            json.put("tId", tId);
            json.put("time", time);
            json.put("desc", desc);
            // org.json drops a key whose value is null, so an unset infos or desc is missing from
            // the output rather than written as null.
            json.put("infos", infos);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }
}
