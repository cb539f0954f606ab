/*
 * Stores a greenDAO entity row that links one home feed entry to a detail record of one kind,
 * picked by business_type. Each kind of detail record has its own long key field. Each to-one
 * getter loads its target through the attached DaoSession and caches it with the key it was loaded
 * for, so it reloads only after that key field changes. Each setter stores the object and its key
 * together. __setDaoSession must have been called with a session before the lazy getters, delete,
 * refresh or update can work; otherwise they throw DaoException. cascadeDelete removes the detail
 * record matching business_type, then this row.
 */
package com.telvavex.hbb.data.greendaodb;

import com.telvavex.hbb.data.DataDbInit;
import com.telvavex.hbb.data.main.ICascadeDelete;

import org.greenrobot.greendao.DaoException;

public class HomeAggregationModel implements ICascadeDelete {

    /**
     * Removes the detail record tied to business_type, then this row. Types 1 to 4 hand off to the
     * class group model's own cascadeDelete, types 5 to 8 each delete one row by key, and 9 and 10
     * share the URL record. Any other type deletes only this row. For example, business_type 6
     * with attendance_model_db_id 42 deletes attendance row 42, then this row. If the detail
     * deletion throws, this row is left in place.
     */
    @Override
    public void cascadeDelete() {

        switch (business_type) {
            case 1:
            case 2:
            case 3:
            case 4:
                // The first call loads the group, or throws if no session is attached. The second
                // call finds the resolved key equal to the key field and returns the cached object
                // without querying. A null result, meaning no such row, skips the group's cascade.
                if (getClassGroupModel() != null) {
                    getClassGroupModel().cascadeDelete();
                }
                break;
            case 5:
                // The key fields are primitive longs, so one that was never set holds 0, and the
                // delete then targets key 0.
                DataDbInit.getInstance().getBehaviorRecordModelDao().deleteByKey(behavior_record_model_db_id);
                break;
            case 6:
                DataDbInit.getInstance().getAttendanceModelDao().deleteByKey(attendance_model_db_id);
                break;
            case 7:
                DataDbInit.getInstance().getFamilyActivityModelDao().deleteByKey(family_activity_model_db_id);
                break;
            case 8:
                DataDbInit.getInstance().getTemperatureModelDao().deleteByKey(temperature_model_db_id);
                break;
            case 9:
            case 10:
                DataDbInit.getInstance().getURLRelevantModelDao().deleteByKey(url_relevant_model_model_db_id);
                break;
        }

        // Goes through the DataDbInit singleton rather than myDao, so this final step works even
        // when no session was attached, unlike delete().
        DataDbInit.getInstance().getHomeAggregationModelDao().delete(this);
    }

    /**
     * Boxed so the primary key can be null, as it is for a row not yet stored.
     */
    private Long home_aggregation_model_db_id;
    private String _id;
    private String business_id;
    /**
     * Chooses which key field below is meaningful and which detail row cascadeDelete removes.
     */
    private int business_type;
    private long created_at;
    private String student_id;
    private int data_index;

    private String class_id;
    /**
     * Key of the attendance record, used for business_type 6.
     */
    private long attendance_model_db_id;
    /**
     * Used to resolve relations
     */
    private transient DaoSession daoSession;
    /**
     * Used for active entity operations.
     */
    private transient HomeAggregationModelDao myDao;

    /**
     * Cached to-one target. It is only valid while classGroupModel__resolvedKey equals
     * class_group_model_db_id.
     */
    private ClassGroupModel classGroupModel;


    /**
     * Null means the relation has never been resolved. Otherwise it is the key the cached
     * classGroupModel was loaded for.
     */
    private transient Long classGroupModel__resolvedKey;

    private AttendanceModel attendanceModel;


    private transient Long attendanceModel__resolvedKey;


    private transient Long familyActivityModel__resolvedKey;

    private transient Long behaviorRecordModel__resolvedKey;

    private transient Long urlRelevantModel__resolvedKey;


    /**
     * Key of the URL record, shared by business_type 9 and 10.
     */
    private long url_relevant_model_model_db_id;

    private URLRelevantModel urlRelevantModel;


    private transient Long temperatureModel__resolvedKey;

    /**
     * Key of the temperature record, used for business_type 8.
     */
    private long temperature_model_db_id;

    private TemperatureModel temperatureModel;

    private BehaviorRecordModel behaviorRecordModel;

    /**
     * Key of the behavior record, used for business_type 5.
     */
    private long behavior_record_model_db_id;


    /**
     * Key of the family activity record, used for business_type 7.
     */
    private long family_activity_model_db_id;

    private FamilyActivityModel familyActivityModel;

    /**
     * Key of the class group, used for business_type 1 to 4.
     */
    private long class_group_model_db_id;

    public Long getHome_aggregation_model_db_id() {
        return home_aggregation_model_db_id;
    }

    public void setHome_aggregation_model_db_id(Long home_aggregation_model_db_id) {
        this.home_aggregation_model_db_id = home_aggregation_model_db_id;
    }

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

