package com.telvavex.hbb.data.msgcenter.db;

import com.telvavex.hbb.data.DataDbInit;
import com.telvavex.hbb.data.greendaodb.PushMsgModel;
import com.telvavex.hbb.data.greendaodb.PushMsgModelDao;

import java.util.List;

/**
 * Deletes stored cloud push messages (greenDAO PushMsgModel rows).
 */
public class PushMsgDBHelper {

    /** Deletes every message of the service type; false when the database refuses. */
    public static Boolean deletePushMsg(int service_type) {
        try {
            PushMsgModelDao dao = DataDbInit.getInstance().getPushMsgModelDao();
            List<PushMsgModel> models = dao.queryBuilder()
                    .where(PushMsgModelDao.Properties.Service_type.eq(service_type)).list();
            dao.deleteInTx(models);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** Deletes the messages about the item. */
    public static boolean deletePushMsgById(String itemId) {
        try {
            PushMsgModelDao dao = DataDbInit.getInstance().getPushMsgModelDao();
            List<PushMsgModel> models = dao.queryBuilder()
                    .where(PushMsgModelDao.Properties.Item_id.eq(itemId)).list();
            dao.deleteInTx(models);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
