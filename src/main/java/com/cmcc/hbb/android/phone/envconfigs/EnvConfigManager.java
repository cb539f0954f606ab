/*
 * Loads server endpoint URLs, three on/off switches, two secret tokens and an id and URL-scheme
 * pair into static fields of EnvUrlConstants and EnvCommonConstants. The values come either from
 * the bundled asset hbb_configs.xml or from the private preference file hbb_configs. At startup
 * initConfig compares the version code saved in that file with the installed one. On first install
 * or any version change it parses the asset with getXmlConfig, applies it with setConfigs,
 * persists it with saveConfigs and then records the version; otherwise it rebuilds the entity with
 * getConfigFromPreference and applies that. saveConfigFromNet lets a configuration obtained
 * elsewhere replace both the live fields and the stored copy. The preference file holds both the
 * config strings and the version int, so the key strings written in saveConfigs must match,
 * exactly as spelled, those read in getConfigFromPreference.
 */
package com.cmcc.hbb.android.phone.envconfigs;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.text.TextUtils;
import android.util.Xml;

import com.cmcc.hbb.android.phone.envconfigs.constant.EnvCommonConstants;
import com.cmcc.hbb.android.phone.envconfigs.constant.EnvUrlConstants;
import com.cmcc.hbb.android.phone.envconfigs.entity.ConfigDataEntity;
import com.cmcc.hbb.android.phone.envconfigs.entity.EnvConfigEntity;
import com.cmcc.hbb.android.phone.envconfigs.entity.FeatureFlagsConfigEntity;
import com.cmcc.hbb.android.phone.envconfigs.entity.GrowingIOConfigEntity;
import com.cmcc.hbb.android.phone.envconfigs.entity.SwitchConfigEntity;
import com.cmcc.hbb.android.phone.envconfigs.entity.ThirdpartySecretsConfigEntity;

import java.io.InputStream;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;

/**
 * 环境配置管理
 *
 */

public class EnvConfigManager {
    /**
     * Preference key for the installed version code, stored as an int in the same hbb_configs file
     * as the string settings. getSavedVersionCode reads it with a default of 0, so a missing key
     * reads the same as a code that was never saved.
     */
    private static final String SPKEY_VERSION_CODE_INT = "spkey_version_code_int";

    /**
     * Needs to run before anything reads the URL or switch constants; until then they keep
     * whatever values their own classes start them with. The version check picks the source: the
     * asset after an install or version change, otherwise the stored copy, which may hold values
     * written by saveConfigFromNet.
     */
    public static void initConfig(Context context) {
        // Example: nothing saved yet reads as 0, so the asset path runs. Saved 41 with installed
        // 42 also runs it. Saved 42 with installed 42 takes the preference path.
        if (isNewUpdateVersion(context)) {
            // 安装包首次安装或者升级安装
            ConfigDataEntity configFromXml = getXmlConfig(context);
            // The order is apply, then save, then record the version last. If setConfigs or
            // saveConfigs throws, for instance because getXmlConfig returned null and the entity
            // is dereferenced, saveVersionCode is never reached and the next launch tries the
            // asset again.
            setConfigs(configFromXml);
            saveConfigs(context, configFromXml);
            // Looks the version up again rather than reusing the value isNewUpdateVersion
            // computed; both come from the same package lookup.
            saveVersionCode(context, getVersionCode(context));
        } else {
            // The version is the same as last time, so stored values take precedence over the
            // asset and settings saved from the network survive restarts.
            ConfigDataEntity configFromPreference = getConfigFromPreference(context);
            // Null only when the preference file has no entries at all. The asset is then loaded
            // and saved, but the version code is left as it is because it already matches.
            if (configFromPreference == null) {
                ConfigDataEntity configFromXml = getXmlConfig(context);
                setConfigs(configFromXml);
                saveConfigs(context, configFromXml);
            } else {
                setConfigs(configFromPreference);
            }
        }
    }

