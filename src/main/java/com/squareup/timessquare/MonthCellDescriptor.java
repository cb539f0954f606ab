/*
 * Holds only the DayState enum, the four states a day cell can be in.
 */
package com.squareup.timessquare;

/**
 * Describes a day cell of a month calendar.
 */
public class MonthCellDescriptor {

    /**
     * How a day is shown: an ordinary day, today, a selected day, or one that can't be picked.
     */
    public enum DayState {
        NORMAL, TODAY, SELECTED, UNSELECTABLE
    }
}
