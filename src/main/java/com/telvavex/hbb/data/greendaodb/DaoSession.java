/*
 * Holds one set of DAOs that share a database handle and a chosen identity scope. The constructor
 * takes the DaoConfig map built by DaoMaster, clones each entry and gives each clone its own
 * identity scope. It then builds one DAO per clone with a reference back to this session, and
 * registers each DAO under its entity class. Every config must exist before the DAOs are built,
 * and the map must contain every DAO class looked up here. clear empties the cached entities of
 * every config, and the getters hand out DAOs that stay fixed for the session's life.
 */
package com.telvavex.hbb.data.greendaodb;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the master's configs. Each owns the identity scope for its table, so
     * entities cached by one session are not seen through another session built from the same
     * DaoMaster.
     */
    private final DaoConfig attendanceModelDaoConfig;
    private final DaoConfig behaviorRecordModelDaoConfig;
    private final DaoConfig classGroupModelDaoConfig;
    private final DaoConfig classStatisticsModelDaoConfig;
    private final DaoConfig collectionModelDaoConfig;
    private final DaoConfig commentsModelDaoConfig;
    private final DaoConfig coursewareModelDaoConfig;
    private final DaoConfig dataProcessCacheModelDaoConfig;
    private final DaoConfig dynamicConfigDBModelDaoConfig;
    private final DaoConfig familyActivityModelDaoConfig;
    private final DaoConfig familyMemberModelDaoConfig;
    private final DaoConfig growupTimelineCommentsModelDaoConfig;
    private final DaoConfig growupTimelineModelDaoConfig;
    private final DaoConfig growupTimelineReceiptsModelDaoConfig;
    private final DaoConfig growupTimelineThumbupsModelDaoConfig;
    private final DaoConfig homeAggregationModelDaoConfig;
    private final DaoConfig pushLastMsgModelDaoConfig;
    private final DaoConfig pushMsgModelDaoConfig;
    private final DaoConfig receiptsModelDaoConfig;
    private final DaoConfig temperatureModelDaoConfig;
    private final DaoConfig thumbupsModelDaoConfig;
    private final DaoConfig timecardModelDaoConfig;
    private final DaoConfig topAdModelDaoConfig;
    private final DaoConfig uRLRelevantModelDaoConfig;

    /**
     * One DAO per table, each bound to the matching config above. They are final, so a session
     * never swaps its DAOs and callers can keep references to them.
     */
    private final AttendanceModelDao attendanceModelDao;
    private final BehaviorRecordModelDao behaviorRecordModelDao;
    private final ClassGroupModelDao classGroupModelDao;
    private final ClassStatisticsModelDao classStatisticsModelDao;
    private final CollectionModelDao collectionModelDao;
    private final CommentsModelDao commentsModelDao;
    private final CoursewareModelDao coursewareModelDao;
    private final DataProcessCacheModelDao dataProcessCacheModelDao;
    private final DynamicConfigDBModelDao dynamicConfigDBModelDao;
    private final FamilyActivityModelDao familyActivityModelDao;
    private final FamilyMemberModelDao familyMemberModelDao;
    private final GrowupTimelineCommentsModelDao growupTimelineCommentsModelDao;
    private final GrowupTimelineModelDao growupTimelineModelDao;
    private final GrowupTimelineReceiptsModelDao growupTimelineReceiptsModelDao;
    private final GrowupTimelineThumbupsModelDao growupTimelineThumbupsModelDao;
    private final HomeAggregationModelDao homeAggregationModelDao;
    private final PushLastMsgModelDao pushLastMsgModelDao;
    private final PushMsgModelDao pushMsgModelDao;
    private final ReceiptsModelDao receiptsModelDao;
    private final TemperatureModelDao temperatureModelDao;
    private final ThumbupsModelDao thumbupsModelDao;
    private final TimecardModelDao timecardModelDao;
    private final TopAdModelDao topAdModelDao;
    private final URLRelevantModelDao uRLRelevantModelDao;

    /**
     * daoConfigMap is normally DaoMaster's map. type chooses how entities are cached: Session
     * reuses objects by key, and None builds a new object on each load.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // The base session keeps db and the entity-to-DAO map that its generic insert, update,
        // delete and load methods use.
        super(db);

        // Cloning leaves the master's shared config untouched, so the identity scope set up next
        // belongs only to this session. If the map has no entry for the class, get returns null
        // and clone throws a NullPointerException.
        attendanceModelDaoConfig = daoConfigMap.get(AttendanceModelDao.class).clone();
        // Creates this table's scope from type. With Session, loading key 7 twice through this
        // session's DAO returns the same object, while another session loading key 7 gets its own
        // object.
        attendanceModelDaoConfig.initIdentityScope(type);

        behaviorRecordModelDaoConfig = daoConfigMap.get(BehaviorRecordModelDao.class).clone();
        behaviorRecordModelDaoConfig.initIdentityScope(type);

        classGroupModelDaoConfig = daoConfigMap.get(ClassGroupModelDao.class).clone();
        classGroupModelDaoConfig.initIdentityScope(type);

        classStatisticsModelDaoConfig = daoConfigMap.get(ClassStatisticsModelDao.class).clone();
        classStatisticsModelDaoConfig.initIdentityScope(type);

        collectionModelDaoConfig = daoConfigMap.get(CollectionModelDao.class).clone();
        collectionModelDaoConfig.initIdentityScope(type);

        commentsModelDaoConfig = daoConfigMap.get(CommentsModelDao.class).clone();
        commentsModelDaoConfig.initIdentityScope(type);

        coursewareModelDaoConfig = daoConfigMap.get(CoursewareModelDao.class).clone();
        coursewareModelDaoConfig.initIdentityScope(type);

        dataProcessCacheModelDaoConfig = daoConfigMap.get(DataProcessCacheModelDao.class).clone();
        dataProcessCacheModelDaoConfig.initIdentityScope(type);

        dynamicConfigDBModelDaoConfig = daoConfigMap.get(DynamicConfigDBModelDao.class).clone();
        dynamicConfigDBModelDaoConfig.initIdentityScope(type);

        familyActivityModelDaoConfig = daoConfigMap.get(FamilyActivityModelDao.class).clone();
        familyActivityModelDaoConfig.initIdentityScope(type);

        familyMemberModelDaoConfig = daoConfigMap.get(FamilyMemberModelDao.class).clone();
        familyMemberModelDaoConfig.initIdentityScope(type);

        // Same clone-then-scope pattern as every table; the order of these pairs does not matter,
        // since no config depends on another.
        growupTimelineCommentsModelDaoConfig = daoConfigMap.get(GrowupTimelineCommentsModelDao.class).clone();
        growupTimelineCommentsModelDaoConfig.initIdentityScope(type);

        growupTimelineModelDaoConfig = daoConfigMap.get(GrowupTimelineModelDao.class).clone();
        growupTimelineModelDaoConfig.initIdentityScope(type);

        growupTimelineReceiptsModelDaoConfig = daoConfigMap.get(GrowupTimelineReceiptsModelDao.class).clone();
        growupTimelineReceiptsModelDaoConfig.initIdentityScope(type);

        growupTimelineThumbupsModelDaoConfig = daoConfigMap.get(GrowupTimelineThumbupsModelDao.class).clone();
        growupTimelineThumbupsModelDaoConfig.initIdentityScope(type);

        homeAggregationModelDaoConfig = daoConfigMap.get(HomeAggregationModelDao.class).clone();
        homeAggregationModelDaoConfig.initIdentityScope(type);

        pushLastMsgModelDaoConfig = daoConfigMap.get(PushLastMsgModelDao.class).clone();
        pushLastMsgModelDaoConfig.initIdentityScope(type);

        pushMsgModelDaoConfig = daoConfigMap.get(PushMsgModelDao.class).clone();
        pushMsgModelDaoConfig.initIdentityScope(type);

        receiptsModelDaoConfig = daoConfigMap.get(ReceiptsModelDao.class).clone();
        receiptsModelDaoConfig.initIdentityScope(type);

        temperatureModelDaoConfig = daoConfigMap.get(TemperatureModelDao.class).clone();
        temperatureModelDaoConfig.initIdentityScope(type);

        thumbupsModelDaoConfig = daoConfigMap.get(ThumbupsModelDao.class).clone();
        thumbupsModelDaoConfig.initIdentityScope(type);

        timecardModelDaoConfig = daoConfigMap.get(TimecardModelDao.class).clone();
        timecardModelDaoConfig.initIdentityScope(type);

        topAdModelDaoConfig = daoConfigMap.get(TopAdModelDao.class).clone();
        topAdModelDaoConfig.initIdentityScope(type);

        // The last config is ready before any DAO is built below, since each DAO constructor takes
        // its config. A new table needs a clone here, a field, a DAO and a registration, plus its
        // class registered in DaoMaster.
        uRLRelevantModelDaoConfig = daoConfigMap.get(URLRelevantModelDao.class).clone();
        uRLRelevantModelDaoConfig.initIdentityScope(type);

        // Each DAO gets its config, which carries the database handle and the identity scope set
        // up above, and this session as its owner.
        attendanceModelDao = new AttendanceModelDao(attendanceModelDaoConfig, this);
        behaviorRecordModelDao = new BehaviorRecordModelDao(behaviorRecordModelDaoConfig, this);
        classGroupModelDao = new ClassGroupModelDao(classGroupModelDaoConfig, this);
        classStatisticsModelDao = new ClassStatisticsModelDao(classStatisticsModelDaoConfig, this);
        collectionModelDao = new CollectionModelDao(collectionModelDaoConfig, this);
        commentsModelDao = new CommentsModelDao(commentsModelDaoConfig, this);
        coursewareModelDao = new CoursewareModelDao(coursewareModelDaoConfig, this);
        dataProcessCacheModelDao = new DataProcessCacheModelDao(dataProcessCacheModelDaoConfig, this);
        dynamicConfigDBModelDao = new DynamicConfigDBModelDao(dynamicConfigDBModelDaoConfig, this);
        familyActivityModelDao = new FamilyActivityModelDao(familyActivityModelDaoConfig, this);
        familyMemberModelDao = new FamilyMemberModelDao(familyMemberModelDaoConfig, this);
        growupTimelineCommentsModelDao = new GrowupTimelineCommentsModelDao(growupTimelineCommentsModelDaoConfig, this);
        growupTimelineModelDao = new GrowupTimelineModelDao(growupTimelineModelDaoConfig, this);
        growupTimelineReceiptsModelDao = new GrowupTimelineReceiptsModelDao(growupTimelineReceiptsModelDaoConfig, this);
        growupTimelineThumbupsModelDao = new GrowupTimelineThumbupsModelDao(growupTimelineThumbupsModelDaoConfig, this);
        homeAggregationModelDao = new HomeAggregationModelDao(homeAggregationModelDaoConfig, this);
        pushLastMsgModelDao = new PushLastMsgModelDao(pushLastMsgModelDaoConfig, this);
        pushMsgModelDao = new PushMsgModelDao(pushMsgModelDaoConfig, this);
        receiptsModelDao = new ReceiptsModelDao(receiptsModelDaoConfig, this);
        temperatureModelDao = new TemperatureModelDao(temperatureModelDaoConfig, this);
        thumbupsModelDao = new ThumbupsModelDao(thumbupsModelDaoConfig, this);
        timecardModelDao = new TimecardModelDao(timecardModelDaoConfig, this);
        topAdModelDao = new TopAdModelDao(topAdModelDaoConfig, this);
        uRLRelevantModelDao = new URLRelevantModelDao(uRLRelevantModelDaoConfig, this);

        // Maps each entity class to its DAO, so the session's generic calls, such as insert on a
        // TemperatureModel object, find the right DAO from the object's class. Those calls fail
        // for an entity class that is not registered here.
        registerDao(AttendanceModel.class, attendanceModelDao);
        registerDao(BehaviorRecordModel.class, behaviorRecordModelDao);
        registerDao(ClassGroupModel.class, classGroupModelDao);
        registerDao(ClassStatisticsModel.class, classStatisticsModelDao);
        registerDao(CollectionModel.class, collectionModelDao);
        registerDao(CommentsModel.class, commentsModelDao);
        registerDao(CoursewareModel.class, coursewareModelDao);
        registerDao(DataProcessCacheModel.class, dataProcessCacheModelDao);
        registerDao(DynamicConfigDBModel.class, dynamicConfigDBModelDao);
        registerDao(FamilyActivityModel.class, familyActivityModelDao);
        registerDao(FamilyMemberModel.class, familyMemberModelDao);
        registerDao(GrowupTimelineCommentsModel.class, growupTimelineCommentsModelDao);
        registerDao(GrowupTimelineModel.class, growupTimelineModelDao);
        registerDao(GrowupTimelineReceiptsModel.class, growupTimelineReceiptsModelDao);
        registerDao(GrowupTimelineThumbupsModel.class, growupTimelineThumbupsModelDao);
        registerDao(HomeAggregationModel.class, homeAggregationModelDao);
        registerDao(PushLastMsgModel.class, pushLastMsgModelDao);
        registerDao(PushMsgModel.class, pushMsgModelDao);
        registerDao(ReceiptsModel.class, receiptsModelDao);
        registerDao(TemperatureModel.class, temperatureModelDao);
        registerDao(ThumbupsModel.class, thumbupsModelDao);
        registerDao(TimecardModel.class, timecardModelDao);
        registerDao(TopAdModel.class, topAdModelDao);
        registerDao(URLRelevantModel.class, uRLRelevantModelDao);
    }
    
    /**
     * Empties the identity scope of every config, so the next load reads rows from the database
     * again. For example, after loading entity 5, changing its row with raw SQL and loading 5
     * again, the session returns the cached object with the old values until clear runs. Entity
     * objects callers already hold are left as they are; they are only dropped from the cache.
     */
    public void clear() {
        attendanceModelDaoConfig.clearIdentityScope();
        behaviorRecordModelDaoConfig.clearIdentityScope();
        classGroupModelDaoConfig.clearIdentityScope();
        classStatisticsModelDaoConfig.clearIdentityScope();
        collectionModelDaoConfig.clearIdentityScope();
        commentsModelDaoConfig.clearIdentityScope();
        coursewareModelDaoConfig.clearIdentityScope();
        dataProcessCacheModelDaoConfig.clearIdentityScope();
        dynamicConfigDBModelDaoConfig.clearIdentityScope();
        familyActivityModelDaoConfig.clearIdentityScope();
        familyMemberModelDaoConfig.clearIdentityScope();
        growupTimelineCommentsModelDaoConfig.clearIdentityScope();
        growupTimelineModelDaoConfig.clearIdentityScope();
        growupTimelineReceiptsModelDaoConfig.clearIdentityScope();
        growupTimelineThumbupsModelDaoConfig.clearIdentityScope();
        homeAggregationModelDaoConfig.clearIdentityScope();
        pushLastMsgModelDaoConfig.clearIdentityScope();
        pushMsgModelDaoConfig.clearIdentityScope();
        receiptsModelDaoConfig.clearIdentityScope();
        temperatureModelDaoConfig.clearIdentityScope();
        thumbupsModelDaoConfig.clearIdentityScope();
        timecardModelDaoConfig.clearIdentityScope();
        topAdModelDaoConfig.clearIdentityScope();
        uRLRelevantModelDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the DAO created in the constructor: the same instance on every call for
     * the life of this session, tied to this session's identity scope.
     */
    public AttendanceModelDao getAttendanceModelDao() {
        return attendanceModelDao;
    }

    public BehaviorRecordModelDao getBehaviorRecordModelDao() {
        return behaviorRecordModelDao;
    }

    public ClassGroupModelDao getClassGroupModelDao() {
        return classGroupModelDao;
    }

    public ClassStatisticsModelDao getClassStatisticsModelDao() {
        return classStatisticsModelDao;
    }

    public CollectionModelDao getCollectionModelDao() {
        return collectionModelDao;
    }

    public CommentsModelDao getCommentsModelDao() {
        return commentsModelDao;
    }

    public CoursewareModelDao getCoursewareModelDao() {
        return coursewareModelDao;
    }

    /**
     * DAO for DataProcessCacheModel rows, which hold a category and operation code, JSON data and
     * a failure count.
     */
    public DataProcessCacheModelDao getDataProcessCacheModelDao() {
        return dataProcessCacheModelDao;
    }

    public DynamicConfigDBModelDao getDynamicConfigDBModelDao() {
        return dynamicConfigDBModelDao;
    }

    public FamilyActivityModelDao getFamilyActivityModelDao() {
        return familyActivityModelDao;
    }

    public FamilyMemberModelDao getFamilyMemberModelDao() {
        return familyMemberModelDao;
    }

    public GrowupTimelineCommentsModelDao getGrowupTimelineCommentsModelDao() {
        return growupTimelineCommentsModelDao;
    }

    public GrowupTimelineModelDao getGrowupTimelineModelDao() {
        return growupTimelineModelDao;
    }

    public GrowupTimelineReceiptsModelDao getGrowupTimelineReceiptsModelDao() {
        return growupTimelineReceiptsModelDao;
    }

    public GrowupTimelineThumbupsModelDao getGrowupTimelineThumbupsModelDao() {
        return growupTimelineThumbupsModelDao;
    }

    public HomeAggregationModelDao getHomeAggregationModelDao() {
        return homeAggregationModelDao;
    }

    public PushLastMsgModelDao getPushLastMsgModelDao() {
        return pushLastMsgModelDao;
    }

    public PushMsgModelDao getPushMsgModelDao() {
        return pushMsgModelDao;
    }

    public ReceiptsModelDao getReceiptsModelDao() {
        return receiptsModelDao;
    }

    public TemperatureModelDao getTemperatureModelDao() {
        return temperatureModelDao;
    }

    public ThumbupsModelDao getThumbupsModelDao() {
        return thumbupsModelDao;
    }

    public TimecardModelDao getTimecardModelDao() {
        return timecardModelDao;
    }

    public TopAdModelDao getTopAdModelDao() {
        return topAdModelDao;
    }

    /**
     * Field name keeps the lowercase u that comes from the URLRelevantModel prefix.
     */
    public URLRelevantModelDao getURLRelevantModelDao() {
        return uRLRelevantModelDao;
    }

}
