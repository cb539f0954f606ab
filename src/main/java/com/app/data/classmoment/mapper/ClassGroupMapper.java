/*
 * Turns a class-moment list response in JSON into MomentEntity objects and, through newMap, merges
 * its add, update and del arrays into a copy of the list the UI already shows. Each moment goes
 * through jsonToMomentEntity, which builds an ActiveAndroid MomentModel with its comments and
 * thumbups and, only on a class group refresh, saves them to the local cache. Deleted ids are
 * removed both from the UI copy and from the cache through MomentDbHelper. The constructor flags
 * decide whether rows are saved, whether the cache may be cleared, and whether old moments are
 * kept in the result.
 */
package com.app.data.classmoment.mapper;

import android.text.TextUtils;

import com.activeandroid.Model;
import com.app.cmandroid.commondata.constant.GlobalConstants;
import com.app.cmandroid.commondata.responseentity.BaseResponse;
import com.app.cmandroid.commondata.transformer.convertor.JsonConvertor;
import com.app.cmandroid.commondata.utils.JsonParser;
import com.app.data.classmoment.db.MomentDbHelper;
import com.app.data.classmoment.entity.GiftModel;
import com.app.data.classmoment.entity.MomentCommentModel;
import com.app.data.classmoment.entity.MomentModel;
import com.app.data.classmoment.entity.ThumbupModel;
import com.app.data.classmoment.responseentity.ClassGroupListResponse;
import com.app.domain.DomainConstants;
import com.app.domain.classmoment.models.ClassMomentCollection;
import com.app.domain.classmoment.models.MomentEntity;
import com.app.domain.classmoment.requestentity.ImageExifInfo;
import com.app.domain.common.responseentity.ImagesSourceEntity;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ClassGroupMapper {

    /**
     * Raw response body; each public parse call builds a new JSONObject from it.
     */
    private String res;
    private boolean isRefresh;// true刷新，false加载更多
    private boolean isClassGroup;// true 是班级圈请求，false非班级圈
    private boolean isFilter;// true是标签筛选，false 不是标签筛选
    /**
     * Only read when the server does not return code "0" during a filter; 0 turns the local label
     * filtering off.
     */
    private int label_type;

    /**
     * Private working copy that newMap edits and, on refresh, returns.
     */
    private List<MomentEntity> uiOldDatas;

    public ClassGroupMapper(String res, List<MomentEntity> uiOldDatas, boolean isClassGroup, boolean isRefresh, boolean isFilter, int label_type) {
        this.res = res;
        this.isClassGroup = isClassGroup;
        this.isRefresh = isRefresh;
        this.isFilter = isFilter;
        this.label_type = label_type;
        // Copying into a new list means the removals, clears and inserts in newMap never touch the
        // caller's list object, though the MomentEntity objects themselves are shared.
        this.uiOldDatas = new ArrayList<>();
        if (uiOldDatas != null && uiOldDatas.size() > 0) {
            this.uiOldDatas.addAll(uiOldDatas);
        }
    }

    /**
     * This constructor leaves uiOldDatas null, so only stringToMometsEntity is usable; newMap
     * would throw on the null list.
     */
    public ClassGroupMapper(String res, boolean isClassGroup, boolean isRefresh) {
        this.res = res;
        this.isClassGroup = isClassGroup;
        this.isRefresh = isRefresh;
    }

    /**
     * Reads only the update array of a successful response and converts each item in order; a
     * return code other than "0" gives an empty list, and a parse failure returns the moments
     * gathered before it. On a class group refresh each converted moment is also saved, as
     * jsonToMomentEntity does that.
     */
    public List<MomentEntity> stringToMometsEntity() {
        List<MomentEntity> momentEntities = new ArrayList<>();

        try {
            JSONObject jsonObject = new JSONObject(res);
            ClassGroupListResponse response = new ClassGroupListResponse();
            setBaseResponseInfo(jsonObject, response);
            if ("0".equals(response.getReturn_code())) {
                JSONObject moments = jsonObject.getJSONObject("moments");
                if (moments != null) {
                    JSONArray update = moments.optJSONArray("update");// 更新的班级圈
                    // 动态转化
                    if (update != null) {
                        int updateSize = update.length();
                        for (int i = 0; i < updateSize; i++) {
                            JSONObject momentJson = (JSONObject) update.getJSONObject(i);
                            MomentEntity momentEntity = jsonToMomentEntity(momentJson);
                            momentEntities.add(momentEntity);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return momentEntities;
    }

    /**
     * Merges a server delta into the copied UI list. On refresh the result is the new moments
     * followed by the remaining old ones; on load more it is only the new moments. Any exception
     * is thrown on to the caller.
     */
    public ClassMomentCollection newMap() throws Exception {
        ClassMomentCollection classMomentCollection = new ClassMomentCollection();

        try {
            JSONObject jsonObject = new JSONObject(res);
            ClassGroupListResponse response = new ClassGroupListResponse();
            setBaseResponseInfo(jsonObject, response);

            //判断返回code
            List<MomentEntity> momentEntities = new ArrayList<>();

            // Only a return code of "0" applies the delta; other codes go to the label filter
            // branch below or leave momentEntities empty.
            if ("0".equals(response.getReturn_code())) {
                JSONObject moments = jsonObject.getJSONObject("moments");
                if (moments == null) {
                    return classMomentCollection;
                }
                JSONArray add = moments.optJSONArray("add");// 新增的班级圈
                JSONArray update = moments.optJSONArray("update");// 更新的班级圈
                JSONArray del = moments.optJSONArray("del");// 删除的班级圈
                int addSize = 0;
                if (add != null) {
                    addSize = add.length();
                    // Exactly ten added moments on a class group refresh are taken to mean the
                    // local data is out of date, so the cache and the UI list are dropped. Deletes
                    // and updates are then skipped, as nothing old is left to apply them to.
                    if (addSize == 10 && isClassGroup && isRefresh) {
                        // 班级圈刷新清空数据库、防止数据过多
                        MomentDbHelper.clearMomemtCache();
                        uiOldDatas.clear();
                    }
                }

                if (!(addSize == 10 && isClassGroup && isRefresh)) {// 处理更新或删除的数据
                    // 删除的班级圈
                    if (del != null) {
                        if (uiOldDatas != null && uiOldDatas.size() > 0) {
                            int delSize = del.length();
                            // Collects the ids as a quoted, comma separated SQL list: ids a and b
                            // give 'a','b', and the trailing comma is cut off at the delete call.
                            StringBuilder sbDelMomentIds = new StringBuilder("");
                            for (int i = 0; i < delSize; i++) {
                                String delMomentId = (String) del.getString(i);
                                // 单引号转义，避免拼接进SQL时被注入
                                sbDelMomentIds.append("'" + delMomentId.replace("'", "''") + "',");
                                for (MomentEntity uiMomentEntity : uiOldDatas) {
                                    if (delMomentId.equals(uiMomentEntity.getMoment_id())) {
                                        // Breaking right after the remove ends the for-each before
                                        // its iterator can throw ConcurrentModificationException.
                                        uiOldDatas.remove(uiMomentEntity);
                                        break;
                                    }
                                }
                            }

                            String sqlWhereIn = sbDelMomentIds.toString();
                            // An empty del array leaves the builder empty, so no delete is run.
                            if (sqlWhereIn.length() > 1) {
                                MomentDbHelper.deleteMomentDatas(sqlWhereIn.substring(0, sqlWhereIn.length() - 1));
                            }
                        }
                    }

                    // 更新的班级圈
                    if (update != null) {
                        int updateSize = update.length();
                        for (int i = 0; i < updateSize; i++) {
                            JSONObject momentJson = (JSONObject) update.getJSONObject(i);
                            // An updated moment not found in the UI copy is dropped, as updateData
                            // only replaces existing entries.
                            MomentEntity momentEntity = jsonToMomentEntity(momentJson);

                            // The whole list is searched from the start for a matching moment.
                            updateData(uiOldDatas, 0, momentEntity);
                        }
                    }
                }

                // 动态转化
                for (int i = 0; i < addSize; i++) {
                    JSONObject momentJson = (JSONObject) add.getJSONObject(i);
                    MomentEntity momentEntity = jsonToMomentEntity(momentJson);
                    // Old copies of the same moment are removed before it is added again: first
                    // one with pos 0, then the first remaining match of any pos, so up to two old
                    // entries go for each added moment.
                    removeUINoUpdateData(uiOldDatas, momentEntity);
                    removeRecentlyCheckData(uiOldDatas, momentEntity);
                    // Added moments keep the server order and, on refresh, are later placed ahead
                    // of the old list.
                    momentEntities.add(momentEntity);
                }

                // 如果是标签筛选，刷新直接清空数据，加载更多不做操作
                if (isFilter) {
                    // On load more the old list is not part of the result, so this clear only
                    // changes what a refresh returns.
                    uiOldDatas.clear();
                }

                List<MomentEntity> tempList = new ArrayList<>();

                if (isRefresh) {
                    //刷新时把列表前部没有moment_id的数据从集合里面剥离出来
                    for (MomentEntity momentEntity : uiOldDatas) {
                        if (!TextUtils.isEmpty(momentEntity.getMoment_id())) {
                            break;
                        }
                        tempList.add(momentEntity);
                    }

                    // The stripped entries are not added back, so they are absent from the
                    // refreshed result.
                    uiOldDatas.removeAll(tempList);
                }
            } else if (isFilter && uiOldDatas.size() > 0 && label_type != 0) { // 处理标签筛选
                for (MomentEntity entity : uiOldDatas) {
                    if (label_type == entity.getLabel_type()) {
                        momentEntities.add(entity);
                    }
                }
                uiOldDatas.clear();
            }

            // On a failed return code without a filter, momentEntities is empty, so a refresh
            // returns the old copy unchanged and a load more returns an empty list.
            if (isRefresh) {
                uiOldDatas.addAll(0, momentEntities);
                classMomentCollection.setMoments(uiOldDatas);
            } else {
                classMomentCollection.setMoments(momentEntities);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Rethrown after logging so the caller sees a parse failure instead of an empty
            // collection.
            throw e;
        }

        return classMomentCollection;
    }

    /**
     * Removes at most one entry, the first with the same moment_id and a pos of 0, breaking right
     * after the remove to keep the for-each iterator valid.
     */
    private void removeUINoUpdateData(List<MomentEntity> uiOldDatas, MomentEntity momentEntity) {
        for (MomentEntity entity : uiOldDatas) {
            if (momentEntity.getMoment_id().equals(entity.getMoment_id())
                    && entity.getPos() == 0) {
                uiOldDatas.remove(entity);
                break;
            }
        }
    }

    /**
     * Same as removeUINoUpdateData without the pos check, so the first entry with the same
     * moment_id goes whatever its pos.
     */
    private void removeRecentlyCheckData(List<MomentEntity> uiOldDatas, MomentEntity momentEntity) {
        for (MomentEntity entity : uiOldDatas) {
            if (momentEntity.getMoment_id().equals(entity.getMoment_id())) {
                uiOldDatas.remove(entity);
                break;
            }
        }
    }

    /**
     * Needs comments and thumbups arrays, since getJSONArray throws if either is missing and the
     * whole conversion fails; images_source is optional and a bad value only leaves the images
     * unset. Every moment gets the current GlobalConstants.classId, overwriting whatever class id
     * the bean mapping set.
     */
    private MomentEntity jsonToMomentEntity(JSONObject momentJson) throws Exception {
        MomentModel momentModel = convertMomentModel(momentJson);
        momentModel.setClass_id(GlobalConstants.classId);
        if (isClassGroup && isRefresh) {
            // The moment is saved before its comments and thumbups, which are linked to it through
            // setMomentModel and saved in dealSubModel under the same flags.
            momentModel.save();
        }
        MomentEntity momentEntity = ModelMapToEntity.mapToMomentEntity(momentModel);

        //评论转化
        JSONArray commentJson = momentJson.getJSONArray("comments");
        List commentEntityList = dealSubModel(MomentCommentModel.class, commentJson, momentModel);
        momentEntity.setComments(commentEntityList);

        //点赞转化
        JSONArray thumbJson = momentJson.getJSONArray("thumbups");
        List thumbipEntityList = dealSubModel(ThumbupModel.class, thumbJson, momentModel);
        momentEntity.setThumbups(thumbipEntityList);

        //动态添加的照片信息
        try {
            JSONArray imagessourceJson = momentJson.optJSONArray("images_source");
            if (imagessourceJson != null && imagessourceJson.length() > 0) {
                List<ImagesSourceEntity> imagesSources = JsonParser.parse(imagessourceJson.toString(), new TypeToken<List<ImagesSourceEntity>>() {
                }.getType());
                momentEntity.setImages_source(imagesSources);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return momentEntity;
    }

    /**
     * Linear scan from startDataIndex; only the first entry with a matching moment_id is replaced,
     * in place, so the list keeps its order and size.
     */
    private void updateData(List<MomentEntity> datas, int startDataIndex, MomentEntity momentEntity) {
        int size = datas.size();
        for (int i = startDataIndex; i < size; i++) {
            if (momentEntity.getMoment_id().equals(datas.get(i).getMoment_id())) {
                datas.set(i, momentEntity);
                break;
            }
        }
    }

    private void setBaseResponseInfo(JSONObject jsonObject, BaseResponse baseResponse) throws Exception {
        // getString throws if any of the three keys is missing, so stringToMometsEntity returns its
        // empty result and newMap throws.
        String returnMessage = jsonObject.getString(DomainConstants.RETRUN_MESSAGE);
        String returnCode = jsonObject.getString(DomainConstants.RETURN_CODE);
        String errorCode = jsonObject.getString(DomainConstants.ERROR_CODE);

        baseResponse.setError_msg(returnMessage);
        baseResponse.setReturn_code(returnCode);
        baseResponse.setError_code(errorCode);
    }

    /**
     * Chooses the converter by the class passed in; for a class other than the three handled no
     * item is added, so the returned raw list holds one mapped entity per handled item in array
     * order. Each model is linked to momentModel and saved only on a class group refresh.
     */
    public <T extends Model> List dealSubModel(Class<T> t, JSONArray jsonArray, MomentModel momentModel) throws Exception {
        List list = new ArrayList<>();
        for (int m = 0; m < jsonArray.length(); m++) {
            JSONObject jsonObject = (JSONObject) jsonArray.getJSONObject(m);
            if (t.getName() == GiftModel.class.getName()) {
                GiftModel giftModel = convertGiftModel(jsonObject);
                giftModel.setMomentModel(momentModel);
                if (isClassGroup && isRefresh) {
                    giftModel.save();
                }
                list.add(ModelMapToEntity.mapToGiftEntity(giftModel));
            } else if (t.getName() == MomentCommentModel.class.getName()) {
                MomentCommentModel commentModel = convertCommentModel(jsonObject);
                commentModel.setMomentModel(momentModel);
                if (isClassGroup && isRefresh) {
                    commentModel.save();
                }
                list.add(ModelMapToEntity.mapToCommentEntity(commentModel));
            } else if (t.getName() == ThumbupModel.class.getName()) {
                ThumbupModel thumbupModel = convertThumbModel(jsonObject);
                thumbupModel.setMomentModel(momentModel);
                if (isClassGroup && isRefresh) {
                    thumbupModel.save();
                }
                list.add(ModelMapToEntity.mapToThumbupEntity(thumbupModel));
            }
        }
        return list;
    }

    /**
     * Same dispatch as dealSubModel, but returns the linked model unsaved, or null for an
     * unhandled class or when conversion throws.
     */
    public <T extends Model> Model convertModel(MomentModel momentModel, JSONObject jsonObject, Class<T> t) {
        try {
            if (t.getName() == GiftModel.class.getName()) {
                GiftModel giftModel = convertGiftModel(jsonObject);
                giftModel.setMomentModel(momentModel);
                return giftModel;
            }
            if (t.getName() == MomentCommentModel.class.getName()) {
                MomentCommentModel commentModel = convertCommentModel(jsonObject);
                commentModel.setMomentModel(momentModel);
                return commentModel;
            }
            if (t.getName() == ThumbupModel.class.getName()) {
                ThumbupModel thumbupModel = convertThumbModel(jsonObject);
                thumbupModel.setMomentModel(momentModel);
                return thumbupModel;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Every field is required: a missing key is logged and null is returned instead of a partial
     * model.
     */
    public static ThumbupModel convertThumbModel(JSONObject jsonObject) {
        ThumbupModel thumbupModel = new ThumbupModel();
        try {
            thumbupModel.setUser_id(jsonObject.getString("user_id"));
            thumbupModel.setUser_display_name(jsonObject.getString("user_display_name"));
            thumbupModel.setUser_avatar(jsonObject.getString("user_avatar"));
            thumbupModel.setThumbup_id(jsonObject.getString("thumbup_id"));
            thumbupModel.setCreated_at(jsonObject.getString("created_at"));
        } catch (Exception e) {
            e.printStackTrace();
            thumbupModel = null;
        }
        return thumbupModel;
    }

    /**
     * As with thumbups, any missing key makes the result null.
     */
    public static GiftModel convertGiftModel(JSONObject jsonObject) {

        GiftModel giftModel = new GiftModel();
        try {
            giftModel.setGift_id(jsonObject.getString("gift_id"));
            // user_id is read from the "user_id" key.
            giftModel.setUser_id(jsonObject.getString("user_id"));
            giftModel.setUser_display_name(jsonObject.getString("user_display_name"));
            giftModel.setUser_avatar(jsonObject.getString("user_avatar"));
            giftModel.setGift_type(jsonObject.getString("gift_type"));
            giftModel.setCreated_at(jsonObject.getString("created_at"));
        } catch (Exception e) {
            e.printStackTrace();
            giftModel = null;
        }
        return giftModel;
    }

    /**
     * reply_to_user_id and reply_to_user_name may be absent and then stay null; any other missing
     * key makes the whole result null.
     */
    public static MomentCommentModel convertCommentModel(JSONObject jsonObject) {

        MomentCommentModel commentModel = new MomentCommentModel();
        try {
            commentModel.set_id(jsonObject.getString("_id"));
            commentModel.setMoment_id(jsonObject.getString("moment_id"));
            commentModel.setCreator_id(jsonObject.getString("creator_id"));
            commentModel.setCreator_display_name(jsonObject.getString("creator_display_name"));
            commentModel.setCreator_avatar(jsonObject.getString("creator_avatar"));
            commentModel.setCreated_at(jsonObject.getString("created_at"));
            commentModel.setReply_to_user_id(jsonObject.optString("reply_to_user_id", null));
            commentModel.setReply_to_user_name(jsonObject.optString("reply_to_user_name", null));
            commentModel.setContent(jsonObject.getString("content"));
        } catch (Exception e) {
            e.printStackTrace();
            commentModel = null;
        }
        return commentModel;
    }

    /**
     * Maps matching fields with JsonConvertor, then reads relation_obj as a string; if that key is
     * missing the error is only logged and the field stays as the mapping left it.
     */
    public static MomentModel convertMomentModel(JSONObject jsonObject) {
        MomentModel momentModel = new MomentModel();
        momentModel = new JsonConvertor().jsonToBean(jsonObject, momentModel);
        try {
            momentModel.setRelation_obj(jsonObject.getString("relation_obj"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return momentModel;
    }

    /**
     * Each input string is parsed as a JSON ImageExifInfo and its path taken, so the output has
     * the same size and order as the input.
     */
    public static List<String> imageInfolistTopathList(List<String> imageNameList) {
        List<String> list = new ArrayList<>();
        ImageExifInfo imageExifInfo;
        for (String imagePath : imageNameList) {
            imageExifInfo = JsonParser.parse(imagePath, ImageExifInfo.class);
            list.add(imageExifInfo.getPath());
        }

        return list;
    }
}
