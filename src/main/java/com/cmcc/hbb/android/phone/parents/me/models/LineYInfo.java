/*
 * Pairs a float value with an int color, both public and mutable.
 */
package com.cmcc.hbb.android.phone.parents.me.models;

public class LineYInfo {
    public float value;
    public int color;
    public LineYInfo(float value,int color){
        this.value = value;
        this.color = color;
    }
}
