package com.app.data.homecontact.repository;

import com.app.data.homecontact.requestentity.TagParam;

import rx.Observable;

/**
 * Follows the same NL and L naming split for network and local reads as ContactRepository.
 */
public interface TagRepository {

    /**
     * 获取标签列表
     *
     * @return
     */
    Observable getTagListNL();

    /**
     * 本地读取标签
     *
     * @return
     */
    Observable getTagListL();

    /**
     * 获取标签的父级标签分类数据
     *
     * @return
     */
    Observable getTagTypeDatas();

    /**
     * 根据父标签id获取子标签
     *
     * @param parentId
     * @return
     */
    Observable getChildTagsByParentId(long parentId);

    /**
     * 添加标签
     *
     * @return
     */
    Observable addTag(TagParam param);

    /**
     * 更新标签
     *
     * @return
     */
    Observable updateTag(TagParam param);

    /**
     * 删除标签
     *
     * @param tagId 标签id
     * @return
     */
    Observable deleteTag(String tagId);
}