    /**
     * Every preference read and write in this class goes to this one private file. The version int
     * and the config strings share it, which is why getAll in getConfigFromPreference also returns
     * the version entry.
     */
    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("hbb_configs", Context.MODE_PRIVATE);
    }


    /**
     * 设置配置到常量
     *
     * @param entity
     */
    public static void setConfigs(ConfigDataEntity entity) {
        // Copies the entity's values onto the static constant fields. A URL or token is assigned
        // only when non-empty, so null or "" keeps whatever the field already held, and a later
        // call overrides only what it carries. The entity itself must not be null; a null entity
        // throws here on the first getter. Each section is optional: a null section leaves its
        // fields untouched, except the switches, which are reset.
        EnvConfigEntity env_configs = entity.getEnv_configs();
        SwitchConfigEntity switch_configs = entity.getSwitch_configs();
        entity.getFeature_flags();
        ThirdpartySecretsConfigEntity thirdpartySecretsConfigEntity = entity.getThirdpartySecretsConfigEntity();
        GrowingIOConfigEntity growingIOConfigEntity = entity.getGrowingIOConfigEntity();
        // With no environment section, no URL field changes.
        if (env_configs != null) {
            if (!TextUtils.isEmpty(env_configs.getApi_endpoint()))
                EnvUrlConstants.API_ENDPOINT = env_configs.getApi_endpoint();
            if (!TextUtils.isEmpty(env_configs.getQiniu_api_endpoint()))
                EnvUrlConstants.QINIU_API_ENDPOINT = env_configs.getQiniu_api_endpoint();
            if (!TextUtils.isEmpty(env_configs.getQiniu_fileurl_endpoint()))
                EnvUrlConstants.QINIU_FILEURL_ENDPOINT = env_configs.getQiniu_fileurl_endpoint();
            if (!TextUtils.isEmpty(env_configs.getMoments_search_endpoint()))
                EnvUrlConstants.MOMENTS_SEARCH_ENDPOINT = env_configs.getMoments_search_endpoint();
            if (!TextUtils.isEmpty(env_configs.getZimg_download_endpoint()))
                EnvUrlConstants.ZIMG_DOWNLOAD_ENDPOINT = env_configs.getZimg_download_endpoint();
            if (!TextUtils.isEmpty(env_configs.getZimg_upload_endpoint()))
                EnvUrlConstants.ZIMG_UPLOAD_ENDPOINT = env_configs.getZimg_upload_endpoint();
            if (!TextUtils.isEmpty(env_configs.getParent_cms_endpoint()))
                EnvUrlConstants.PARENT_CMS_ENDPOINT = env_configs.getParent_cms_endpoint();
            if (!TextUtils.isEmpty(env_configs.getTeacher_cms_endpoint()))
                EnvUrlConstants.TEACHER_CMS_ENDPOINT = env_configs.getTeacher_cms_endpoint();
            if (!TextUtils.isEmpty(env_configs.getSchool_statics_endpoint()))
                EnvUrlConstants.SCHOOL_STATICS_ENDPOINT = env_configs.getSchool_statics_endpoint();
            if (!TextUtils.isEmpty(env_configs.getAttachment_download_endpoint()))
                EnvUrlConstants.ATTACHMENT_DOWNLOAD_ENDPOINT = env_configs.getAttachment_download_endpoint();
            if (!TextUtils.isEmpty(env_configs.getAttachment_upload_endpoint()))
                EnvUrlConstants.ATTACHMENT_UPLOAD_ENDPOINT = env_configs.getAttachment_upload_endpoint();
            // The getter and field names differ here and for the share URL below. The stored
            // preference key follows the getter's name, not the field's.
            if (!TextUtils.isEmpty(env_configs.getSchool_introduction_endpoint()))
                EnvUrlConstants.SCHOOL_INTRODUCTION_URL = env_configs.getSchool_introduction_endpoint();
            //我要晒
            if (!TextUtils.isEmpty(env_configs.getHbb_share_url_endpoint()))
                EnvUrlConstants.SHARE_ENDPOINT = env_configs.getHbb_share_url_endpoint();
            if (!TextUtils.isEmpty(env_configs.getFunction_introduction_endpoint()))
                EnvUrlConstants.FUNCTION_INTRODUCTION_ENDPOINT = env_configs.getFunction_introduction_endpoint();
            //行为习惯
            if (!TextUtils.isEmpty(env_configs.getBehavior_score_endpoint()))
                EnvUrlConstants.BEHAVIOR_SCORE_ENDPOINT = env_configs.getBehavior_score_endpoint();
            //家长端家长中心 套餐购买
            if (!TextUtils.isEmpty(env_configs.getPackage_payment_endpoint()))
                EnvUrlConstants.PACKAGE_PAYMENT_ENDPOINT = env_configs.getPackage_payment_endpoint();
            //家长端家长中心 家长活动
            if (!TextUtils.isEmpty(env_configs.getParent_activity_endpoint()))
                EnvUrlConstants.PARENT_ACTIVITY_ENDPOINT = env_configs.getParent_activity_endpoint();

            //设备品牌
            if (!TextUtils.isEmpty(env_configs.getBrand_equipment_url()))
                EnvUrlConstants.BRAND_EQUIPMENT_URL = env_configs.getBrand_equipment_url();

            //年级通/校园关注
            if (!TextUtils.isEmpty(env_configs.getParent_attention_endpoint()))
                EnvUrlConstants.PARENT_ATTENTION_ENDPOINT = env_configs.getParent_attention_endpoint();
            //文件上传
            if (!TextUtils.isEmpty(env_configs.getFile_upload_endpoint()))
                EnvUrlConstants.FILE_UPLOAD_ENDPOINT = env_configs.getFile_upload_endpoint();
            //文件下载
            if (!TextUtils.isEmpty(env_configs.getFile_downlaod_endpoint()))
                EnvUrlConstants.FILE_DOWNLAOD_ENDPOINT = env_configs.getFile_downlaod_endpoint();

            //家长端成长档案
            if (!TextUtils.isEmpty(env_configs.getParent_czda_endpoint()))
                EnvUrlConstants.PARENT_CZDA_ENDPOINT = env_configs.getParent_czda_endpoint();
            if (!TextUtils.isEmpty(env_configs.getTeacher_czda_endpoint()))
                EnvUrlConstants.TEACHER_CZDA_ENDPOINT = env_configs.getTeacher_czda_endpoint();

            if (!TextUtils.isEmpty(env_configs.getJoin_class_endpoint()))
                EnvUrlConstants.JOIN_CLASS_ENDPOINT = env_configs.getJoin_class_endpoint();
            if (!TextUtils.isEmpty(env_configs.getHe_live_endpoint()))
                EnvUrlConstants.HE_LIVE_ENDPOINT = env_configs.getHe_live_endpoint();
            if (!TextUtils.isEmpty(env_configs.getAttendance_clock_in_endpoint()))
                EnvUrlConstants.ATTENDANCE_CLOCK_IN_ENDPOINT = env_configs.getAttendance_clock_in_endpoint();
            if (!TextUtils.isEmpty(env_configs.getDay_of_regular_endpoint()))
                EnvUrlConstants.DAY_OF_REGULAR_ENDPOINT = env_configs.getDay_of_regular_endpoint();

            if (!TextUtils.isEmpty(env_configs.getFeedback_endpoint())) {
                EnvUrlConstants.FEEDBACK_ENDPOINT = env_configs.getFeedback_endpoint();
            }

            if (!TextUtils.isEmpty(env_configs.getTeaching_weekly_endpoint())) {
                EnvUrlConstants.TEACHING_WEEKLY_ENDPOINT = env_configs.getTeaching_weekly_endpoint();
            }

            if (!TextUtils.isEmpty(env_configs.getHealth_reports_endpoint())) {
                EnvUrlConstants.HEALTH_REPORTS_ENDPOINT = env_configs.getHealth_reports_endpoint();
            }
            if (!TextUtils.isEmpty(env_configs.getAllergy_records_endpoint())) {
                EnvUrlConstants.ALLERGY_RECORDS_ENDPOINT = env_configs.getAllergy_records_endpoint();
            }
            if (!TextUtils.isEmpty(env_configs.getParenting_topic_endpoint())) {
                EnvUrlConstants.PARENTING_TOPIC_ENDPOINT = env_configs.getParenting_topic_endpoint();
            }
            if (!TextUtils.isEmpty(env_configs.getParenting_recommend_endpoint())) {
                EnvUrlConstants.PARENTING_RECOMMEND_ENDPOINT = env_configs.getParenting_recommend_endpoint();
            }
        }
        // Unlike the URLs, switches are always overwritten. Only the exact string "1" turns one
        // on, so "0", "true", " 1", "" and null all give false. Example: a first switch of "1" and
        // a second of null yield true and false.
        if (switch_configs != null) {
            EnvCommonConstants.BUGTAGS_SWITCHER = "1".equals(switch_configs.getBugtags_switcher());
            EnvCommonConstants.CZDA_SWITCHER = "1".equals(switch_configs.getCzda_switcher());
            EnvCommonConstants.PARENT_ACTIVITY_SWITCHER = "1".equals(switch_configs.getParent_activity_switcher());
        } else {
            EnvCommonConstants.BUGTAGS_SWITCHER = false;
            EnvCommonConstants.PARENT_ACTIVITY_SWITCHER = false;
            EnvCommonConstants.CZDA_SWITCHER = false;
        }

        // Each token is replaced only by a non-empty value, following the same rule as the URLs.
        if (thirdpartySecretsConfigEntity != null) {
            if (!TextUtils.isEmpty(thirdpartySecretsConfigEntity.getFir_im_token()))
                EnvCommonConstants.FIR_IM_TOKEN = thirdpartySecretsConfigEntity.getFir_im_token();
            if (!TextUtils.isEmpty(thirdpartySecretsConfigEntity.getBug_tags_key()))
                EnvCommonConstants.BUG_TAGS_KEY = thirdpartySecretsConfigEntity.getBug_tags_key();
        }

        // Both fields are assigned even when null, so a present section with a missing id clears
        // the id. Entities built by getConfigFromPreference always carry this section, so on that
        // path absent keys set both fields to null.
        if (growingIOConfigEntity != null) {
            EnvCommonConstants.GROWINGIO_ID = growingIOConfigEntity.getGrowingio_id();
            EnvCommonConstants.GROWINGIO_URLSCHEME = growingIOConfigEntity.getGrowingio_urlscheme();
        }
    }

    /**
     * 保存配置到SharedPreference
     *
     * @param context
     * @param entity
     */
    public static void saveConfigs(Context context, ConfigDataEntity entity) {
        // Writes the same values setConfigs applies, under the string keys getConfigFromPreference
        // reads back. Empty values are skipped and no key is ever removed, so a value saved
        // earlier stays in the file when a newer entity leaves that field empty. The entity must
        // be non-null.
        EnvConfigEntity env_configs = entity.getEnv_configs();
        SwitchConfigEntity switch_configs = entity.getSwitch_configs();
        entity.getFeature_flags();
        ThirdpartySecretsConfigEntity thirdpartySecretsConfigEntity = entity.getThirdpartySecretsConfigEntity();
        GrowingIOConfigEntity growingIOConfigEntity = entity.getGrowingIOConfigEntity();

        // One editor batches every put, and nothing is stored until apply at the end. apply
        // updates the in-memory preferences at once and writes the file in the background, so a
        // later read in the same process already sees these values.
        SharedPreferences.Editor editor = getPreferences(context).edit();
        // Same test as env_configs != null, made through the getter again. When it is false, every
        // environment key in the file keeps its old value.
        if (entity.getEnv_configs() != null) {
            if (!TextUtils.isEmpty(env_configs.getApi_endpoint()))
                editor.putString("api_endpoint", env_configs.getApi_endpoint());
            if (!TextUtils.isEmpty(env_configs.getQiniu_api_endpoint()))
                editor.putString("qiniu_api_endpoint", env_configs.getQiniu_api_endpoint());
            if (!TextUtils.isEmpty(env_configs.getQiniu_fileurl_endpoint()))
                editor.putString("qiniu_fileurl_endpoint", env_configs.getQiniu_fileurl_endpoint());
            if (!TextUtils.isEmpty(env_configs.getMoments_search_endpoint()))
                editor.putString("moments_search_endpoint", env_configs.getMoments_search_endpoint());
            if (!TextUtils.isEmpty(env_configs.getZimg_download_endpoint()))
                editor.putString("zimg_download_endpoint", env_configs.getZimg_download_endpoint());
            if (!TextUtils.isEmpty(env_configs.getZimg_upload_endpoint()))
                editor.putString("zimg_upload_endpoint", env_configs.getZimg_upload_endpoint());
            if (!TextUtils.isEmpty(env_configs.getParent_cms_endpoint()))
                editor.putString("parent_cms_endpoint", env_configs.getParent_cms_endpoint());
            if (!TextUtils.isEmpty(env_configs.getTeacher_cms_endpoint()))
                editor.putString("teacher_cms_endpoint", env_configs.getTeacher_cms_endpoint());
            if (!TextUtils.isEmpty(env_configs.getSchool_statics_endpoint()))
                editor.putString("school_statics_endpoint", env_configs.getSchool_statics_endpoint());
            if (!TextUtils.isEmpty(env_configs.getAttachment_download_endpoint()))
                editor.putString("attachment_download_endpoint", env_configs.getAttachment_download_endpoint());
            if (!TextUtils.isEmpty(env_configs.getAttachment_upload_endpoint()))
                editor.putString("attachment_upload_endpoint", env_configs.getAttachment_upload_endpoint());
            if (!TextUtils.isEmpty(env_configs.getSchool_introduction_endpoint()))
                editor.putString("school_introduction_endpoint", env_configs.getSchool_introduction_endpoint());
            //我要晒
            if (!TextUtils.isEmpty(env_configs.getHbb_share_url_endpoint()))
                editor.putString("hbb_share_url_endpoint", env_configs.getHbb_share_url_endpoint());
            if (!TextUtils.isEmpty(env_configs.getFunction_introduction_endpoint()))
                editor.putString("function_introduction_endpoint", env_configs.getFunction_introduction_endpoint());
            //行为习惯
            if (!TextUtils.isEmpty(env_configs.getBehavior_score_endpoint()))
                editor.putString("behavior_score_endpoint", env_configs.getBehavior_score_endpoint());
            //家长端家长中心 套餐购买
            if (!TextUtils.isEmpty(env_configs.getPackage_payment_endpoint()))
                editor.putString("package_payment_endpoint", env_configs.getPackage_payment_endpoint());
            //家长端家长中心 家长活动
            if (!TextUtils.isEmpty(env_configs.getParent_activity_endpoint()))
                editor.putString("parent_activity_endpoint", env_configs.getParent_activity_endpoint());

            //设备品牌
            if (!TextUtils.isEmpty(env_configs.getBrand_equipment_url()))
                editor.putString("brand_equipment_url", env_configs.getBrand_equipment_url());

            //年级通/校园关注
            if (!TextUtils.isEmpty(env_configs.getParent_attention_endpoint()))
                editor.putString("parent_attention_endpoint", env_configs.getParent_attention_endpoint());
            //文件上传
            if (!TextUtils.isEmpty(env_configs.getFile_upload_endpoint()))
                editor.putString("file_upload_endpoint", env_configs.getFile_upload_endpoint());
            //文件下载
            if (!TextUtils.isEmpty(env_configs.getFile_downlaod_endpoint()))
                editor.putString("file_downlaod_endpoint", env_configs.getFile_downlaod_endpoint());

            //家长端成长档案
            if (!TextUtils.isEmpty(env_configs.getParent_czda_endpoint()))
                editor.putString("parent_czda_endpoint", env_configs.getParent_czda_endpoint());
            //教师端成长档案
            if (!TextUtils.isEmpty(env_configs.getTeacher_czda_endpoint()))
                editor.putString("teacher_czda_endpoint", env_configs.getTeacher_czda_endpoint());
            //join class
            if (!TextUtils.isEmpty(env_configs.getJoin_class_endpoint()))
                editor.putString("join_class_endpoint", env_configs.getJoin_class_endpoint());

            if (!TextUtils.isEmpty(env_configs.getHe_live_endpoint()))
                editor.putString("he_live_endpoint", env_configs.getHe_live_endpoint());

            if (!TextUtils.isEmpty(env_configs.getAttendance_clock_in_endpoint()))
                editor.putString("attendance_clock_in_endpoint", env_configs.getAttendance_clock_in_endpoint());

            if (!TextUtils.isEmpty(env_configs.getDay_of_regular_endpoint()))
                editor.putString("day_of_regular_endpoint", env_configs.getDay_of_regular_endpoint());


            if (!TextUtils.isEmpty(env_configs.getFeedback_endpoint())) {
                editor.putString("feedback_endpoint", env_configs.getFeedback_endpoint());
            }
            //教案周历
            if (!TextUtils.isEmpty(env_configs.getTeaching_weekly_endpoint())) {
                editor.putString("teaching_weekly_endpoint", env_configs.getTeaching_weekly_endpoint());
            }

            //查看全部 健康档案
            if (!TextUtils.isEmpty(env_configs.getHealth_reports_endpoint())) {
                editor.putString("health_reports_endpoint", env_configs.getHealth_reports_endpoint());
            }
            if (!TextUtils.isEmpty(env_configs.getAllergy_records_endpoint())) {
                editor.putString("allergy_records_endpoint", env_configs.getAllergy_records_endpoint());
            }

            if (!TextUtils.isEmpty(env_configs.getParenting_topic_endpoint())) {
                editor.putString("parenting_topic_endpoint", env_configs.getParenting_topic_endpoint());
            }

            if (!TextUtils.isEmpty(env_configs.getParenting_recommend_endpoint())) {
                editor.putString("parenting_recommend_endpoint", env_configs.getParenting_recommend_endpoint());
            }

        }
        // The token keys are uppercase, unlike the environment keys; getConfigFromPreference
        // matches them with the same casing.
        if (thirdpartySecretsConfigEntity != null) {
            if (!TextUtils.isEmpty(thirdpartySecretsConfigEntity.getBug_tags_key()))
                editor.putString("BUG_TAGS_KEY", thirdpartySecretsConfigEntity.getBug_tags_key());
            if (!TextUtils.isEmpty(thirdpartySecretsConfigEntity.getFir_im_token()))
                editor.putString("FIR_IM_TOKEN", thirdpartySecretsConfigEntity.getFir_im_token());
        }
        // Switch strings are stored raw and only interpreted by setConfigs. An empty switch is
        // skipped here, so setConfigs turns it off for the current run while an earlier saved
        // value comes back on the next launch of the same version.
        if (switch_configs != null) {
            if (!TextUtils.isEmpty(switch_configs.getBugtags_switcher()))
                editor.putString("bugtags_switcher", switch_configs.getBugtags_switcher());
            if (!TextUtils.isEmpty(switch_configs.getCzda_switcher()))
                editor.putString("czda_switcher", switch_configs.getCzda_switcher());
            if (!TextUtils.isEmpty(switch_configs.getParent_activity_switcher()))
                editor.putString("parent_activity_switcher", switch_configs.getParent_activity_switcher());
        }

        // Both keys are written even when their values are null, with no emptiness test.
        if (growingIOConfigEntity != null) {
            editor.putString("GROWINGIO_ID", growingIOConfigEntity.getGrowingio_id());
            editor.putString("GROWINGIO_URLSCHEME", growingIOConfigEntity.getGrowingio_urlscheme());
        }

        // 这里没有设置 feature_flags
        editor.apply();
    }

    /**
     * Rebuilds a ConfigDataEntity from every entry in the preference file. Returns null only for
     * an empty file. Otherwise all five sections are set and non-null even if no key matched, so
     * setConfigs never sees a missing section on this path. The feature flags section always comes
     * back empty, since no key here fills it.
     */
    @SuppressWarnings("unchecked")
    private static ConfigDataEntity getConfigFromPreference(Context context) {
        ConfigDataEntity configDataEntity = null;
        // getAll also returns the version-code entry as an Integer despite the String type
        // parameter. This raises no ClassCastException only because no branch below matches its
        // key, so map.get is never called for it. A branch for that key would fail when the
        // Integer is passed to a String setter.
        HashMap<String, String> map = (HashMap<String, String>) getPreferences(context).getAll();
        if (map == null || map.size() == 0) {
            return null;
        }
        // Built only after the empty check, so callers can take null to mean that nothing is
        // stored.
        configDataEntity = new ConfigDataEntity();
        EnvConfigEntity envConfigEntity = new EnvConfigEntity();
        SwitchConfigEntity switchConfigEntity = new SwitchConfigEntity();
        FeatureFlagsConfigEntity featureFlagsConfigEntity = new FeatureFlagsConfigEntity();
        ThirdpartySecretsConfigEntity thirdpartySecretsConfigEntity = new ThirdpartySecretsConfigEntity();
        GrowingIOConfigEntity growingIOConfigEntity = new GrowingIOConfigEntity();
        // Keys that match nothing here are ignored. A switch key that is absent comes back null
        // from preferences, and setConfigs turns null into false.
        for (String key : map.keySet()) {
            // Each key matches at most one branch, so the order of the chain does not matter. A
            // new setting needs a branch here, a put in saveConfigs with the identical key, an
            // assignment in setConfigs and a branch in getXmlConfig.
            if ("api_endpoint".equals(key)) {
                envConfigEntity.setApi_endpoint(map.get(key));
            } else if ("qiniu_api_endpoint".equals(key)) {
                envConfigEntity.setQiniu_api_endpoint(map.get(key));
            } else if ("qiniu_fileurl_endpoint".equals(key)) {
                envConfigEntity.setQiniu_fileurl_endpoint(map.get(key));
            } else if ("moments_search_endpoint".equals(key)) {
                envConfigEntity.setMoments_search_endpoint(map.get(key));
            } else if ("zimg_download_endpoint".equals(key)) {
                envConfigEntity.setZimg_download_endpoint(map.get(key));
            } else if ("zimg_upload_endpoint".equals(key)) {
                envConfigEntity.setZimg_upload_endpoint(map.get(key));
            } else if ("parent_cms_endpoint".equals(key)) {
                envConfigEntity.setParent_cms_endpoint(map.get(key));
            } else if ("teacher_cms_endpoint".equals(key)) {
                envConfigEntity.setTeacher_cms_endpoint(map.get(key));
            } else if ("bugtags_switcher".equals(key)) {
                switchConfigEntity.setBugtags_switcher(map.get(key));
            } else if ("czda_switcher".equals(key)) {
                switchConfigEntity.setCzda_switcher(map.get(key));
            } else if ("parent_activity_switcher".equals(key)) {
                switchConfigEntity.setParent_activity_switcher(map.get(key));
            } else if ("FIR_IM_TOKEN".equals(key)) {
                thirdpartySecretsConfigEntity.setFir_im_token(map.get(key));
            } else if ("BUG_TAGS_KEY".equals(key)) {
                thirdpartySecretsConfigEntity.setBug_tags_key(map.get(key));
            } else if ("school_statics_endpoint".equals(key)) {
                envConfigEntity.setSchool_statics_endpoint(map.get(key));
            } else if ("attachment_download_endpoint".equals(key)) {
                envConfigEntity.setAttachment_download_endpoint(map.get(key));
            } else if ("attachment_upload_endpoint".equals(key)) {
                envConfigEntity.setAttachment_upload_endpoint(map.get(key));
            } else if ("school_introduction_endpoint".equals(key)) {
                envConfigEntity.setSchool_introduction_endpoint(map.get(key));
            } else if ("GROWINGIO_ID".equals(key)) {
                growingIOConfigEntity.setGrowingio_id(map.get(key));
            } else if ("GROWINGIO_URLSCHEME".equals(key)) {
                growingIOConfigEntity.setGrowingio_urlscheme(map.get(key));
            }
            else if ("hbb_share_url_endpoint".equals(key)) {
                envConfigEntity.setHbb_share_url_endpoint(map.get(key));
            } else if ("function_introduction_endpoint".equals(key)) {
                envConfigEntity.setFunction_introduction_endpoint(map.get(key));
            } else if ("behavior_score_endpoint".equals(key)) {
                envConfigEntity.setBehavior_score_endpoint(map.get(key));
            } else if ("package_payment_endpoint".equals(key)) {
                envConfigEntity.setPackage_payment_endpoint(map.get(key));
            } else if ("parent_activity_endpoint".equals(key)) {
                envConfigEntity.setParent_activity_endpoint(map.get(key));
            } else if ("brand_equipment_url".equals(key)) {
                envConfigEntity.setBrand_equipment_url(map.get(key));
            } else if ("parent_attention_endpoint".equals(key)) {
                envConfigEntity.setParent_attention_endpoint(map.get(key));
            } else if ("file_upload_endpoint".equals(key)) {
                envConfigEntity.setFile_upload_endpoint(map.get(key));
            } else if ("file_downlaod_endpoint".equals(key)) {
                envConfigEntity.setFile_downlaod_endpoint(map.get(key));
            } else if ("parent_czda_endpoint".equals(key)) {
                envConfigEntity.setParent_czda_endpoint(map.get(key));
            } else if ("teacher_czda_endpoint".equals(key)) {
                envConfigEntity.setTeacher_czda_endpoint(map.get(key));
            } else if ("join_class_endpoint".equals(key)) {
                envConfigEntity.setJoin_class_endpoint(map.get(key));
            } else if ("he_live_endpoint".equals(key)) {
                envConfigEntity.setHe_live_endpoint(map.get(key));
            } else if ("attendance_clock_in_endpoint".equals(key)) {
                envConfigEntity.setAttendance_clock_in_endpoint(map.get(key));
            } else if ("day_of_regular_endpoint".equals(key)) {
                envConfigEntity.setDay_of_regular_endpoint(map.get(key));
            } else if ("feedback_endpoint".equals(key)) {
                envConfigEntity.setFeedback_endpoint(map.get(key));
            } else if ("teaching_weekly_endpoint".equals(key)) {
                envConfigEntity.setTeaching_weekly_endpoint(map.get(key));
            } else if ("health_reports_endpoint".equals(key)) {
                envConfigEntity.setHealth_reports_endpoint(map.get(key));
            } else if ("allergy_records_endpoint".equals(key)) {
                envConfigEntity.setAllergy_records_endpoint(map.get(key));
            }
            else if ("parenting_topic_endpoint".equals(key)) {
                envConfigEntity.setParenting_topic_endpoint(map.get(key));
            }
            else if ("parenting_recommend_endpoint".equals(key)) {
                envConfigEntity.setParenting_recommend_endpoint(map.get(key));
            }
        }
        // Sections are attached whether or not any key filled them. setConfigs then skips their
        // empty fields, apart from the switch and id rules.
        configDataEntity.setEnv_configs(envConfigEntity);
        configDataEntity.setFeature_flags(featureFlagsConfigEntity);
        configDataEntity.setSwitch_configs(switchConfigEntity);
        configDataEntity.setThirdpartySecretsConfigEntity(thirdpartySecretsConfigEntity);
        configDataEntity.setGrowingIOConfigEntity(growingIOConfigEntity);
        return configDataEntity;
    }

    /**
     * 获取XML文件配置
     *
     * @param context
     * @return
     */
    public static ConfigDataEntity getXmlConfig(Context context) {
        // Reads the bundled asset hbb_configs.xml with a pull parser. The root element hbb_configs
        // creates the entity. Each known section under it is consumed by its own inner loop, which
        // fills one sub-entity from leaf elements named after the fields. Unknown sections and
        // unknown leaf names are passed over. Returns null when the root never appears; on any
        // exception it returns whatever was built up to that point.
        ConfigDataEntity configDataEntity = null;
        AssetManager assetManager = context.getAssets();        //获取assets资源管理器
        XmlPullParser xmlPullParser = Xml.newPullParser();        //通过Xml工具类获得XmlPullParser的实例
        try {
            InputStream inputStream = assetManager.open("hbb_configs.xml");        //通过管理器打开文件并读取
            xmlPullParser.setInput(inputStream, "UTF-8");
            // The parser starts at START_DOCUMENT. The outer loop runs until END_DOCUMENT and acts
            // only on start tags.
            int eventType = xmlPullParser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        break;
                    case XmlPullParser.START_TAG:
                        // Every section branch calls a setter on this entity. A section that
                        // appears before the root, or a file without the root, therefore throws a
                        // NullPointerException, and the catch below turns it into a null result.
                        if (xmlPullParser.getName().equals("hbb_configs")) {
                            configDataEntity = new ConfigDataEntity();
                        } else if (xmlPullParser.getName().equals("env_configs")) {
                            String name = "";
                            EnvConfigEntity envConfigEntity = new EnvConfigEntity();
                            // Moves off the section's start tag. name is null for text events such
                            // as the whitespace between elements, and the loop condition treats
                            // null as "not the end".
                            int eventType1 = xmlPullParser.next();
                            name = xmlPullParser.getName();
                            // Trace for <env_configs> <api_endpoint>X</api_endpoint>
                            // </env_configs>: the whitespace text is skipped, and the api_endpoint
                            // start tag enters the case, where its text X is stored. The end tag
                            // named api_endpoint and the next whitespace are then skipped, and the
                            // end tag named env_configs stops the loop. A nested element that
                            // reuses the section's name would also stop it.
                            while (eventType1 != XmlPullParser.END_DOCUMENT && !"env_configs".equals(name)) {
                                switch (eventType1) {
                                    case XmlPullParser.START_TAG:
                                        // This next() moves onto the element's content while name
                                        // still holds the tag just opened. The branches below
                                        // therefore match on that tag, and getText reads its text
                                        // verbatim, spaces included. The content must be plain
                                        // text; an element with no content yields no text.
                                        eventType1 = xmlPullParser.next();
                                        //name是标签名,比如下面的name
                                        if (name.equals("api_endpoint")) {
                                            envConfigEntity.setApi_endpoint(xmlPullParser.getText());
                                        } else if ("qiniu_api_endpoint".equals(name)) {
                                            envConfigEntity.setQiniu_api_endpoint(xmlPullParser.getText());
                                        } else if ("qiniu_fileurl_endpoint".equals(name)) {
                                            envConfigEntity.setQiniu_fileurl_endpoint(xmlPullParser.getText());
                                        } else if (name.equals("moments_search_endpoint")) {
                                            envConfigEntity.setMoments_search_endpoint(xmlPullParser.getText());
                                        } else if ("zimg_download_endpoint".equals(name)) {
                                            envConfigEntity.setZimg_download_endpoint(xmlPullParser.getText());
                                        } else if ("zimg_upload_endpoint".equals(name)) {
                                            envConfigEntity.setZimg_upload_endpoint(xmlPullParser.getText());
                                        } else if ("parent_cms_endpoint".equals(name)) {
                                            envConfigEntity.setParent_cms_endpoint(xmlPullParser.getText());
                                        } else if ("teacher_cms_endpoint".equals(name)) {
                                            envConfigEntity.setTeacher_cms_endpoint(xmlPullParser.getText());
                                        } else if ("school_statics_endpoint".equals(name)) {
                                            envConfigEntity.setSchool_statics_endpoint(xmlPullParser.getText());
                                        } else if ("attachment_download_endpoint".equals(name)) {
                                            envConfigEntity.setAttachment_download_endpoint(xmlPullParser.getText());
                                        } else if ("attachment_upload_endpoint".equals(name)) {
                                            envConfigEntity.setAttachment_upload_endpoint(xmlPullParser.getText());
                                        } else if ("school_introduction_endpoint".equals(name)) {
                                            envConfigEntity.setSchool_introduction_endpoint(xmlPullParser.getText());
                                        }
                                        else if ("hbb_share_url_endpoint".equals(name)) {
                                            envConfigEntity.setHbb_share_url_endpoint(xmlPullParser.getText());
                                            xmlPullParser.getText();
                                        } else if ("function_introduction_endpoint".equals(name)) {
                                            envConfigEntity.setFunction_introduction_endpoint(xmlPullParser.getText());
                                        } else if ("behavior_score_endpoint".equals(name)) {
                                            envConfigEntity.setBehavior_score_endpoint(xmlPullParser.getText());
                                        } else if ("package_payment_endpoint".equals(name)) {
                                            envConfigEntity.setPackage_payment_endpoint(xmlPullParser.getText());
                                        } else if ("parent_activity_endpoint".equals(name)) {
                                            envConfigEntity.setParent_activity_endpoint(xmlPullParser.getText());
                                        } else if ("brand_equipment_url".equals(name)) {
                                            envConfigEntity.setBrand_equipment_url(xmlPullParser.getText());
                                        } else if ("parent_attention_endpoint".equals(name)) {
                                            envConfigEntity.setParent_attention_endpoint(xmlPullParser.getText());
                                        } else if ("file_upload_endpoint".equals(name)) {
                                            envConfigEntity.setFile_upload_endpoint(xmlPullParser.getText());
                                        } else if ("file_downlaod_endpoint".equals(name)) {
                                            envConfigEntity.setFile_downlaod_endpoint(xmlPullParser.getText());
                                        } else if ("parent_czda_endpoint".equals(name)) {
                                            envConfigEntity.setParent_czda_endpoint(xmlPullParser.getText());
                                        } else if ("teacher_czda_endpoint".equals(name)) {
                                            envConfigEntity.setTeacher_czda_endpoint(xmlPullParser.getText());
                                        } else if ("join_class_endpoint".equals(name)) {
                                            envConfigEntity.setJoin_class_endpoint(xmlPullParser.getText());
                                        } else if ("he_live_endpoint".equals(name)) {
                                            envConfigEntity.setHe_live_endpoint(xmlPullParser.getText());
                                        } else if ("attendance_clock_in_endpoint".equals(name)) {
                                            envConfigEntity.setAttendance_clock_in_endpoint(xmlPullParser.getText());
                                        } else if ("day_of_regular_endpoint".equals(name)) {
                                            envConfigEntity.setDay_of_regular_endpoint(xmlPullParser.getText());
                                        } else if ("feedback_endpoint".equals(name)) {
                                            envConfigEntity.setFeedback_endpoint(xmlPullParser.getText());
                                        } else if ("teaching_weekly_endpoint".equals(name)) {
                                            envConfigEntity.setTeaching_weekly_endpoint(xmlPullParser.getText());
                                        } else if ("health_reports_endpoint".equals(name)) {
                                            envConfigEntity.setHealth_reports_endpoint(xmlPullParser.getText());
                                        } else if ("allergy_records_endpoint".equals(name)) {
                                            envConfigEntity.setAllergy_records_endpoint(xmlPullParser.getText());
                                        } else if ("parenting_topic_endpoint".equals(name)) {
                                            envConfigEntity.setParenting_topic_endpoint(xmlPullParser.getText());
                                        } else if ("parenting_recommend_endpoint".equals(name)) {
                                            envConfigEntity.setParenting_recommend_endpoint(xmlPullParser.getText());
                                        }
                                        // After break, the loop's own next() moves past the
                                        // content, normally onto the leaf's end tag, which the
                                        // switch ignores.
                                        break;
                                }
                                eventType1 = xmlPullParser.next();
                                name = xmlPullParser.getName();
                            }
                            // Set even when no leaf matched, so a present but empty section still
                            // gives setConfigs a non-null, empty sub-entity.
                            configDataEntity.setEnv_configs(envConfigEntity);
                        } else if (xmlPullParser.getName().equals("thirdparty_secrets")) {
                            String name = "";
                            ThirdpartySecretsConfigEntity thirdpartySecretsConfigEntity = new ThirdpartySecretsConfigEntity();
                            int eventType2 = xmlPullParser.next();
                            name = xmlPullParser.getName();
                            // Same walk as the environment section, ending at the
                            // thirdparty_secrets end tag and filling only the two token fields.
                            while (eventType2 != XmlPullParser.END_DOCUMENT && !"thirdparty_secrets".equals(name)) {
                                switch (eventType2) {
                                    case XmlPullParser.START_TAG:
                                        eventType2 = xmlPullParser.next();
                                        //name是标签名,比如下面的name
                                        if (name.equals("FIR_IM_TOKEN")) {
                                            thirdpartySecretsConfigEntity.setFir_im_token(xmlPullParser.getText());
                                        } else if ("BUG_TAGS_KEY".equals(name)) {
                                            thirdpartySecretsConfigEntity.setBug_tags_key(xmlPullParser.getText());
                                        }
                                        break;
                                }
                                eventType2 = xmlPullParser.next();
                                name = xmlPullParser.getName();
                            }
                            configDataEntity.setThirdpartySecretsConfigEntity(thirdpartySecretsConfigEntity);
                        } else if (xmlPullParser.getName().equals("switch_configs")) {
                            String name = "";
                            SwitchConfigEntity switchConfigEntity = new SwitchConfigEntity();
                            int eventType3 = xmlPullParser.next();
                            name = xmlPullParser.getName();
                            // Same walk for the switches. Values are kept as strings, leaving the
                            // "1"-versus-anything-else test to setConfigs.
                            while (eventType3 != XmlPullParser.END_DOCUMENT && !"switch_configs".equals(name)) {
                                switch (eventType3) {
                                    case XmlPullParser.START_TAG:
                                        eventType3 = xmlPullParser.next();
                                        //name是标签名,比如下面的name
                                        if (name.equals("bugtags_switcher")) {
                                            switchConfigEntity.setBugtags_switcher(xmlPullParser.getText());
                                        } else if (name.equals("parent_activity_switcher")) {
                                            switchConfigEntity.setParent_activity_switcher(xmlPullParser.getText());
                                        } else if (name.equals("czda_switcher")) {
                                            switchConfigEntity.setCzda_switcher(xmlPullParser.getText());
                                        }
                                        break;
                                }
                                eventType3 = xmlPullParser.next();
                                name = xmlPullParser.getName();
                            }
                            configDataEntity.setSwitch_configs(switchConfigEntity);
                        } else if (xmlPullParser.getName().equals("feature_flags")) {
                            String name = "";
                            FeatureFlagsConfigEntity featureFlagsConfigEntity = new FeatureFlagsConfigEntity();
                            int eventType4 = xmlPullParser.next();
                            name = xmlPullParser.getName();
                            // The leaves of this section are stepped over without being read, so
                            // the section always yields an empty entity.
                            while (eventType4 != XmlPullParser.END_DOCUMENT && !"feature_flags".equals(name)) {
                                switch (eventType4) {
                                    case XmlPullParser.START_TAG:
                                        eventType4 = xmlPullParser.next();
                                        break;
                                }
                                eventType4 = xmlPullParser.next();
                                name = xmlPullParser.getName();
                            }
                            configDataEntity.setFeature_flags(featureFlagsConfigEntity);
                        } else if (xmlPullParser.getName().equals("growingio_config")) {
                            String name = "";
                            GrowingIOConfigEntity growingIOConfigEntity = new GrowingIOConfigEntity();
                            int eventType4 = xmlPullParser.next();
                            name = xmlPullParser.getName();
                            // Same walk for the id and URL-scheme pair. A leaf missing from the
                            // file leaves that field null, and setConfigs then assigns it as null.
                            while (eventType4 != XmlPullParser.END_DOCUMENT && !"growingio_config".equals(name)) {
                                switch (eventType4) {
                                    case XmlPullParser.START_TAG:
                                        eventType4 = xmlPullParser.next();
                                        //name是标签名,比如下面的name
                                        if (name.equals("GROWINGIO_ID")) {
                                            growingIOConfigEntity.setGrowingio_id(xmlPullParser.getText());
                                        } else if ("GROWINGIO_URLSCHEME".equals(name)) {
                                            growingIOConfigEntity.setGrowingio_urlscheme(xmlPullParser.getText());
                                        }
                                        break;
                                }
                                eventType4 = xmlPullParser.next();
                                name = xmlPullParser.getName();
                            }
                            configDataEntity.setGrowingIOConfigEntity(growingIOConfigEntity);
                        }
                        // Any other start tag, including unknown sections and their children,
                        // falls through here and is skipped by the outer loop.
                        break;
                    case XmlPullParser.END_TAG:
                        break;
                }
                // After an inner loop the parser rests on the section's end tag, so this advances
                // to whatever follows the section.
                eventType = xmlPullParser.next();
            }
        } catch (Exception e) {
            // Covers a missing asset, malformed XML and the null-entity case alike. The stack
            // trace is printed and parsing stops, keeping any sections already attached.
            e.printStackTrace();
        }
        return configDataEntity;
    }

    /**
     * 标识是否为升级版本
     *
     * @param context
     */
    private static boolean isNewUpdateVersion(Context context) {
        // Reads the stored code first. 0 means none was saved, since that is the default
        // getSavedVersionCode uses.
        int pref_version_code = getSavedVersionCode(context);
        int current_version_code = getVersionCode(context);
        // Any difference counts, so a downgrade reloads the asset just as an upgrade does.
        // Example: saved 42 and installed 40 gives true. If the package lookup fails, the stored
        // and current codes are both 0, so every launch takes the asset path.
        return pref_version_code == 0 || pref_version_code != current_version_code;
    }

    /**
     * 保存codeVersion
     *
     * @param context
     * @param versionCode
     */
    public static void saveVersionCode(Context context, int versionCode) {
        //升级完成后， 调用此方法，保证不重复进入升级操作
        getPreferences(context)
                .edit()
                .putInt(SPKEY_VERSION_CODE_INT, versionCode)
                .commit();
    }

    /**
     * Returns 0 when the key was never written.
     */
    public static int getSavedVersionCode(Context context) {
        return getPreferences(context).getInt(SPKEY_VERSION_CODE_INT, 0);
    }

    /**
     * 应用从网络获取的配置，并保存到本地
     *
     * @param configDataEntity
     */
    public static void saveConfigFromNet(Context context, ConfigDataEntity configDataEntity) {
        // Applies first so the running process switches to the new values at once, then persists
        // them for later launches. The saved values hold until the version code changes. At that
        // point initConfig reloads the asset and overwrites every key the asset gives a non-empty
        // value, while keys the asset leaves empty stay in the file unchanged.
        setConfigs(configDataEntity);
        saveConfigs(context, configDataEntity);
    }

    public static void resetConfig(Context context) {
        // Deletes only the stored czda_switcher value, synchronously. The live CZDA_SWITCHER is
        // not touched. It becomes false on the next same-version initConfig, when
        // getConfigFromPreference finds no value and setConfigs maps null to false. After a
        // version change the asset value is stored again.
        getPreferences(context).edit().remove("czda_switcher").commit();
    }

    /**
     * 获取本地当前版本号
     *
     * @param context
     * @return
     */
    public static int getVersionCode(Context context) {
        // Looks up this app's own package with no flags. 0 is returned when the lookup throws
        // NameNotFoundException, and isNewUpdateVersion then treats it like a never-saved code.
        int versionCode = 0;
        PackageManager manager = context.getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            versionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        }
        return versionCode;
    }

    /**
     * 获取本地当前版本名
     *
     * @param context
     * @return
     */
    public static String getVersionName(Context context) {
        // Same lookup as getVersionCode but returns the version name. If the lookup fails, the
        // result is the empty string.
        String versionName = "";
        PackageManager manager = context.getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        }
        return versionName;
    }


}
