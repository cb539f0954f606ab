/*
 * Manages tags against TagApi while keeping the local tag store in TagListDbHelper in step. Before
 * any request, addTag and updateTag look up the tag name locally and reject clashes with
 * CommonException codes. Deletes, adds and updates are applied locally only after the server reply
 * has return_code "0". The tag-type and child-tag reads come only from the local store;
 * getTagListNL fetches from the server, saves the list and falls back to the local copy on
 * failure.
 */
package com.telvavex.hbb.data.homecontact.repository.impl;

import com.cmcc.hbb.android.phone.common_data.exception.CommonException;
import com.cmcc.hbb.android.phone.common_data.exception.ErrorParse;
import com.cmcc.hbb.android.phone.common_data.net.RestAdapterBuilder;
import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.cmcc.hbb.android.phone.common_data.utils.OkHttpUtils;
import com.telvavex.hbb.data.common.MyRequestBody;
import com.telvavex.hbb.data.common.responseentity.CommonDataResponse;
import com.telvavex.hbb.data.homecontact.db.TagListDbHelper;
import com.telvavex.hbb.data.homecontact.model.ChildTagsModel;
import com.telvavex.hbb.data.homecontact.net.TagApi;
import com.telvavex.hbb.data.homecontact.repository.TagRepository;
import com.telvavex.hbb.data.homecontact.requestentity.TagParam;
import com.telvavex.hbb.data.homecontact.responseentity.TagTypeEntity;
import com.telvavex.hbb.domain.homecontact.responseentity.ChildTagsEntity;
import com.telvavex.hbb.domain.homecontact.responseentity.GetTagListRespEn;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

/**
 * 标签
 */
public class TagRepositoryImpl implements TagRepository {

    /**
     * One TagApi proxy per repository, created from the shared JSON adapter; each call it returns
     * is run through OkHttpUtils.execute inside the subscribe function.
     */
    private TagApi api = RestAdapterBuilder.restJsonAdapter().create(TagApi.class);

