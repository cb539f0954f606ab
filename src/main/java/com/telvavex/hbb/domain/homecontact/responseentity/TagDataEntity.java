/*
 * Holds one parent tag from the tag list: a type, the parent tag's id and name, and its child
 * tags. It implements Serializable, so every field, including each ChildTagsEntity in child_tags,
 * must itself be serializable for an instance to serialize without error.
 */
package com.telvavex.hbb.domain.homecontact.responseentity;

import com.cmcc.hbb.android.phone.common_data.transformer.anno.GenericType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TagDataEntity implements Serializable{

    /**
     * type : self_evaluation
     * child_tags : [{"child_tag_id":"Tm1Y2DVI5944ae553e31efccdcallscs","child_tag_name":"国学素养"},{"child_tag_id":"Tm1Y2DVI5944ae553e31efccdcallscv","child_tag_name":"高级分衣服技能"}]
     * parent_tag_id : Tm1Y2DVIglfjas5644ae553e31efccdc
     * parent_tag_name : 蠢蠢欲动
     */

    private String type;
    private String parent_tag_id;
    private String parent_tag_name;
    /**
     * The annotation names ArrayList as the concrete class for this List field; the list stays
     * null until setChild_tags runs.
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
