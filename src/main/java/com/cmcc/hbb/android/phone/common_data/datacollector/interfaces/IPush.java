/*
 * Single-method callback with no arguments and no result.
 */
package com.cmcc.hbb.android.phone.common_data.datacollector.interfaces;

public interface IPush {
    public void push();
}