    /**
     * Deletes on the server first, then locally; a missing reply or a return_code other than the
     * string "0" ends in onError and leaves the local tag in place.
     */
    @Override
    public Observable<BaseResponse> deleteTag(final String tagId) {
        return Observable.create(new Observable.OnSubscribe<BaseResponse>() {
            @Override
            public void call(Subscriber<? super BaseResponse> subscriber) {
                try {
                    String json = OkHttpUtils.execute(api.deleteTag(tagId));
                    BaseResponse baseResponse = JsonParser.parse(json, BaseResponse.class);
                    if (baseResponse == null || !"0".equals(baseResponse.getReturn_code())) {
                        subscriber.onError(new Exception(baseResponse.getError_msg()));
                        return;
                    }
                    TagListDbHelper.deleteTag(tagId);
                    subscriber.onNext(baseResponse);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    /**
     * A name already stored locally is rejected without a request: the same parent_tag_id gives
     * TAG_EXIST_UNDER_CURRENT_CATE_ERROR, and any other parent gives
     * TAG_EXIST_UNDER_OTHER_CATE_ERROR. Otherwise the tag is posted as JSON and, on return_code
     * "0", stored locally before it is emitted.
     */
    @Override
    public Observable addTag(final TagParam param) {
        return Observable.create(new Observable.OnSubscribe<CommonDataResponse>() {
            @Override
            public void call(Subscriber<? super CommonDataResponse> subscriber) {
                try {
                    ChildTagsModel model = TagListDbHelper.getTagByName(param.getTag_name());
                    if (model != null) {
                        //在当前分类下已有此标签
                        if (model.tagTypeModel.parent_tag_id.equals(param.getParent_tag_id())) {
                            subscriber.onError(new CommonException(CommonException.TAG_EXIST_UNDER_CURRENT_CATE_ERROR, "在当前分类下已有此标签了"));
                        }
                        //在其他分类下有此标签
                        else {
                            subscriber.onError(new CommonException(CommonException.TAG_EXIST_UNDER_OTHER_CATE_ERROR, "在其他分类下已有此标签了"));
                        }
                        return;
                    }
                    String json = JsonParser.toJson(param);
                    String rsJson = OkHttpUtils.execute(api.addTag(MyRequestBody.getRequestBody(json)));
                    CommonDataResponse commonDataResponse = JsonParser.parse(rsJson, CommonDataResponse.class);
                    if (commonDataResponse == null || !"0".equals(commonDataResponse.getReturn_code())) {
                        // The server's error_code string is parsed into the CommonException's int
                        // code; a non-numeric code throws NumberFormatException, which the catch
                        // hands to ErrorParse.
                        subscriber.onError(new CommonException(Integer.parseInt(commonDataResponse.getError_code()), commonDataResponse.getError_msg()));
                        return;
                    }
                    // The local copy is built from the request together with the data field of the
                    // server's reply.
                    TagListDbHelper.addTag(param, commonDataResponse.getData());
                    subscriber.onNext(commonDataResponse);
                    subscriber.onCompleted();
                }catch (Exception e){
                    ErrorParse.parse(subscriber,e);
                }
            }
        });
    }

    /**
     * A local name match passes only when it is the same tag, for example when a tag is saved with
     * its name unchanged. A match under another parent gives TAG_EXIST_UNDER_OTHER_CATE_ERROR, and
     * a match under the same parent with a different tag_id gives
     * TAG_EXIST_UNDER_CURRENT_CATE_ERROR.
     */
    @Override
    public Observable updateTag(final TagParam param) {
        return Observable.create(new Observable.OnSubscribe<BaseResponse>() {
            @Override
            public void call(Subscriber<? super BaseResponse> subscriber) {
                try {
                    ChildTagsModel model = TagListDbHelper.getTagByName(param.getTag_name());
                    if (model != null) {
                        //在其它分类已有此标签
                        if(!model.tagTypeModel.parent_tag_id.equals(param.getParent_tag_id())){
                            subscriber.onError(new CommonException(CommonException.TAG_EXIST_UNDER_OTHER_CATE_ERROR, "在其他分类下已有此标签了"));
                            return;
                        }
                        //在当前分类中有此标签
                        if(!param.getTag_id().equals(model.tag_id)){
                            subscriber.onError(new CommonException(CommonException.TAG_EXIST_UNDER_CURRENT_CATE_ERROR, "在当前分类下已有此标签了"));
                            return;
                        }
                    }
                    String json = JsonParser.toJson(param);
                    String rsJson = OkHttpUtils.execute(api.updateTag(MyRequestBody.getRequestBody(json)));
                    BaseResponse baseResponse = JsonParser.parse(rsJson, BaseResponse.class);
                    if (baseResponse == null || !"0".equals(baseResponse.getReturn_code())) {
                        subscriber.onError(new Exception(baseResponse.getError_msg()));
                        return;
                    }
                    // The local update runs only after the server accepts the change, so a
                    // rejected update leaves the stored tag as it was.
                    TagListDbHelper.updateTag(param);
                    subscriber.onNext(baseResponse);
                    subscriber.onCompleted();
                }catch (Exception e){
                    ErrorParse.parse(subscriber,e);
                }

            }
        });
    }

    /**
     * Reads tags from the local store only; also used as the fallback of getTagListNL.
     */
    @Override
    public Observable getTagListL() {
        return Observable.create(new Observable.OnSubscribe<GetTagListRespEn>() {

            @Override
            public void call(Subscriber<? super GetTagListRespEn> subscriber) {
                GetTagListRespEn data = TagListDbHelper.getTags();
                subscriber.onNext(data);
            }
        });
    }

    /**
     * Fetches tags and saves them locally only when return_code is "0"; any error, including a
     * non-zero code, switches to getTagListL, so the caller receives the stored tags.
     */
    @Override
    public Observable getTagListNL() {
        return Observable.create(new Observable.OnSubscribe<GetTagListRespEn>() {
            public void call(Subscriber<? super GetTagListRespEn> subscriber) {
                try {
                    String rsJson = OkHttpUtils.execute(api.getTagList());
                    GetTagListRespEn entity = JsonParser.parse(rsJson, GetTagListRespEn.class);
                    if (entity == null || !"0".equals(entity.getReturn_code())) {
                        subscriber.onError(new Exception(entity.getError_msg()));
                        return;
                    }
                    // Saving before onNext means the local store already holds this list when
                    // subscribers react.
                    TagListDbHelper.saveTags(entity);
                    subscriber.onNext(entity);
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }

            }
        }).onErrorResumeNext(new Func1<Throwable, Observable<? extends GetTagListRespEn>>() {

            @Override
            public Observable<? extends GetTagListRespEn> call(Throwable throwable) {
                // A fresh getTagListL Observable defers the local read until this fallback is
                // subscribed.
                return getTagListL();
            }
        });
    }

    /**
     * Local-only list of tag types, read again on each subscription.
     */
    @Override
    public Observable getTagTypeDatas() {

        return Observable.create(new Observable.OnSubscribe<List<TagTypeEntity>>() {


            @Override
            public void call(Subscriber<? super List<TagTypeEntity>> subscriber) {
                List<TagTypeEntity> result = TagListDbHelper.getTagTypeDatas();
                subscriber.onNext(result);
            }
        });
    }

    /**
     * Local-only lookup of the child tags stored under the given parent id.
     */
    @Override
    public Observable getChildTagsByParentId(final long parentTagId) {
        return Observable.create(new Observable.OnSubscribe<List<ChildTagsEntity>>() {
            @Override
            public void call(Subscriber<? super List<ChildTagsEntity>> subscriber) {
                List<ChildTagsEntity> data = TagListDbHelper.getChildTagsByParentId(parentTagId);
                subscriber.onNext(data);
            }
        });
    }
}
