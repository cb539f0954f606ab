package com.telvavex.hbb.data.homecontact.repository;

import com.telvavex.hbb.data.homecontact.requestentity.TagParam;

import rx.Observable;

/**
 * NL reads from the network, L reads from the local store.
 */
public interface TagRepository {

    //===============================
    //=========字典========
    //===============================

    /**
     * 获取字典
     * @return
     */
    Observable getTagListNL();


    /**
     * 获取字典
     * @return
     */
    Observable getTagListL();

    /**
     * 添加字典
     * @param param
     * @return
     */
    Observable addTag(TagParam param);


    /**
     * 更新字典
     * @param param
     * @return
     */
    Observable updateTag(TagParam param);


    /**
     * 删除字典
     * @param tagId
     * @return
     */
    Observable deleteTag(String tagId);

    Observable getTagTypeDatas();

    /**
     * parentId is a local row id, not the server parent_tag_id string.
     */
    Observable getChildTagsByParentId(long parentId);
}
