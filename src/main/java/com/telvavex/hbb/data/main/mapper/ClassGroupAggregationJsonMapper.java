/*
 * Wraps each ClassGroupEntity in an AggregationObject and serializes the list, under a "data"
 * field, into the same item shape that HomeAggregationMapper.parserDatas reads: _id, business_id,
 * created_at, business_type and business_data. The moment id fills both id fields and the label
 * type becomes business_type. An empty input yields null instead of JSON.
 */
package com.telvavex.hbb.data.main.mapper;

import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.telvavex.hbb.data.main.responseentity.ClassGroupEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 组装成数据聚合的json
 */
public class ClassGroupAggregationJsonMapper {

    /**
     * A null list throws NullPointerException at the loop. An empty list skips the loop and
     * reaches the size check, so callers get null, not a JSON string with an empty array.
     */
    public String getAggregationJsonByClassGroup(List<ClassGroupEntity> entities) {
        AggregationEntity aggregationEntity = new AggregationEntity();
        List<AggregationObject> datas = new ArrayList<>();
        for (ClassGroupEntity classGroupEntity : entities) {
            AggregationObject aggregationObjEntity = new AggregationObject();
            // _id and business_id both take the moment id; when HomeAggregationMapper parses this
            // back it sets the moment id from business_id, so the id survives a round trip.
            aggregationObjEntity.set_id(classGroupEntity.getMoment_id());
            aggregationObjEntity.setBusiness_id(classGroupEntity.getMoment_id());
            // HomeAggregationMapper routes business_type 4 ways to ClassGroupEntity and sets the
            // label type back from it, so those label types come back as ClassGroupEntity.
            aggregationObjEntity.setBusiness_type(classGroupEntity.getLabel_type());
            aggregationObjEntity.setCreated_at(classGroupEntity.getCreated_at());
            aggregationObjEntity.setBusiness_data(classGroupEntity);
            datas.add(aggregationObjEntity);
        }
        // The check sits after the loop, so the built AggregationEntity is simply dropped when
        // nothing was added.
        if (datas.size() <= 0) {
            return null;
        }
        aggregationEntity.setData(datas);

        return JsonParser.toJson(aggregationEntity);
    }

    /**
     * Field names are spelled exactly as the keys the parser reads, so renaming them changes the
     * generated JSON keys.
     */
    class AggregationEntity {
        List<AggregationObject> data;

        public List<AggregationObject> getData() {
            return data;
        }

        public void setData(List<AggregationObject> data) {
            this.data = data;
        }
    }

    class AggregationObject {

        private String _id;
        private String business_id;
        private long created_at;
        private int business_type;
        private ClassGroupEntity business_data;

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public String getBusiness_id() {
            return business_id;
        }

        public void setBusiness_id(String business_id) {
            this.business_id = business_id;
        }

        public int getBusiness_type() {
            return business_type;
        }

        public void setBusiness_type(int business_type) {
            this.business_type = business_type;
        }

        public long getCreated_at() {
            return created_at;
        }

        public void setCreated_at(long created_at) {
            this.created_at = created_at;
        }

        public ClassGroupEntity getBusiness_data() {
            return business_data;
        }

        public void setBusiness_data(ClassGroupEntity business_data) {
            this.business_data = business_data;
        }
    }
}
