/*
 * Request body for class-group operations that adds label type, version, the two position fields,
 * count, a graduation flag and an id list on top of what BaseParam holds.
 */
package com.telvavex.hbb.data.baby.requestentity;

import com.cmcc.hbb.android.phone.common_data.requestentity.BaseParam;

import java.util.List;

public class ClassGroupParam extends BaseParam {
    private String min_pos;
    private String max_pos;
    private String label_type;
    private String version;
    /**
     * count and is_graduation are strings, not numbers or booleans, so callers format them before
     * setting; every field is null until its setter runs.
     */
    private String count;
    private String is_graduation;
    private List<String>ids;

    public String getLabel_type() {
        return label_type;
    }

    public void setLabel_type(String label_type) {
        this.label_type = label_type;
    }

    public String getMax_pos() {
        return max_pos;
    }

    public void setMax_pos(String max_pos) {
        this.max_pos = max_pos;
    }

    public String getMin_pos() {
        return min_pos;
    }

    public void setMin_pos(String min_pos) {
        this.min_pos = min_pos;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public List<String> getIds() {
        return ids;
    }

    /**
     * Stores the caller's list by reference, so later edits to that list show up in this
     * parameter.
     */
    public void setIds(List<String> ids) {
        this.ids = ids;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getIs_graduation() {
        return is_graduation;
    }

    public void setIs_graduation(String is_graduation) {
        this.is_graduation = is_graduation;
    }
}
