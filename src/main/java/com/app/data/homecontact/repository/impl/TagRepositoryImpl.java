/*
 * Keeps tags in step between the server and the local tag database: create, update and delete
 * first go to TagApi through a blocking OkHttp call, and only a return_code of "0" makes
 * TagListDbHelper apply the same change locally. Before add and update reach the network, the
 * database is checked for a tag with the same name, and duplicates are rejected with
 * CommonException code 10200001 (name used in another category) or 10200002 (name used in the same
 * category). getTagListL, getTagTypeDatas and getChildTagsByParentId read only the database.
 * getTagListNL tries the network and falls back to getTagListL on any error. Exceptions in the
 * write paths go to ErrorParse.parse together with the subscriber.
 */
package com.app.data.homecontact.repository.impl;

import com.app.cmandroid.commondata.exception.CommonException;
import com.app.cmandroid.commondata.exception.ErrorParse;
import com.app.cmandroid.commondata.net.RestAdapterBuilder;
import com.app.cmandroid.commondata.responseentity.BaseResponse;
import com.app.cmandroid.commondata.utils.JsonParser;
import com.app.cmandroid.commondata.utils.OkHttpUtils;
import com.app.data.common.MyRequestBody;
import com.app.data.common.responseentity.CommonDataResponse;
import com.app.data.homecontact.db.TagListDbHelper;
import com.app.data.homecontact.model.ChildTagsModel;
import com.app.data.homecontact.net.TagApi;
import com.app.data.homecontact.repository.TagRepository;
import com.app.data.homecontact.requestentity.TagParam;
import com.app.data.homecontact.responseentity.TagTypeEntity;
import com.app.domain.homecontact.responseentity.ChildTagsEntity;
import com.app.domain.homecontact.responseentity.GetTagListRespEn;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

/**
 * 家园互动标签实现类
 */

public class TagRepositoryImpl implements TagRepository {

    /**
     * Built in the constructor from the shared JSON RestAdapterBuilder and used by every network
     * call in this class.
     */
    private TagApi api;

    public TagRepositoryImpl() {
        api = RestAdapterBuilder.restJsonAdapter().create(TagApi.class);
    }

    /**
     * 删除标签
     */
    @Override
    public Observable<BaseResponse> deleteTag(final String tagId) {
        Observable<BaseResponse> result = Observable.create(new Observable.OnSubscribe<BaseResponse>() {
            @Override
            public void call(Subscriber<? super BaseResponse> sub) {
                try {
                    // The reply is parsed into BaseResponse here, and return_code is compared as
                    // the string "0", not as a number.
                    String json = OkHttpUtils.execute(api.deleteTag(tagId));
                    BaseResponse response = JsonParser.parse(json, BaseResponse.class);
                    // The local tag is removed only after the server confirms the delete, so a
                    // failed request leaves the database unchanged.
                    if (response != null && "0".equals(response.getReturn_code())) {
                        TagListDbHelper.deleteTag(tagId);
                        sub.onNext(response);
                        sub.onCompleted();
                    } else {
                        sub.onError(new Exception(response.getError_msg()));
                    }
                } catch (Exception e) {
                    ErrorParse.parse(sub, e);
                }
            }
        });
        return result;
    }

    /**
     * 添加标签
     */
    @Override
    public Observable addTag(final TagParam param) {
        Observable<CommonDataResponse> result = Observable.create(new Observable.OnSubscribe<CommonDataResponse>() {
            @Override
            public void call(Subscriber<? super CommonDataResponse> sub) {
                try {
                    /* 判断数据库中是否有本地添加过标签*/
                    ChildTagsModel model = TagListDbHelper.getTagByName(param.getTag_name());
                    if(null != model){
                        // A match under the same parent category is a plain duplicate (10200002);
                        // a match under another category gives 10200001. In both cases no request
                        // is sent.
                        if(model.tagTypeModel.parent_tag_id.equals(param.getParent_tag_id())){
                            sub.onError(new CommonException(10200002,"在当前分类下已有此标签了"));
                        }else {
                            sub.onError(new CommonException(10200001,"在其他分类下已有此标签了"));
                        }
                    }else {
                        String pramJson = JsonParser.toJson(param);
                        // The parameters are sent as a JSON body, and the reply is parsed into
                        // CommonDataResponse so its data field can be stored with the new tag.
                        String json = OkHttpUtils.execute(api.addTag(MyRequestBody.getRequestBody(pramJson)));
                        CommonDataResponse response = JsonParser.parse(json, CommonDataResponse.class);
                        if (response != null && "0".equals(response.getReturn_code())) {
                            // The local row is built from the request parameters plus the data
                            // returned by the server.
                            TagListDbHelper.addTag(param, response.getData());
                            sub.onNext(response);
                            sub.onCompleted();
                        } else {
                            // error_code is parsed as an int; a missing or non-numeric code
                            // throws, and the catch below passes that exception to ErrorParse
                            // instead.
                            sub.onError(new CommonException(Integer.parseInt(response.getError_code()), response.getError_msg()));
                        }
                    }
                } catch (Exception e) {
                    ErrorParse.parse(sub, e);
                }
            }
        });
        return result;
    }

