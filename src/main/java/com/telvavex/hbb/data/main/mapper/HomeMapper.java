/*
 * Parses an older home response that has a return code and a data object with separate "add",
 * "del" and "update" arrays. It builds header-only entities from "add" and edits a private copy of
 * the caller's current list. Adds are always processed. Deletes and updates run only on a pull
 * refresh that brought fewer than 10 adds, and a full page of 10 clears the cache and the copied
 * list first. The class is marked @Deprecated.
 */
package com.telvavex.hbb.data.main.mapper;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.telvavex.hbb.data.main.db.AggredationDBHelper;
import com.telvavex.hbb.data.main.responseentity.HomeAggregationEntity;
import com.telvavex.hbb.domain.DomainConstants;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 首页数据处理mapper,主要进行增删改的处理,已废弃
 */
@Deprecated
public class HomeMapper {

    private String jsonData;
    private boolean isRefresh;
    private List<HomeAggregationEntity> uiOldDatas;

    /**
     * The old items go into a new list, so removals below change this copy and never the caller's
     * list. A null or empty argument leaves the copy empty.
     */
    public HomeMapper(String jsonData, boolean isRefresh, List<HomeAggregationEntity> uiOldDatas) {
        this.jsonData = jsonData;
        this.isRefresh = isRefresh;
        this.uiOldDatas = new ArrayList<>();
        if (uiOldDatas != null && uiOldDatas.size() > 0) {
            this.uiOldDatas.addAll(uiOldDatas);
        }
    }

    public List<HomeAggregationEntity> mapper() throws Exception {
        List<HomeAggregationEntity> entityResultList = new ArrayList<>();
        JSONObject dataObject = new JSONObject(jsonData);
        // getString throws when the return-code key is missing. Any code other than "0" yields an
        // empty list.
        String returnCode = dataObject.getString(DomainConstants.RETURN_CODE);
        if (!"0".equals(returnCode)) {
            return entityResultList;
        }

        parseDataFromJson(dataObject, entityResultList);
        return entityResultList;
    }

    /**
     * 进行请求返回数据的解析和转换
     */
    private void parseDataFromJson(JSONObject jsonObject, List<HomeAggregationEntity> entityResultList) throws Exception {
        JSONObject dataObject = jsonObject.getJSONObject("data");
        if (dataObject == null) {
            return;
        }

        int addDataSize = 0;
        JSONArray addArray = dataObject.optJSONArray("add");
        if (addArray != null) {
            addDataSize = addArray.length();
        }
        // 返回满10条时清空缓存和旧数据
        if (addArray != null && addArray.length() == 10) {
            AggredationDBHelper.clearCacheStudentId(GlobalConstants.classId);
            uiOldDatas.clear();
        }

        // Example: a refresh with 3 adds runs del and update before add, while a refresh with 10
        // adds, or any load-more call, handles only add.
        if (!isRefresh || addDataSize >= 10) {
            // 上滑处理add
        } else {
            // 下拉处理del,update,add
            // delete
            JSONArray deleteArray = dataObject.optJSONArray("del");
            dealDeleteDatas(deleteArray);

            // update
            JSONArray updateArray = dataObject.optJSONArray("update");
            dealUpdateDatas(updateArray);
        }

        // add
        dealAddDatas(addArray, entityResultList);
    }

    /**
     * 处理del的数据，从旧数据中移除对应项
     */
    private void dealDeleteDatas(JSONArray deleteArray) throws Exception {
        if (deleteArray == null || uiOldDatas.isEmpty()) {
            return;
        }
        int length = deleteArray.length();
        List<String> deleteIdList = new ArrayList<>();
        for (int i = 0; i < length; i++) {
            // getString throws if an entry is missing, so an id is read for every index up to
            // length.
            String id = deleteArray.getString(i);
            for (HomeAggregationEntity entity : uiOldDatas) {
                if (id.equals(entity.getBusiness_id())) {
                    // The break right after remove stops the for-each before it advances on the
                    // changed list, which avoids ConcurrentModificationException. It also means
                    // only the first entity with that business_id is removed for each id.
                    uiOldDatas.remove(entity);
                    deleteIdList.add(id);
                    break;
                }
            }
        }
    }


    /**
     * 处理update的数据
     */
    private void dealUpdateDatas(JSONArray updateArray) throws Exception {
        // A null array or an empty old list returns at once. Otherwise the method also returns
        // without changing anything.
        if (updateArray == null || uiOldDatas.isEmpty()) {
            return;
        }
    }

    /**
     * 处理add的数据
     */
    private void dealAddDatas(JSONArray addArray, List<HomeAggregationEntity> entityResultList) throws Exception {
        if (addArray == null) {
            return;
        }

        int length = addArray.length();
        // Each built entity is added to entityResultList.
        for (int i = 0; i < length; i++) {
            JSONObject jsonObject = addArray.getJSONObject(i);
            HomeAggregationEntity aggregationEntity = new HomeAggregationEntity();

            // Only the header fields are copied. Missing keys default to "" or 0, and
            // business_data is not read, so these entities carry no data object.
            String _id = jsonObject.optString("_id");
            String business_id = jsonObject.optString("business_id");
            long created_at = jsonObject.optLong("created_at");
            int business_type = jsonObject.optInt("business_type");
            aggregationEntity.set_id(_id);
            aggregationEntity.setBusiness_id(business_id);
            aggregationEntity.setCreated_at(created_at);
            aggregationEntity.setBusiness_type(business_type);
            entityResultList.add(aggregationEntity);
        }
    }


    //TODO 有没有必要这样数据合并
    private void updateData(List<HomeAggregationEntity> oldDatas, int startIndex, HomeAggregationEntity newData) {
        int size = oldDatas.size();
        int targetIndex;
        for (targetIndex = startIndex; targetIndex < size; targetIndex++) {
            HomeAggregationEntity aggregationEntity = oldDatas.get(targetIndex);
            if (newData.getBusiness_id().equals(aggregationEntity.getBusiness_id())) {
                oldDatas.set(targetIndex, newData);
                break;
            }
        }
    }

}
