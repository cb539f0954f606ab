/*
 * Reads and deletes push messages kept in an ActiveAndroid table, through one lazily created
 * instance. Most queries are scoped to GlobalConstants.classId and filtered by a service_type
 * code, some also by operate_type codes. The parent bus-attendance methods scope by operator_id
 * equal to GlobalConstants.studentId instead. The has checks test for unread rows (is_readed=0).
 * The clear, delete and set-read methods remove rows, and most return false when the database
 * throws.
 */
package com.telvavex.hbb.data.classmoment.db;

import android.support.annotation.NonNull;
import android.util.Log;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Delete;
import com.activeandroid.query.From;
import com.activeandroid.query.Select;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.telvavex.hbb.data.classmoment.entity.PushMessageModel;
import com.telvavex.hbb.data.classmoment.mapper.PushMessagerMapper;
import com.telvavex.hbb.domain.classmoment.models.PushMessageCollection;
import com.telvavex.hbb.domain.classmoment.models.PushMessageEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PushMsgDBHelper {

	/**
	 * Created on the first getInstance call and reused after that.
	 */
	private static PushMsgDBHelper operation = null;

	private PushMsgDBHelper() {

	}

	public static PushMsgDBHelper getInstance() {
		if (operation == null) {
			operation = new PushMsgDBHelper();
		}
		return operation;
	}

	/**
	 * Every save runs in one transaction, and setTransactionSuccessful is reached only after the
	 * loop. If any save throws, endTransaction in the finally block rolls back the earlier saves
	 * too. An empty list commits nothing.
	 */
	@NonNull
	public void savePushMessage(List<PushMessageModel> models) {
		try {
			ActiveAndroid.beginTransaction();
			for (PushMessageModel model : models) {
				Long rowId = model.save();
				Log.d("savePushMessage", "save---" + rowId);
			}
			ActiveAndroid.setTransactionSuccessful();
		} finally {
			ActiveAndroid.endTransaction();
		}
	}

	/**
	 * Runs four unread queries for the class and service type. type_num holds operate types 3 or
	 * 4, newest operated_at first. type_new holds 1, type_notice 2 and type_confirm 5, each by pos
	 * descending. A category with no rows gets no map key at all, not an empty list.
	 */
	public PushMessageCollection getUnreadedMommentPushMessage(
			int serviceType) throws Exception {

		List<PushMessageModel> numlist = new Select().from(PushMessageModel.class)
				.where("class_id=?", GlobalConstants.classId)
				.where("is_readed=0")
				.where("(operate_type=3 or operate_type=4)")
				.where("service_type=?", serviceType).orderBy("operated_at desc")
				.execute();

		List<PushMessageModel> newlist = new Select().from(PushMessageModel.class)
				.where("class_id=?", GlobalConstants.classId)
				.where("is_readed=0").where("operate_type=1")
				.where("service_type=?", serviceType).orderBy("pos desc")
				.execute();

		List<PushMessageModel> notcieList = new Select().from(PushMessageModel.class)
				.where("class_id=?", GlobalConstants.classId)
				.where("is_readed=0").where("operate_type=2")
				.where("service_type=?", serviceType).orderBy("pos desc")
				.execute();

		List<PushMessageModel> confirmList = new Select().from(PushMessageModel.class)
				.where("class_id=?", GlobalConstants.classId)
				.where("is_readed=0").where("operate_type=5")
				.where("service_type=?", serviceType).orderBy("pos desc")
				.execute();
		PushMessageCollection collection = new PushMessageCollection();
		Map<String, List<PushMessageEntity>> listMap = new HashMap<>();
		if (numlist != null && numlist.size() > 0) {
			listMap.put("type_num", PushMessagerMapper.modelToEntity(numlist));
		}
		if (notcieList != null && notcieList.size() > 0) {
			listMap.put("type_notice", PushMessagerMapper.modelToEntity(notcieList));
		}
		if (confirmList != null && confirmList.size() > 0) {
			listMap.put("type_confirm", PushMessagerMapper.modelToEntity(confirmList));
		}
		if (newlist != null && newlist.size() > 0) {
			listMap.put("type_new", PushMessagerMapper.modelToEntity(newlist));
			// newlist is sorted by pos descending, so this is the highest pos among unread
			// type_new rows. Pos is left unset when that category is empty.
			collection.setPos(newlist.get(0).getPos());
		}
		collection.setMessageMap(listMap);
		return collection;
	}

	public boolean hasUnreadedLeavingNotes() {

		// Service type 2, counting only operate types 1 or 2.
		return hasPushMessageByType("2", new String[]{"1", "2"},
				GlobalConstants.classId);
	}

	public boolean ifHasNewMessage() {
		// The || short-circuits, so the service-7 query runs only when no leaving-note row is
		// unread.
		return hasUnreadedLeavingNotes() || hasSafeCarInfo();
	}

	public boolean clearAllPushMessage() {
		try {
			ActiveAndroid.beginTransaction();
			// Deletes every service type for the class in one statement. On failure, the finally
			// block still ends the transaction uncommitted before false is returned.
			ActiveAndroid.execSQL("delete from push_message_table where class_id=?",
					new Object[]{GlobalConstants.classId});
			ActiveAndroid.setTransactionSuccessful();
		} catch (Exception ex) {
			return false;

		} finally {
			ActiveAndroid.endTransaction();
		}
		return true;

	}

	/**
	 * Not limited to the current class. It returns true even when no row matches, and false only
	 * when the delete throws.
	 */
	public boolean deleteMsgById(String id) {
		boolean status = true;
		try {
			new Delete().from(PushMessageModel.class).where("item_id=?", id)
					.execute();
		} catch (Exception e) {
			status = false;
		}
		return status;
	}

	/**
	 * Marks a category as read by deleting its service_type 1 rows, whether read or not. The keys
	 * match those of getUnreadedMommentPushMessage. An unknown key deletes nothing and returns
	 * true.
	 */
	public boolean setClassMomentMessageReaded(String type) {
		boolean status = true;
		try {
			ActiveAndroid.beginTransaction();
			if ("type_new".equals(type)) {
				new Delete()
						.from(PushMessageModel.class)
						.where("service_type=1 and operate_type=1 and class_id=?",
								GlobalConstants.classId).execute();
			} else if ("type_notice".equals(type)) {
				new Delete()
						.from(PushMessageModel.class)
						.where("service_type=1 and operate_type=2 and class_id=?",
								GlobalConstants.classId).execute();
			} else if ("type_confirm".equals(type)) {
				new Delete()
						.from(PushMessageModel.class)
						.where("service_type=1 and operate_type=5 and class_id=?",
								GlobalConstants.classId).execute();
			} else if ("type_all".equals(type)) {
				// Removes every service_type 1 row of the class, including operate types outside
				// the four categories.
				new Delete().from(PushMessageModel.class)
						.where("service_type=1 and class_id=?", GlobalConstants.classId)
						.execute();
			} else if ("type_num".equals(type)) {
				new Delete()
						.from(PushMessageModel.class)
						.where("service_type=1 and (operate_type=3 or operate_type=4) and class_id=?",
								GlobalConstants.classId).execute();
			}
			ActiveAndroid.setTransactionSuccessful();
		} catch (Exception ex) {
			status = false;
		} finally {
			ActiveAndroid.endTransaction();
		}
		return status;
	}

	/**
	 * Uses the classId argument, not GlobalConstants.classId. It has no try, so database
	 * exceptions reach the caller.
	 */
	public void clearLeavingNotePushMessage(String classId) {
		new Delete().from(PushMessageModel.class)
				.where("service_type=2 and class_id=?", classId).execute();
	}

	/**
	 * 删除作业推送
	 */
	public boolean clearHomeworkPush() {
		boolean status = true;
		try {

			// Deletes both read and unread homework rows.
			new Delete().from(PushMessageModel.class)
					.where("class_id=?", GlobalConstants.classId)
					.where("service_type=4").execute();

		} catch (Exception ex) {
			status = false;
		}
		return status;
	}

	public boolean hasUnreadHomework() {
		// An empty array adds no operate_type filter, so any unread service-4 row counts.
		return hasPushMessageByType("4", new String[0],
				GlobalConstants.classId);
	}

	private boolean hasPushMessageByType(String serviceType,
			String[] operateType, String classId) {
		List<PushMessageModel> newlist = getPushMessageModels(serviceType,
				operateType, classId);
		return newlist.size() > 0;
	}

	public boolean hasUnreadCZDA() {
		List<PushMessageModel> newlist = getPushMessageModels("5",
				new String[0], GlobalConstants.classId);
		return newlist.size() > 0;
	}

	public boolean hasUnreadBehaviorRecordComment() {
		List<PushMessageModel> newlist = getPushMessageModels("3",
				new String[]{"2"}, GlobalConstants.classId);
		return newlist.size() > 0;
	}

	// 清除行为记录评论推送
	public Boolean clearBehaviorRecordComment() {
		Boolean status = true;
		try {
			new Delete().from(PushMessageModel.class)
					.where("class_id=?", GlobalConstants.classId)
					.where("service_type=?", "3").where("operate_type=?", 2).execute();
		} catch (Exception e) {
			status = false;
		}
		return status;
	}

	public boolean clearCZDAPushMessage() {
		boolean status = true;
		try {
			new Delete().from(PushMessageModel.class)
					.where("class_id=?", GlobalConstants.classId)
					.where("service_type=?", "5").execute();
		} catch (Exception e) {
			status = false;
		}
		return status;
	}

	private List<PushMessageModel> getPushMessageModels(String serviceType,
			String[] operateType, String classId) {
		From from = new Select().from(PushMessageModel.class)
				.where("class_id=?", classId).where("is_readed=0")
				.where("service_type=?", serviceType);
		// With exactly two operate types the filter matches either one, and with one it matches
		// that one. Any other length, 0 or 3 for example, adds no operate_type filter.
		if (operateType.length == 2) {
			from.where("(operate_type=? or operate_type=?)", operateType[0],
					operateType[1]);
		} else if (operateType.length == 1) {
			from.where("operate_type=?", operateType[0]);
		}
		return from.orderBy("operated_at desc")
				.execute();
	}

	public boolean hasSafeCarInfo() {
		// new String[3] has length 3, so getPushMessageModels adds no operate_type filter. Any
		// unread service-7 row of the class makes this true.
		return hasPushMessageByType("7", new String[3],
				GlobalConstants.classId);
	}

	public boolean hasParentBusAttendanceMessage(){

		// Scoped to the student through operator_id, not the class. It excludes operate_type 3,
		// which hasTeacherBusAttendanceMessage checks instead.
		From from = new Select().from(PushMessageModel.class)
									.where("operator_id=?", GlobalConstants.studentId)
									.where("is_readed=0")
									.where("service_type=?", 7)
									.where("operate_type<>3")
									.orderBy("operated_at desc");
		List<PushMessageModel> newlist = from
									.execute();
		return newlist.size() > 0;
	}

	public boolean hasTeacherBusAttendanceMessage(){
		From from = new Select().from(PushMessageModel.class)
									.where("class_id=?", GlobalConstants.classId)
									.where("is_readed=0")
									.where("service_type=?", 7)
									.where("operate_type=3")
									.orderBy("operated_at desc");
		List<PushMessageModel> newlist = from
				.execute();
		return newlist.size() > 0;
	}

	public boolean clearParentBusAttendanceMessage(){
		boolean status = true;
		try {
			// Removes all of the student's service-7 rows, operate_type 3 and read rows included.
			new Delete().from(PushMessageModel.class)
					.where("operator_id=?", GlobalConstants.studentId)
					.where("service_type=?", "7").execute();
		} catch (Exception e) {
			status = false;
		}
		return status;

	}

	public boolean clearBusAttendanceMessage(){
		boolean status = true;
		try {
			// Removes every service-7 row of the class, whoever the operator.
			new Delete().from(PushMessageModel.class)
					.where("class_id=?", GlobalConstants.classId)
					.where("service_type=?", "7").execute();
		} catch (Exception e) {
			status = false;
		}
		return status;

	}
}
