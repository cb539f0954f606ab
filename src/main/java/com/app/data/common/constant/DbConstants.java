/*
 * Holds string constants for local database tables and cache entries. Each constant's value equals
 * its own name, except DYNAMIC_CONFIG, whose value is lowercase. Callers use them as fixed keys,
 * so changing a value changes the name that is read or written.
 */
package com.app.data.common.constant;

/**
 * 数据库表常量
 */
public class DbConstants {
    public static final String ClassMode = "ClassMode";
    public static final String MomentCommentModel = "MomentCommentModel";
    public static final String FamilyContactModel = "FamilyContactModel";
    public static final String FamilyContactCommentModel = "FamilyContactCommentModel";
    public static final String TempCommentModel = "TempCommentModel";
    public static final String TagTypeModel = "TagTypeModel";
    public static final String ChildTagsModel = "ChildTagsModel";
    public static final String ReadedAnUnReadModel = "ReadedAnUnReadModel";
    //动态配置
    public static final String DYNAMIC_CONFIG = "dynamic_config";

    /**
     * 聊天数据库缓存，通讯录缓存等
     */
    public static final String IMMessageModel = "IMMessageModel";
    public static final String IMConversationModel = "IMConversationModel";
    //消息首页
    public static final String IMMessageCenterModel = "IMMessageCenterModel";

}
