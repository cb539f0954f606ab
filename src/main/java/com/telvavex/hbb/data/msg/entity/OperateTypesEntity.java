/*
 * Holds a list of operate type codes as boxed Integers, so its entries may be null.
 */
package com.telvavex.hbb.data.msg.entity;

import java.util.List;

public class OperateTypesEntity {
    private List<Integer> operateTypes;

    public List<Integer> getOperateTypes() {
        return operateTypes;
    }

    public void setOperateTypes(List<Integer> operateTypes) {
        this.operateTypes = operateTypes;
    }
}
