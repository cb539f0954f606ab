/*
 * Request type with no fields or methods.
 */
package com.telvavex.hbb.data.mine.requestentity;

public class TimeLineParam {
}
