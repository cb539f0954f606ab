/*
 * One page of points detail: a total kept as a String and never parsed here, plus the
 * IntegralDetailEntity items, which may be null.
 */
package com.cmcc.hbb.android.phone.data.integral.common.responseentity;

import java.util.List;

public class IntegralDetailDataEntity {
    private String total;
    private List<IntegralDetailEntity> items;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<IntegralDetailEntity> getItems() {
        return items;
    }

    public void setItems(List<IntegralDetailEntity> items) {
        this.items = items;
    }
}
