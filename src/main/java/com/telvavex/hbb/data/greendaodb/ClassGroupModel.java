/*
 * Represents one class moment post with its text, media, author, audience, approval and counter
 * fields. It also has three child lists (comments, receipts and thumbups) that are loaded from
 * their own DAOs on first access and then cached. The entity becomes active only after
 * __setDaoSession attaches a DaoSession; until then, every relation getter and every delete,
 * refresh, update or cascadeDelete call throws DaoException. The cached lists are shared state: a
 * getter fills its list once, the matching reset method clears it so the next call reruns the
 * query, and cascadeDelete works from whatever those getters return.
 */
package com.telvavex.hbb.data.greendaodb;


import com.telvavex.hbb.data.main.entity.RelationEntity;
import com.telvavex.hbb.domain.classmoment.requestentity.VideoEntity;
import java.util.List;

import com.telvavex.hbb.data.main.ICascadeDelete;

import org.greenrobot.greendao.DaoException;

/** Row of table "CLASS_GROUP_MODEL" (the entity that ClassGroupModelDao reads and writes). */
public class ClassGroupModel implements ICascadeDelete {

    /**
     * Row id of this moment, null until inserted. Each relation getter passes it to the child
     * DAO's query as the parent key.
     */
    private Long class_group_model_db_id;
    /**
     * A String id kept apart from the numeric row id above. The relation queries use only the
     * numeric one.
     */
    private String moment_id;
    private long pos;
    private int label_type;
    private String title;
    private String content;
    private int resource_type;
    /**
     * This class does no conversion for object-typed fields; it only holds the reference it was
     * given.
     */
    private RelationEntity relation_obj;
    /**
     * The getter returns this same list and the setter stores the caller's list as is, so a change
     * made through either side is seen by the other.
     */
    private List<String> images;
    private VideoEntity video;
    private String creator_id;
    private String creator_display_name;
    private String relation;
    private String creator_avatar;
    private int creator_role;
    private long created_at;
    /**
     * Holds a list of class ids, unlike the single String class_id in the other models.
     */
    private List<String> class_id;
    private String school_id;
    private String school_name;
    private int is_for_school;
    private int is_for_class;
    private int is_owner;
    private int already_thumbup;
    private int already_sent_gift;
    private int already_read;
    private int readers_count;
    private int unreaders_count;
    private String approver;
    private String approver_id;
    /**
     * Primitive long, so it reads 0 when no approval time was set.
     */
    private long approval_at;
    private String suggestion;
    private int status;
    private int source;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient ClassGroupModelDao myDao;

    /**
     * Cache for getComments. Null means not loaded yet or reset, and that is the only state that
     * triggers a query.
     */
    private List<CommentsModel> comments;
    /**
     * Caches for getReceipts and getThumbups, following the same rule that null means reload.
     */
    private List<ReceiptsModel> receipts;
    private List<ThumbupsModel> thumbups;

    public ClassGroupModel() {
    }

    public Long getClass_group_model_db_id() {
        return class_group_model_db_id;
    }

    public void setClass_group_model_db_id(Long class_group_model_db_id) {
        this.class_group_model_db_id = class_group_model_db_id;
    }

    public String getMoment_id() {
        return moment_id;
    }

    public void setMoment_id(String moment_id) {
        this.moment_id = moment_id;
    }

    public long getPos() {
        return pos;
    }

    public void setPos(long pos) {
        this.pos = pos;
    }

    public int getLabel_type() {
        return label_type;
    }

