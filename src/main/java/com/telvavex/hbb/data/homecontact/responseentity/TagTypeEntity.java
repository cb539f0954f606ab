/*
 * Public holder for a first-level tag: its key, type and name, plus a numeric parentId.
 */
package com.telvavex.hbb.data.homecontact.responseentity;

public class TagTypeEntity {
    public long parentId;

    //1级标签的key
    public String parent_tag_id;
    //1级标签类型
    public String type;
    //1级标签的名称
    public String parent_tag_name;

}
