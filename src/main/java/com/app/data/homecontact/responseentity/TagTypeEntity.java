package com.app.data.homecontact.responseentity;

/**
 * 标签一级父id实体
 */
public class TagTypeEntity {

    /**
     * 父id（type关联 标签类型）
     */
    public long parentId;
    /**
     * 父id 除了 0
     */
    public String parent_tag_id;
    /**
     * 标签名
     */
    public String parent_tag_name;
    /**
     * 老师、家长	（可用 通过此key判别首部icon）
     */
    public String type;

}
