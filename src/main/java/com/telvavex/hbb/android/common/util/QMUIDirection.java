/*
 * Four directions of travel, each named by its start and end edge.
 */
package com.telvavex.hbb.android.common.util;

public enum QMUIDirection {
    LEFT_TO_RIGHT,
    TOP_TO_BOTTOM,
    RIGHT_TO_LEFT,
    BOTTOM_TO_TOP
}
