/*
 * Describes one parent tag: its type string, id and name, plus the child tags under it, exposed
 * through setters and getters only.
 */
package com.app.domain.homecontact.responseentity;

import com.app.cmandroid.commondata.transformer.anno.GenericType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Java serialization of an instance also writes child_tags, so it succeeds only if every
 * ChildTagsEntity in the list is serializable too.
 */
public class TagDataEntity implements Serializable {
    /**
     * type : Activities
     * parent_tag_id : be1a8895-7cf9-4564-bd84-d13264127eb5
     * parent_tag_name : Cooperate
     * child_tags : [{"child_tag_id":"3368dcc8-6b83-481f-8233-22c7daab8fef","child_tag_name":"ejt"}]
     */

    private String type;
    private String parent_tag_id;
    private String parent_tag_name;

    /**
     * ArrayList is named as the instantiate class in the GenericType annotation for this List
     * field.
     */
    @GenericType(instantiate = ArrayList.class)
    private List<ChildTagsEntity> child_tags;

    public void setType(String type) {
        this.type = type;
    }

    public void setParent_tag_id(String parent_tag_id) {
        this.parent_tag_id = parent_tag_id;
    }

    public void setParent_tag_name(String parent_tag_name) {
        this.parent_tag_name = parent_tag_name;
    }

    public void setChild_tags(List<ChildTagsEntity> child_tags) {
        this.child_tags = child_tags;
    }

    public String getType() {
        return type;
    }

    public String getParent_tag_id() {
        return parent_tag_id;
    }

    public String getParent_tag_name() {
        return parent_tag_name;
    }

    public List<ChildTagsEntity> getChild_tags() {
        return child_tags;
    }

}
