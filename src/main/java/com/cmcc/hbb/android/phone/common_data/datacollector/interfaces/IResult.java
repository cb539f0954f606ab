/*
 * Two-way outcome callback; neither success nor error carries any data.
 */
package com.cmcc.hbb.android.phone.common_data.datacollector.interfaces;

public interface IResult {
    public void success();

    public void error();
}
