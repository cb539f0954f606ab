/*
 * Turns a server JSON reply of class moments into MomentEntity lists and merges incremental
 * changes into the list the screen already holds. newMap reads the add, update and del arrays
 * under moments. A full page of 10 additions on a class-group refresh wipes the cache and the old
 * list; otherwise deletions and updates are applied first. jsonToMomentEntity converts each moment
 * and, only on a class-group refresh, saves it with its comments and thumbups through
 * ActiveAndroid. The static converters copy fixed JSON keys into models and return null when a
 * required key is missing.
 */
package com.telvavex.hbb.data.classmoment.mapper;

import android.database.DatabaseUtils;
import android.text.TextUtils;

import com.activeandroid.Model;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.cmcc.hbb.android.phone.common_data.transformer.convertor.JsonConvertor;
import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.telvavex.hbb.data.classmoment.db.MomentDbHelper;
import com.telvavex.hbb.data.classmoment.entity.GiftModel;
import com.telvavex.hbb.data.classmoment.entity.MomentCommentModel;
import com.telvavex.hbb.data.classmoment.entity.MomentModel;
import com.telvavex.hbb.data.classmoment.entity.ThumbupModel;
import com.telvavex.hbb.data.classmoment.responseentity.ClassGroupListResponse;
import com.telvavex.hbb.domain.DomainConstants;
import com.telvavex.hbb.domain.classmoment.models.ClassMomentCollection;
import com.telvavex.hbb.domain.classmoment.models.MomentEntity;
import com.telvavex.hbb.domain.classmoment.requestentity.ImageExifInfo;
import com.telvavex.hbb.domain.common.responseentity.ImagesSourceEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ClassGroupMapper {
    private String res;
    private boolean isClassGroup;
    private boolean isRefresh;
    private boolean isFilter;
    private int label_type;
    /**
     * Private copy of the caller's list, so newMap edits this copy and not the caller's list. On
     * refresh this copy becomes the returned moments.
     */
    private List<MomentEntity> uiOldDatas;


    public ClassGroupMapper(String res,List<MomentEntity> uiOldData, boolean isClassGroup, boolean isRefresh,boolean isFilter,int label_type) {
        this.res = res;
        this.isClassGroup = isClassGroup;
        this.isRefresh = isRefresh;
        this.isFilter = isFilter;
        this.label_type = label_type;
        uiOldDatas = new ArrayList<>();
        if (uiOldData != null && uiOldData.size() > 0) {
            uiOldDatas.addAll(uiOldData);
        }
    }

    /**
     * This constructor leaves uiOldDatas null, so only stringToMometsEntity is usable with it;
     * newMap would fail on the first uiOldDatas access and throw.
     */
    public ClassGroupMapper(String res, boolean isClassGroup, boolean isRefresh) {
        this.res = res;
        this.isClassGroup = isClassGroup;
        this.isRefresh = isRefresh;
    }

    public List<MomentEntity> stringToMometsEntity() {
        // Reads only the update array under moments. A non-zero return code gives an empty list. A
        // parse error is printed, and the entities converted before it are still returned.
        List<MomentEntity> momentEntities = new ArrayList<>();
        JSONObject json;
        try {
            json = new JSONObject(res);
            ClassGroupListResponse response = new ClassGroupListResponse();
            setBaseResponseInfo(json, response);
            if ("0".equals(response.getReturn_code())) {
                json = json.getJSONObject("moments");
                if (json == null) {
                    return momentEntities;
                }
                JSONArray jsonArray;
                jsonArray = json.optJSONArray("update");
                if (jsonArray!=null){
                    int momentSize = jsonArray.length();
                    for (int i = 0; i < momentSize; i++) {
                        json = jsonArray.getJSONObject(i);
                        MomentEntity momentEntity = jsonToMomentEntity(json);
                        momentEntities.add(momentEntity);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return momentEntities;
    }

    /**
     * 添加数据等于10条时清除缓存，并将添加数据放到列表前面
     * 数据少于10条时处理删除和更新数据
     */
    public ClassMomentCollection newMap() throws Exception {
        ClassMomentCollection collection = new ClassMomentCollection();
        JSONObject json, returnJson;
        JSONArray addArray, deleteArray, updateArray;
        int addSize = 0;
        MomentEntity momentEntity;
        List<MomentEntity> newDatas;
        try {
            json = new JSONObject(res);
            ClassGroupListResponse response = new ClassGroupListResponse();
            setBaseResponseInfo(json, response);
            newDatas = new ArrayList<>();
            // Only a return code of "0" takes the merge path. Any other code goes to the filter
            // branch below, which can still fill newDatas from the old list.
            if ("0".equals(response.getReturn_code())) {
                returnJson = json.getJSONObject("moments");
                if (returnJson == null) {
                    return collection;
                }
                addArray = returnJson.optJSONArray("add");
                updateArray = returnJson.optJSONArray("update");
                deleteArray = returnJson.optJSONArray("del");
                // 当添加的数据等于10个时&&请求为第一页&&同步监听是班圈列表，则清除班圈列表本地缓存
                if (addArray != null) {
                    addSize = addArray.length();
                    // Example: a refresh that receives exactly 10 added moments drops every cached
                    // and shown moment, so the result is just those 10. With 9 additions, the old
                    // list is kept and merged instead.
                    if (addSize == 10 && isClassGroup && isRefresh) {
                        MomentDbHelper.clearMomemtCache();
                        uiOldDatas.clear();
                    }
                }
                // Deletes and updates are skipped only when the old list was just replaced by a
                // full first page on a class group refresh.
                if (!(addSize == 10 && isClassGroup && isRefresh)) {
                    //数据库删除此数据删除
                    if (deleteArray != null && uiOldDatas != null && uiOldDatas.size() > 0) {
                        int size = deleteArray.length();
                        StringBuilder builder = new StringBuilder("");
                        for (int i = 0; i < size; i++) {
                            // Each id is SQL-quoted and followed by a comma, and the last comma is
                            // cut off below, so ids a and b become 'a','b'.
                            String spanId = DatabaseUtils.sqlEscapeString(deleteArray.getString(i)) + ",";
                            builder.append(spanId);
                            //ui界面也要删除
                            for (MomentEntity entity : uiOldDatas) {
                                if (deleteArray.getString(i).equals(entity.getMoment_id())) {
                                    uiOldDatas.remove(entity);
                                    break;
                                }
                            }
                        }
                        String momentIds = builder.toString();
                        // An empty del array leaves the builder empty, so no delete call is made.
                        if (momentIds.length() > 1) {
                            MomentDbHelper.deleteMomentDatas(momentIds.substring(0, momentIds.length() - 1));
                        }
                    }
                    //数据库更新此数据
                    if (updateArray != null) {
                        int updateSize = updateArray.length();
                        for (int i = 0; i < updateSize; i++) {
                            momentEntity = jsonToMomentEntity(updateArray.getJSONObject(i));
                            // The whole old list is searched for the updated moment.
                            updateData(uiOldDatas, i, momentEntity);
                        }
                    }
                }

                //添加班圈列表
                for (int i = 0; i < addSize; i++) {
                    momentEntity = jsonToMomentEntity(addArray.getJSONObject(i));
                    //删除不需要更新的数据
                    removeUINoUpdateData(uiOldDatas,momentEntity);
                    //删除集合中已有的同一条数据
                    removeRecentlyCheckData(uiOldDatas, momentEntity);
                    newDatas.add(momentEntity);
                }

                // With a filter active, the old list is dropped after the additions, so a refresh
                // shows only the newly added moments.
                if (isFilter) {
                    uiOldDatas.clear();
                }

                //分页去除无数据的item
                List<MomentEntity> noDataEntity = new ArrayList<>();
                // On refresh, leading old items with an empty moment id are removed. The scan
                // stops at the first item that has an id, so [empty, empty, m1, empty] becomes
                // [m1, empty].
                if (isRefresh) {
                    for (MomentEntity entity : uiOldDatas) {
                        String moment = entity.getMoment_id();
                        if (!TextUtils.isEmpty(moment)) {
                            break;
                        }
                        noDataEntity.add(entity);
                    }
                    uiOldDatas.removeAll(noDataEntity);
                }
            } else {
                //过滤后只保留此标签类型的旧数据
                if (isFilter && uiOldDatas.size() > 0) {
                    // A label type of 0 leaves the old list as it is. Any other value copies the
                    // old items with that label into newDatas and empties the old list, so the
                    // result holds only that label's items.
                    if (label_type != 0) {
                        for (MomentEntity entity : uiOldDatas) {
                            if (label_type == entity.getLabel_type()) {
                                newDatas.add(entity);
                            }
                        }
                        uiOldDatas.clear();
                    }
                }
            }
            //班级圈列表，下拉刷新添加数据，否则只返回新数据
            if (isRefresh) {
                //如果班级圈，下拉刷新，首页添加最新数据，如果是过滤器，直接展现针对此过滤器的集合数据
                uiOldDatas.addAll(0, newDatas);
                collection.setMoments(uiOldDatas);
            } else {
                collection.setMoments(newDatas);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The exception is printed and then rethrown, so callers see parse and database
            // failures. stringToMometsEntity swallows them instead.
            throw e;
        }
        return collection;
    }



    private void removeUINoUpdateData(List<MomentEntity> uiOldDatas,MomentEntity momentEntity){
        // Only an old item with the same id and pos 0 is removed. Items with another pos are left
        // for removeRecentlyCheckData.
        for (MomentEntity entity:uiOldDatas){//列表中不需要改变的位置的item删除
            if(momentEntity.getMoment_id().equals(entity.getMoment_id())&&entity.getPos()==0){
                uiOldDatas.remove(entity);
                break;
            }
        }
    }

    /**
     * 查询集合中是否有刚添加的数据，并将其剔除,集合中只保存最新的数据
     */
    private void removeRecentlyCheckData(List<MomentEntity> uiOldDatas, MomentEntity momentEntity) {
        // Breaks after the first removal, so a second old copy of the same id stays in the list.
        for (MomentEntity entity : uiOldDatas) {
            if (momentEntity.getMoment_id().equals(entity.getMoment_id())) {
                uiOldDatas.remove(entity);
                break;
            }
        }
    }

    /**
     * 单一momentEntity_json数据处理
     * 数据库和返回的实体类映射关系
     */
    private MomentEntity jsonToMomentEntity(JSONObject json) throws Exception {
        MomentModel mo = convertMomentModel(json);
        // The class id comes from the global current class, not from the JSON. It is set before
        // the save, so the cached row belongs to that class.
        mo.setClass_id(GlobalConstants.classId);
        if (isClassGroup && isRefresh) {
            mo.save();
        }
        MomentEntity moment = ModelMapToEntity.mapToMomentEntity(mo);
        // comments and thumbups must be present: getJSONArray throws if either is missing, and the
        // whole moment fails. images_source is optional, and its parse errors are only printed.
        moment.setComments((dealSubModel(MomentCommentModel.class, json.getJSONArray("comments"), mo)));
        moment.setThumbups(dealSubModel(ThumbupModel.class, json.getJSONArray("thumbups"), mo));
        try {
            JSONArray imagesource = json.optJSONArray("images_source");
            if (imagesource != null && imagesource.length() > 0) {
                String jsonString = imagesource.toString();
                List<ImagesSourceEntity> imageSource = JsonParser.parse(jsonString, new TypeToken<List<ImagesSourceEntity>>() {
                }.getType());
                moment.setImages_source(imageSource);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return moment;
    }

    private void updateData(List<MomentEntity> uiOldDatas, int i, MomentEntity newMoment) {
        // An id that is not in the old list leaves the list unchanged, and the updated moment is
        // not added.
        String newMomentId = newMoment.getMoment_id();
        int uiNum = uiOldDatas.size();
        // Searches the whole list and replaces only the first match, keeping the item's
        // position in the list.
        for (int j = 0; j < uiNum; j++) {
            if (newMomentId.equals(uiOldDatas.get(j).getMoment_id())) {
                uiOldDatas.set(j, newMoment);
                break;
            }
        }
    }


    /**
     * BaseResponse数据复制
     */
    private void setBaseResponseInfo(JSONObject json, BaseResponse response) throws Exception {
        // All three keys are required. A missing one throws, so newMap rethrows and
        // stringToMometsEntity returns an empty list.
        String errorMsg = json.getString(DomainConstants.ERROR_MSG);
        String returnCode = json.getString(DomainConstants.RETURN_CODE);
        String errorCode = json.getString(DomainConstants.ERROR_CODE);
        response.setError_msg(errorMsg);
        response.setReturn_code(returnCode);
        response.setError_code(errorCode);
    }

    /**
     * 被委托类map
     * 处理二级子json数据
     */
    public <T extends Model> List dealSubModel(Class<T> cla, JSONArray jsons, MomentModel mo) throws Exception {
        // Chooses by class name. Each JSON object becomes the matching model, is linked to mo, is
        // saved only on a class-group refresh, and is mapped to its entity. A class other than the
        // three gives an empty list.
        List list = new ArrayList();
        for (int i = 0; i < jsons.length(); i++) {
            JSONObject imageJson = jsons.getJSONObject(i);
            if (cla.getName() == GiftModel.class.getName()) {
                GiftModel gift = convertGiftModel(imageJson);
                gift.setMomentModel(mo);
                if (isClassGroup && isRefresh) {
                    gift.save();
                }
                list.add(ModelMapToEntity.mapToGiftEntity(gift));
            } else if (cla.getName() == MomentCommentModel.class.getName()) {
                MomentCommentModel comment = convertCommentModel(imageJson);
                comment.setMomentModel(mo);
                if (isClassGroup && isRefresh) {
                    comment.save();
                }
                list.add(ModelMapToEntity.mapToCommentEntity(comment));
            } else if (cla.getName() == ThumbupModel.class.getName()) {
                ThumbupModel thumb = convertThumbModel(imageJson);
                thumb.setMomentModel(mo);
                if (isClassGroup && isRefresh) {
                    thumb.save();
                }
                list.add(ModelMapToEntity.mapToThumbupEntity(thumb));
            }
        }
        return list;
    }

    public <T extends Model> Model convertModel(MomentModel moment, JSONObject json, Class<T> cla) {
        // Builds one unsaved child model linked to moment. It returns null for any other class, or
        // when a required key is missing and the converter returned null.
        try {
            if (cla.getName() == GiftModel.class.getName()) {
                GiftModel gift = convertGiftModel(json);
                gift.setMomentModel(moment);
                return gift;
            } else if (cla.getName() == MomentCommentModel.class.getName()) {
                MomentCommentModel comment = convertCommentModel(json);
                comment.setMomentModel(moment);
                return comment;
            } else if (cla.getName() == ThumbupModel.class.getName()) {
                ThumbupModel gift = convertThumbModel(json);
                gift.setMomentModel(moment);
                return gift;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static ThumbupModel convertThumbModel(JSONObject json) {
        // Returns null, not a partly filled model, when any of the five keys is missing.
        ThumbupModel gift = new ThumbupModel();
        try {
            gift.setUser_id(json.getString("user_id"));
            gift.setUser_display_name(json.getString("user_display_name"));
            gift.setUser_avatar(json.getString("user_avatar"));
            gift.setThumbup_id(json.getString("thumbup_id"));
            gift.setCreated_at(json.getString("created_at"));
            return gift;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static GiftModel convertGiftModel(JSONObject json) {
        GiftModel gift = new GiftModel();
        try {
            gift.setGift_id(json.getString("gift_id"));
            // User id is read from its own user_id key.
            gift.setUser_id(json.getString("user_id"));
            gift.setUser_display_name(json.getString("user_display_name"));
            gift.setUser_avatar(json.getString("user_avatar"));
            gift.setGift_type(json.getString("gift_type"));
            gift.setCreated_at(json.getString("created_at"));
            return gift;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static MomentCommentModel convertCommentModel(JSONObject json) {
        // The two reply_to fields are optional and default to null. A missing value in any of the
        // other seven keys makes the method return null.
        MomentCommentModel comment = new MomentCommentModel();
        try {
            comment.set_id(json.getString("_id"));
            comment.setMoment_id(json.getString("moment_id"));
            comment.setCreator_id(json.getString("creator_id"));
            comment.setCreator_display_name(json.getString("creator_display_name"));
            comment.setCreator_avatar(json.getString("creator_avatar"));
            comment.setCreated_at(json.getString("created_at"));
            comment.setReply_to_user_id(json.optString("reply_to_user_id", null));
            comment.setReply_to_user_name(json.optString("reply_to_user_name", null));
            comment.setContent(json.getString("content"));
            return comment;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static MomentModel convertMomentModel(JSONObject json) {
        // JsonConvertor fills the bean from the JSON. relation_obj is then stored as its raw
        // string, and if it is missing the moment is still returned without it.
        MomentModel mo = new JsonConvertor().jsonToBean(json, new MomentModel());
        try {
            String relation_obj = json.getString("relation_obj");
            mo.setRelation_obj(relation_obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mo;
    }

    //路径转化
    public static List<String> imageInfolistTopathList(List<String> uploadExifInfo) {
        // Each input string is parsed as ImageExifInfo JSON. The output gives one path per entry,
        // in input order.
        List<String> pathList = new ArrayList<>();
        for (String one : uploadExifInfo) {
            ImageExifInfo info = JsonParser.parse(one, ImageExifInfo.class);
            pathList.add(info.getPath());
        }
        return pathList;
    }
}
