/*
 * Reads and deletes locally stored collections with ActiveAndroid queries, paging saved rows ten
 * at a time, newest date first, and turning each row's stored JSON string into a CollectionEntity.
 */
package com.telvavex.hbb.data.collection.db;

import com.activeandroid.query.Select;
import com.cmcc.hbb.android.phone.common_data.responseentity.CollectionEntity;
import com.cmcc.hbb.android.phone.common_data.transformer.convertor.JsonConvertor;
import com.telvavex.hbb.data.collection.model.CollectionModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CollectionDB {
    public static void delCollection(String id) {
        // Any exception from the lookup or delete is caught and printed, so callers get no signal
        // that nothing was removed.
        try {
            CollectionModel collectionModel = new Select().from(CollectionModel.class).where("_id=?", id).executeSingle();
            collectionModel.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static List<CollectionEntity> loadOldEntity(String min_pos) {
        List<CollectionEntity> list = null;
        // A null min_pos returns the newest ten rows; otherwise only rows dated before min_pos, so
        // passing the oldest date of the previous page gives the next page.
        if (min_pos != null) {
            List<CollectionModel> modelList = new Select().from(CollectionModel.class).where("date <?", min_pos).orderBy("date desc").limit(10).execute();
            list = parseToCollectionList(modelList);
        } else {
            List<CollectionModel> modelList = new Select().from(CollectionModel.class).orderBy("date desc").limit(10).execute();
            list = parseToCollectionList(modelList);
        }
        return list;
    }

    private static List<CollectionEntity> parseToCollectionList(List<CollectionModel> collectionModels) {
        List<CollectionEntity> collectionEntities = new ArrayList<CollectionEntity>();
        for (int i = 0; i < collectionModels.size(); i++) {
            CollectionModel model = collectionModels.get(i);
            CollectionEntity entity = new CollectionEntity();
            // A row whose data fails to parse or convert is skipped, so the result can hold fewer
            // entries than rows; an empty row list gives an empty result.
            try {
                JSONObject jsonObject = new JSONObject(model.getData());
                entity = new JsonConvertor().jsonToBean(jsonObject, entity);
                collectionEntities.add(entity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return collectionEntities;
    }
}
