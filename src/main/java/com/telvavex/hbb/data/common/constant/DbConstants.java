/*
 * Holds table name strings for the app's local database models, plus one key for dynamic
 * configuration, grouped by feature.
 */
package com.telvavex.hbb.data.common.constant;

public class DbConstants {
    /**
     * Each value equals its field name, except DYNAMIC_CONFIG, whose value is lower-case with an
     * underscore.
     */
    public static final String ClassMode = "ClassMode";
    public static final String ChildTagsModel = "ChildTagsModel";

    public static final String IMConversationModel = "IMConversationModel";
    public static final String IMMessageModel = "IMMessageModel";
    public static final String IMMessageCenterModel = "IMMessageCenterModel";


    public static final String FamilyContactModel = "FamilyContactModel";
    public static final String ReadedAnUnReadModel = "ReadedAnUnReadModel";
    public static final String DYNAMIC_CONFIG = "dynamic_config";//配置
    // ------------------------------------classmoment BEGIN------------------------------------
    public static final String MomentCommentModel = "MomentCommentModel";
    // ------------------------------------classmoment END--------------------------------------

    // ------------------------------------contactbook BEGIN------------------------------------
    public static final String TempCommentModel = "TempCommentModel";
    public static final String TagTypeModel = "TagTypeModel";
    public static final String FamilyContactCommentModel = "FamilyContactCommentModel";

}
