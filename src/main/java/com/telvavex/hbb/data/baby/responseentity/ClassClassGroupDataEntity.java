/*
 * Wraps a ClassGroupEntity in business_data, together with an int business_type and a string
 * business_id. Nothing here defines what each business_type value means.
 */
package com.telvavex.hbb.data.baby.responseentity;

import com.telvavex.hbb.data.main.responseentity.ClassGroupEntity;

public class ClassClassGroupDataEntity {
    private ClassGroupEntity business_data;
    /**
     * A primitive int, so it reads 0 until set, never null.
     */
    private int business_type;
    private String business_id;

    public ClassGroupEntity getBusiness_data() {
        return business_data;
    }

    public void setBusiness_data(ClassGroupEntity business_data) {
        this.business_data = business_data;
    }

    public int getBusiness_type() {
        return business_type;
    }

    public void setBusiness_type(int business_type) {
        this.business_type = business_type;
    }

    public String getBusiness_id() {
        return business_id;
    }

    public void setBusiness_id(String business_id) {
        this.business_id = business_id;
    }
}
