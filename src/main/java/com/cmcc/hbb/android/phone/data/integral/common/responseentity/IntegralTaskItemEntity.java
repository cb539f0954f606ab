/*
 * A titled group of IntegralTaskEntity tasks; the list is held exactly as given and is null until
 * set.
 */
package com.cmcc.hbb.android.phone.data.integral.common.responseentity;

import java.util.List;

public class IntegralTaskItemEntity {
    private List<IntegralTaskEntity> list;
    private String title;

    public List<IntegralTaskEntity> getList() {
        return list;
    }

    public void setList(List<IntegralTaskEntity> list) {
        this.list = list;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
