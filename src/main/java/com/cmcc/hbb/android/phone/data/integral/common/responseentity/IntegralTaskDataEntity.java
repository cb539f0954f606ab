/*
 * Task list payload: the total, integral_top, the count of unfinished tasks, and grouped items,
 * each an IntegralTaskItemEntity holding a title and its tasks. The counts are ints, so unset ones
 * read as 0. Items may be null, and nothing here ties its size to the counts.
 */
package com.cmcc.hbb.android.phone.data.integral.common.responseentity;

import java.util.List;

public class IntegralTaskDataEntity {
    private int total;
    private int integral_top;
    private int unfinish_total;
    private List<IntegralTaskItemEntity> items;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getIntegral_top() {
        return integral_top;
    }

    public void setIntegral_top(int integral_top) {
        this.integral_top = integral_top;
    }

    public int getUnfinish_total() {
        return unfinish_total;
    }

    public void setUnfinish_total(int unfinish_total) {
        this.unfinish_total = unfinish_total;
    }

    public List<IntegralTaskItemEntity> getItems() {
        return items;
    }

    public void setItems(List<IntegralTaskItemEntity> items) {
        this.items = items;
    }
}