    public void setLabel_type(int label_type) {
        this.label_type = label_type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getResource_type() {
        return resource_type;
    }

    public void setResource_type(int resource_type) {
        this.resource_type = resource_type;
    }

    public RelationEntity getRelation_obj() {
        return relation_obj;
    }

    public void setRelation_obj(RelationEntity relation_obj) {
        this.relation_obj = relation_obj;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public VideoEntity getVideo() {
        return video;
    }

    public void setVideo(VideoEntity video) {
        this.video = video;
    }

    public String getCreator_id() {
        return creator_id;
    }

    public void setCreator_id(String creator_id) {
        this.creator_id = creator_id;
    }

    public String getCreator_display_name() {
        return creator_display_name;
    }

    public void setCreator_display_name(String creator_display_name) {
        this.creator_display_name = creator_display_name;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getCreator_avatar() {
        return creator_avatar;
    }

    public void setCreator_avatar(String creator_avatar) {
        this.creator_avatar = creator_avatar;
    }

    public int getCreator_role() {
        return creator_role;
    }

    public void setCreator_role(int creator_role) {
        this.creator_role = creator_role;
    }

    public long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public List<String> getClass_id() {
        return class_id;
    }

    public void setClass_id(List<String> class_id) {
        this.class_id = class_id;
    }

    public String getSchool_id() {
        return school_id;
    }

    public void setSchool_id(String school_id) {
        this.school_id = school_id;
    }

    public String getSchool_name() {
        return school_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public int getIs_for_school() {
        return is_for_school;
    }

    public void setIs_for_school(int is_for_school) {
        this.is_for_school = is_for_school;
    }

    public int getIs_for_class() {
        return is_for_class;
    }

    public void setIs_for_class(int is_for_class) {
        this.is_for_class = is_for_class;
    }

    public int getIs_owner() {
        return is_owner;
    }

    public void setIs_owner(int is_owner) {
        this.is_owner = is_owner;
    }

    public int getAlready_thumbup() {
        return already_thumbup;
    }

    public void setAlready_thumbup(int already_thumbup) {
        this.already_thumbup = already_thumbup;
    }

    public int getAlready_sent_gift() {
        return already_sent_gift;
    }

    public void setAlready_sent_gift(int already_sent_gift) {
        this.already_sent_gift = already_sent_gift;
    }

    public int getAlready_read() {
        return already_read;
    }

    public void setAlready_read(int already_read) {
        this.already_read = already_read;
    }

    public int getReaders_count() {
        return readers_count;
    }

    public void setReaders_count(int readers_count) {
        this.readers_count = readers_count;
    }

    public int getUnreaders_count() {
        return unreaders_count;
    }

    public void setUnreaders_count(int unreaders_count) {
        this.unreaders_count = unreaders_count;
    }

    public String getApprover() {
        return approver;
    }

    public void setApprover(String approver) {
        this.approver = approver;
    }

    public String getApprover_id() {
        return approver_id;
    }

    public void setApprover_id(String approver_id) {
        this.approver_id = approver_id;
    }

    public long getApproval_at() {
        return approval_at;
    }

    public void setApproval_at(long approval_at) {
        this.approval_at = approval_at;
    }

    public String getSuggestion() {
        return suggestion;
    }

    public void setSuggestion(String suggestion) {
        this.suggestion = suggestion;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    /** To-many relationship, resolved on first access (and after reset). */
    public List<CommentsModel> getComments() {
        // Fast path without the lock: once the list is cached, it is returned without touching the
        // session.
        if (comments == null) {
            if (daoSession == null) {
                // Reached when the list must be loaded but __setDaoSession was never called, or
                // was called with null.
                throw new DaoException("Entity is detached from DAO context");
            }
            // The query runs outside the lock, so two threads may both run it. The check inside
            // the lock keeps the first list stored, and both callers then return that stored list.
            List<CommentsModel> commentsNew = daoSession.getCommentsModelDao()._queryClassGroupModel_Comments(class_group_model_db_id);
            synchronized (this) {
                if (comments == null) {
                    comments = commentsNew;
                }
            }
        }
        return comments;
    }

    /**
     * Drops the cached list so the next getComments call queries again and picks up rows added or
     * removed since. It does not touch the database.
     */
    public synchronized void resetComments() {
        comments = null;
    }

    /** To-many relationship, resolved on first access (and after reset). */
    public List<ReceiptsModel> getReceipts() {
        if (receipts == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // Uses the same load-once pattern as getComments, but with the receipts DAO.
            List<ReceiptsModel> receiptsNew = daoSession.getReceiptsModelDao()._queryClassGroupModel_Receipts(class_group_model_db_id);
            synchronized (this) {
                if (receipts == null) {
                    receipts = receiptsNew;
                }
            }
        }
        return receipts;
    }

    /**
     * Clears only the cached receipts; comments and thumbups stay cached.
     */
    public synchronized void resetReceipts() {
        receipts = null;
    }

    /** To-many relationship, resolved on first access (and after reset). */
    public List<ThumbupsModel> getThumbups() {
        if (thumbups == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // Uses the same pattern again, this time with the thumbups DAO.
            List<ThumbupsModel> thumbupsNew = daoSession.getThumbupsModelDao()._queryClassGroupModel_Thumbups(class_group_model_db_id);
            synchronized (this) {
                if (thumbups == null) {
                    thumbups = thumbupsNew;
                }
            }
        }
        return thumbups;
    }

    /**
     * The next getThumbups call reloads the list from the database.
     */
    public synchronized void resetThumbups() {
        thumbups = null;
    }

    /**
     * Deletes only this row through the attached DAO and leaves the child rows in place;
     * cascadeDelete removes those.
     */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Reloads this entity's fields from its database row through the attached DAO.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Writes the current field values to this row through the attached DAO.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** Deletes this moment's comments, receipts and likes, then the moment itself. */
    @Override
    public void cascadeDelete() {
        // Checking myDao also covers daoSession, because __setDaoSession sets both from the same
        // argument.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Children are deleted first and the moment last. Each getter loads its list if it is not
        // cached yet. A list that is already cached is used as is, so rows added after it was
        // loaded are not deleted unless the matching reset method was called first.
        daoSession.getCommentsModelDao().deleteInTx(getComments());
        daoSession.getReceiptsModelDao().deleteInTx(getReceipts());
        daoSession.getThumbupsModelDao().deleteInTx(getThumbups());
        // The moment's own row is removed only after all three child deletes have returned.
        myDao.delete(this);
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Passing null detaches the entity: myDao becomes null as well, and the active methods
        // throw again.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getClassGroupModelDao() : null;
    }
    /**
     * Replaces the cached comments list without writing anything to the database. Later
     * getComments calls return this list until resetComments is called.
     */
    public void setComments(List<CommentsModel> comments) {
        this.comments = comments;
    }
}