    public String getStudent_id() {
        return student_id;
    }

    public void setStudent_id(String student_id) {
        this.student_id = student_id;
    }


    public long getClass_group_model_db_id() {
        return class_group_model_db_id;
    }

    public void setClass_group_model_db_id(long class_group_model_db_id) {
        this.class_group_model_db_id = class_group_model_db_id;
    }


    public long getAttendance_model_db_id() {
        return attendance_model_db_id;
    }

    public void setAttendance_model_db_id(long attendance_model_db_id) {
        this.attendance_model_db_id = attendance_model_db_id;
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public ClassGroupModel getClassGroupModel() {
        // The key is read once into a local, so the comparison and the load use the same value.
        // For example, with key 7 and no resolved key, it calls load(7) and caches the result.
        // After setClass_group_model_db_id(9), 7 no longer equals 9, so the next call reloads.
        long __key = this.class_group_model_db_id;
        // Long.equals takes the autoboxed long, so this compares numeric values, not references.
        if (classGroupModel__resolvedKey == null
                || !classGroupModel__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            // Thrown only when a load is needed. A cached target is still returned after the
            // session is cleared.
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ClassGroupModelDao targetDao = daoSession.getClassGroupModelDao();
            // A missing row yields null. That null is cached under the key, so later calls return
            // null without querying again.
            ClassGroupModel classGroupModelNew = targetDao.load(__key);
            // The database read happens outside the lock. Only the object and key assignment is
            // locked, so the two always change as a pair.
            synchronized (this) {
                classGroupModel = classGroupModelNew;
                classGroupModel__resolvedKey = __key;
            }
        }
        return classGroupModel;
    }

    public void setClassGroupModel(ClassGroupModel classGroupModel) {
        // The key field is a primitive long and cannot represent "no relation", so null is
        // refused.
        if (classGroupModel == null) {
            throw new DaoException(
                    "To-one property 'class_group_model_db_id' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.classGroupModel = classGroupModel;
            // The key is copied from the target, so the key field follows whatever key that object
            // reports.
            class_group_model_db_id = classGroupModel.getClass_group_model_db_id();
            // Marks the relation as resolved, so the getter returns this object without reading
            // the database.
            classGroupModel__resolvedKey = class_group_model_db_id;
        }
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public AttendanceModel getAttendanceModel() {
        // Same lazy pattern as getClassGroupModel, keyed by attendance_model_db_id. A missing row
        // caches null.
        long __key = this.attendance_model_db_id;
        if (attendanceModel__resolvedKey == null
                || !attendanceModel__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            AttendanceModelDao targetDao = daoSession.getAttendanceModelDao();
            AttendanceModel attendanceModelNew = targetDao.load(__key);
            synchronized (this) {
                attendanceModel = attendanceModelNew;
                attendanceModel__resolvedKey = __key;
            }
        }
        return attendanceModel;
    }

    public void setAttendanceModel(AttendanceModel attendanceModel) {
        // Refused for the same reason as in setClassGroupModel: the key is a primitive long.
        if (attendanceModel == null) {
            throw new DaoException(
                    "To-one property 'attendance_model_db_id' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.attendanceModel = attendanceModel;
            attendance_model_db_id = attendanceModel.getAttendance_model_db_id();
            attendanceModel__resolvedKey = attendance_model_db_id;
        }
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}. Entity must
     * attached to an entity context.
     */
    public void delete() {
        // Deletes only this row through the session's DAO. The detail records remain;
        // cascadeDelete removes them.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}. Entity must
     * attached to an entity context.
     */
    public void refresh() {
        // Reloads this row's stored columns into the object, replacing unsaved changes. It needs a
        // session and a stored primary key.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}. Entity must
     * attached to an entity context.
     */
    public void update() {
        // Writes the current field values back to the row with this primary key.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    public long getFamily_activity_model_db_id() {
        return family_activity_model_db_id;
    }

    public void setFamily_activity_model_db_id(long family_activity_model_db_id) {
        this.family_activity_model_db_id = family_activity_model_db_id;
    }

    public long getBehavior_record_model_db_id() {
        return behavior_record_model_db_id;
    }

    public void setBehavior_record_model_db_id(long behavior_record_model_db_id) {
        this.behavior_record_model_db_id = behavior_record_model_db_id;
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public FamilyActivityModel getFamilyActivityModel() {
        // Same lazy pattern, keyed by family_activity_model_db_id, which cascadeDelete uses for
        // business_type 7.
        long __key = this.family_activity_model_db_id;
        if (familyActivityModel__resolvedKey == null
                || !familyActivityModel__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            FamilyActivityModelDao targetDao = daoSession
                    .getFamilyActivityModelDao();
            FamilyActivityModel familyActivityModelNew = targetDao.load(__key);
            synchronized (this) {
                familyActivityModel = familyActivityModelNew;
                familyActivityModel__resolvedKey = __key;
            }
        }
        return familyActivityModel;
    }

    public void setFamilyActivityModel(
            FamilyActivityModel familyActivityModel) {
        // Refused because the key is a primitive long.
        if (familyActivityModel == null) {
            throw new DaoException(
                    "To-one property 'family_activity_model_db_id' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.familyActivityModel = familyActivityModel;
            family_activity_model_db_id = familyActivityModel
                    .getFamily_activity_model_db_id();
            familyActivityModel__resolvedKey = family_activity_model_db_id;
        }
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public BehaviorRecordModel getBehaviorRecordModel() {
        // Same lazy pattern, keyed by behavior_record_model_db_id, which cascadeDelete uses for
        // business_type 5.
        long __key = this.behavior_record_model_db_id;
        if (behaviorRecordModel__resolvedKey == null
                || !behaviorRecordModel__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            BehaviorRecordModelDao targetDao = daoSession
                    .getBehaviorRecordModelDao();
            BehaviorRecordModel behaviorRecordModelNew = targetDao.load(__key);
            synchronized (this) {
                behaviorRecordModel = behaviorRecordModelNew;
                behaviorRecordModel__resolvedKey = __key;
            }
        }
        return behaviorRecordModel;
    }

    public void setBehaviorRecordModel(
            BehaviorRecordModel behaviorRecordModel) {
        // Refused because the key is a primitive long.
        if (behaviorRecordModel == null) {
            throw new DaoException(
                    "To-one property 'behavior_record_model_db_id' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.behaviorRecordModel = behaviorRecordModel;
            behavior_record_model_db_id = behaviorRecordModel
                    .getBehavior_record_model_db_id();
            behaviorRecordModel__resolvedKey = behavior_record_model_db_id;
        }
    }

    public long getUrl_relevant_model_model_db_id() {
        return url_relevant_model_model_db_id;
    }

    public void setUrl_relevant_model_model_db_id(long url_relevant_model_model_db_id) {
        this.url_relevant_model_model_db_id = url_relevant_model_model_db_id;
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public URLRelevantModel getUrlRelevantModel() {
        // Same lazy pattern, keyed by url_relevant_model_model_db_id. Business types 9 and 10 both
        // resolve through this one key.
        long __key = this.url_relevant_model_model_db_id;
        if (urlRelevantModel__resolvedKey == null
                || !urlRelevantModel__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            URLRelevantModelDao targetDao = daoSession.getURLRelevantModelDao();
            URLRelevantModel urlRelevantModelNew = targetDao.load(__key);
            synchronized (this) {
                urlRelevantModel = urlRelevantModelNew;
                urlRelevantModel__resolvedKey = __key;
            }
        }
        return urlRelevantModel;
    }

    public void setUrlRelevantModel(URLRelevantModel urlRelevantModel) {
        // Refused because the key is a primitive long.
        if (urlRelevantModel == null) {
            throw new DaoException(
                    "To-one property 'url_relevant_model_model_db_id' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.urlRelevantModel = urlRelevantModel;
            // Takes the target's own key, so this row points at whatever key that object holds
            // when set.
            url_relevant_model_model_db_id = urlRelevantModel.getUrl_relevant_model_model_db_id();
            urlRelevantModel__resolvedKey = url_relevant_model_model_db_id;
        }
    }

    public long getTemperature_model_db_id() {
        return temperature_model_db_id;
    }

    public void setTemperature_model_db_id(long temperature_model_db_id) {
        this.temperature_model_db_id = temperature_model_db_id;
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public TemperatureModel getTemperatureModel() {
        // Same lazy pattern, keyed by temperature_model_db_id, which cascadeDelete uses for
        // business_type 8.
        long __key = this.temperature_model_db_id;
        if (temperatureModel__resolvedKey == null
                || !temperatureModel__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            TemperatureModelDao targetDao = daoSession.getTemperatureModelDao();
            TemperatureModel temperatureModelNew = targetDao.load(__key);
            synchronized (this) {
                temperatureModel = temperatureModelNew;
                temperatureModel__resolvedKey = __key;
            }
        }
        return temperatureModel;
    }

    public void setTemperatureModel(TemperatureModel temperatureModel) {
        // Refused because the key is a primitive long.
        if (temperatureModel == null) {
            throw new DaoException(
                    "To-one property 'temperature_model_db_id' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.temperatureModel = temperatureModel;
            temperature_model_db_id = temperatureModel.getTemperature_model_db_id();
            temperatureModel__resolvedKey = temperature_model_db_id;
        }
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public int getData_index() {
        return data_index;
    }

    public void setData_index(int data_index) {
        this.data_index = data_index;
    }

    public void __setDaoSession(DaoSession daoSession) {
        // Both the lazy getters and the delete, refresh and update calls rely on this session.
        this.daoSession = daoSession;
        // myDao is derived from the session, so passing null detaches both. After that, delete,
        // refresh, update and any uncached getter throw DaoException.
        myDao = daoSession != null ? daoSession.getHomeAggregationModelDao() : null;
    }
}
