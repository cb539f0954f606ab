/*
 * Declares the home feed operations: cached and network loading, deleting items by request or by
 * business id, dontAttention, fetching one moment, thumbups, adding and deleting comments,
 * confirming receipts and reading unsent moments. Every method returns a raw Observable.
 */
package com.telvavex.hbb.data.main.repository;

import com.telvavex.hbb.data.main.requestentity.CommentParam;
import com.telvavex.hbb.data.main.requestentity.DontAttentionParam;
import com.telvavex.hbb.data.main.requestentity.HomeAggregationDelByBusinessIdParam;
import com.telvavex.hbb.data.main.requestentity.HomeAggregationDelParam;
import com.telvavex.hbb.data.main.requestentity.HomeListParam;
import com.telvavex.hbb.data.main.requestentity.NotificationConfirmParam;
import com.telvavex.hbb.data.main.requestentity.ThumbupsParam;

import rx.Observable;

/**
 * 动态列表
 */
public interface HomeAggregationRepo {

    Observable getDatasL();
    Observable getDatasN(HomeListParam pagram);
    Observable deleteData(HomeAggregationDelParam entity);
    Observable deleteDataByBusinessId(HomeAggregationDelByBusinessIdParam entity);
    Observable dontAttention(DontAttentionParam pagram);
    Observable findOne(String moment_id);
    Observable thumbups(ThumbupsParam pagram);
    Observable addClassGroupComment(CommentParam pagram);
    /**
     * Takes both the comment and moment ids, while HomeListApi.deleteClassGroupComment sends only
     * the comment's _id.
     */
    Observable deleteClassGroupComment(String comment_id, String moment_id);
    Observable confirmReceipts(NotificationConfirmParam pagram);
    Observable getUnSendMomentEntities(String unique_id);
}
