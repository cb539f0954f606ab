/*
 * Uploads under a service code string and reports completion through the IResult callback.
 */
package com.cmcc.hbb.android.phone.common_data.datacollector.interfaces;

public interface IUpServer {
    public void upServer(String serviceCode, IResult result);
}
