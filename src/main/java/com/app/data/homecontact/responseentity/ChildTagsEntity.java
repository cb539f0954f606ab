package com.app.data.homecontact.responseentity;

/**
 * 二级标签、具体的标签 ：老师/家长对学生行为的评价
 */
public class ChildTagsEntity {
    /**
     * 标签 id
     */
    public String tag_id;

    /**
     * 标签名
     */
    public String tag_name;

}