    /**
     * 更新标签
     */
    @Override
    public Observable updateTag(final TagParam param) {

        Observable<BaseResponse> result = Observable.create(new Observable.OnSubscribe<BaseResponse>() {
            @Override
            public void call(Subscriber<? super BaseResponse> sub) {
                try {
                    /* 判断数据库中是否有本地添加过标签*/
                    ChildTagsModel model = TagListDbHelper.getTagByName(param.getTag_name());
                    if(null != model){
                        // A name found in another category is always rejected. In the same
                        // category it is rejected only if it belongs to a different tag: renaming
                        // tag 7 to a name already held by tag 5 gives 10200002, while saving tag 5
                        // with its own name passes.
                        if(!model.tagTypeModel.parent_tag_id.equals(param.getParent_tag_id())){
                            sub.onError(new CommonException(10200001,"在其他分类下已有此标签了"));
                            return;
                        }else{
                            // 判断tag_id是否相同
                            if(!param.getTag_id().equals(model.tag_id)){
                                sub.onError(new CommonException(10200002,"在当前分类下已有此标签了"));
                                return;
                            }
                        }
                    }

                    String pramJson = JsonParser.toJson(param);
                    String json = OkHttpUtils.execute(api.updateTag(MyRequestBody.getRequestBody(pramJson)));
                    BaseResponse response = JsonParser.parse(json, BaseResponse.class);
                    if (response != null && "0".equals(response.getReturn_code())) {
                        // The local copy is updated from the request parameters only after the
                        // server reports success.
                        TagListDbHelper.updateTag(param);
                        sub.onNext(response);
                        sub.onCompleted();
                    } else {
                        sub.onError(new Exception(response.getError_msg()));
                    }
                } catch (Exception e) {
                    ErrorParse.parse(sub, e);
                }
            }
        });
        return result;
    }

    /**
     * 获取标签列表-本地
     */
    @Override
    public Observable getTagListL() {
        Observable<GetTagListRespEn> ob = Observable.create(new Observable.OnSubscribe<GetTagListRespEn>() {
            @Override
            public void call(Subscriber<? super GetTagListRespEn> sub) {
                // Reads only the database and emits one value.
                GetTagListRespEn responseEntity = TagListDbHelper.getTags();
                sub.onNext(responseEntity);
            }
        });
        return ob;
    }
    /**
     * 获取标签列表-网络
     */
    @Override
    public Observable getTagListNL() {
        Observable<GetTagListRespEn> observable = Observable.create(new Observable.OnSubscribe<GetTagListRespEn>() {
            @Override
            public void call(Subscriber<? super GetTagListRespEn> subscriber) {
                try {
                    String res = OkHttpUtils.execute(api.getTagList());
                    GetTagListRespEn getTagListRespEn = JsonParser.parse(res,GetTagListRespEn.class);
                    // A non-zero return_code becomes an error, which the onErrorResumeNext below
                    // turns into the local list; a successful fetch replaces the stored tags
                    // first.
                    if(null != getTagListRespEn && "0".equals( getTagListRespEn.getReturn_code())){

                        TagListDbHelper.saveTags(getTagListRespEn);
                        subscriber.onNext(getTagListRespEn);
                    }else {
                        subscriber.onError(new Exception(getTagListRespEn.getError_msg()));
                    }
                }catch (Exception e ){
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        }).onErrorResumeNext(new Func1<Throwable, Observable<? extends GetTagListRespEn>>() {
            @Override
            public Observable<? extends GetTagListRespEn> call(Throwable throwable) {
                // Any network, parse or server failure falls back to the stored tag list from
                // getTagListL.
                return getTagListL();
            }
        });
        return observable;
    }

    /**
     * 获取标签分类列表数据
     */
    @Override
    public Observable getTagTypeDatas() {
        Observable<List<TagTypeEntity>> ob = Observable.create(new Observable.OnSubscribe<List<TagTypeEntity>>() {
            @Override
            public void call(Subscriber<? super List<TagTypeEntity>> sub) {
                // Category data comes only from the local database, so it reflects the last tag
                // list saved by getTagListNL or the write operations above.
                List<TagTypeEntity> datas = TagListDbHelper.getTagTypeDatas();
                sub.onNext(datas);
            }
        });
        return ob;
    }

    /**
     * 根据分类ID查询 获取标签列表数据
     */
    @Override
    public Observable getChildTagsByParentId(final long parentId) {
        Observable<List<ChildTagsEntity>> ob = Observable.create(new Observable.OnSubscribe<List<ChildTagsEntity>>() {
            @Override
            public void call(Subscriber<? super List<ChildTagsEntity>> sub) {
                // Child tags are looked up locally by category id, with no network request.
                List<ChildTagsEntity> datas = TagListDbHelper.getChildTagsByParentId(parentId);
                sub.onNext(datas);
            }
        });
        return ob;

    }

}
