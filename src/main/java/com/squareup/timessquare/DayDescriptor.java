/*
 * Pairs a Date with a MonthCellDescriptor.DayState in a mutable, serializable holder; the
 * constructor sets both fields and each accessor reads or replaces one.
 */
package com.squareup.timessquare;

import java.io.Serializable;
import java.util.Date;

public class DayDescriptor implements Serializable {
  private Date date;
  private MonthCellDescriptor.DayState dayState;

  public DayDescriptor(final Date date, final MonthCellDescriptor.DayState dayState) {
    // Stores the caller's Date reference itself, so later changes to that Date object show through
    // getDate.
    this.date = date;
    this.dayState = dayState;
  }

  public Date getDate() {
    return date;
  }

  public void setDate(final Date date) {
    this.date = date;
  }

  public MonthCellDescriptor.DayState getDayState() {
    return dayState;
  }

  public void setDayState(final MonthCellDescriptor.DayState dayState) {
    this.dayState = dayState;
  }
}
