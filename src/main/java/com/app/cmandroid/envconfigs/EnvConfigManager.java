/*
 * Loads environment settings, meaning service endpoints and two on/off switches, into the static
 * fields of EnvUrlConstants and EnvCommonConstants. It reads them either from the bundled asset
 * app_env_configs.xml or from a private SharedPreferences store named app_env_configs. initConfig
 * chooses the source: if the stored version code is absent or differs from the installed one, or
 * the store is empty, getXmlConfig parses the XML, setConfigs applies it and saveConfigs persists
 * it; otherwise getConfigFromPreference rebuilds the entity from stored strings. saveConfigFromNet
 * applies and stores an entity obtained elsewhere through the same two calls. Only saveVersionCode
 * writes the version key, so callers must invoke it for later launches to skip the XML.
 */
package com.app.cmandroid.envconfigs;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.text.TextUtils;
import android.util.Xml;

import com.app.cmandroid.envconfigs.constant.EnvCommonConstants;
import com.app.cmandroid.envconfigs.constant.EnvUrlConstants;
import com.app.cmandroid.envconfigs.entity.ConfigDataEntity;
import com.app.cmandroid.envconfigs.entity.EnvConfigEntity;
import com.app.cmandroid.envconfigs.entity.FeatureFlagsConfigEntity;
import com.app.cmandroid.envconfigs.entity.SwitchConfigEntity;

import java.util.HashMap;
import java.util.Set;

import org.xmlpull.v1.XmlPullParser;

public class EnvConfigManager {
	
	/**
	 * Int key stored in the same preferences file as the string settings; 0 (the read default)
	 * means no version has been recorded.
	 */
	private static final String SPKEY_VERSION_CODE_INT = "spkey_version_code_int";

	/**
	 * 第一次运行的话，将xml配置保存到SharedPreferences，
	 * 如果不是第一次运行，则每次从SharedPreferences读取，如果没有，从xml读取
	 */
	public static void initConfig(Context context) {
		// Until saveVersionCode has been called with the current version code, this test is true
		// on every launch, so the XML is reparsed and rewritten each time.
		if(EnvConfigManager.isNewUpdateVersion(context)){
			// 更新版本之后重新加载配置文件
			ConfigDataEntity configXmlEntity = getXmlConfig(context);
			// setConfigs runs before saveConfigs so the static fields are usable at once, even
			// though saveConfigs writes to disk asynchronously through apply.
			setConfigs(configXmlEntity);
			saveConfigs(context, configXmlEntity);
		}else{
			// Returns null only when the preferences file holds no entries at all; a file holding
			// just the version code yields an entity whose fields are all null.
			ConfigDataEntity configFromSp = getConfigFromPreference(context);
			if (configFromSp == null) {
				// Same path as the version-change branch: a first run with an empty store falls
				// back to the bundled XML and seeds the store from it.
				ConfigDataEntity configXmlEntity = getXmlConfig(context);
				setConfigs(configXmlEntity);
				saveConfigs(context, configXmlEntity);
			} else {
				// Stored values win here, so anything saved earlier, such as settings from
				// saveConfigFromNet, overrides the XML until the version code changes.
				setConfigs(configFromSp);
			}
		}

		
	}
	
	/**
	 * Every read and write in this class goes through this one file, including the int version
	 * code key.
	 */
	private static SharedPreferences getPreferences(Context context) {
		return context.getSharedPreferences("app_env_configs", Context.MODE_PRIVATE);
	}

	/**
	 * Each endpoint is copied only when non-empty, so a null or empty value leaves the static
	 * field at whatever it held before, either its initial value or an earlier call's result.
	 */
	public static void setConfigs (ConfigDataEntity configDataEntity) {
		// Feature flags are read but not applied to any static field.
		EnvConfigEntity envConfigs = configDataEntity.getEnv_configs();
		SwitchConfigEntity switchConfigs = configDataEntity.getSwitch_configs();
		FeatureFlagsConfigEntity featureFlags = configDataEntity.getFeature_flags();
		if (envConfigs != null) {
			if(!TextUtils.isEmpty(envConfigs.getApi_endpoint())){
				EnvUrlConstants.API_ENDPOINT = envConfigs.getApi_endpoint();
			}
			if(!TextUtils.isEmpty(envConfigs.getQiniu_api_endpoint())){
				EnvUrlConstants.QINIU_API_ENDPOINT = envConfigs.getQiniu_api_endpoint();
			}
			if(!TextUtils.isEmpty(envConfigs.getQiniu_fileurl_endpoint())){
				EnvUrlConstants.QINIU_FILEURL_ENDPOINT  = envConfigs.getQiniu_fileurl_endpoint();
			}
			if(!TextUtils.isEmpty(envConfigs.getZimg_download_endpoint())){
				EnvUrlConstants.ZIMG_DOWNLOAD_ENDPOINT = envConfigs.getZimg_download_endpoint();
			}
			if(!TextUtils.isEmpty(envConfigs.getZimg_upload_endpoint())) {
				EnvUrlConstants.ZIMG_UPLOAD_ENDPOINT = envConfigs
						.getZimg_upload_endpoint();
			}
			if(!TextUtils.isEmpty(envConfigs.getParent_cms_endpoint())){
				EnvUrlConstants.PARENT_CMS_ENDPOINT = envConfigs.getParent_cms_endpoint();
			}
			if(!TextUtils.isEmpty(envConfigs.getTeacher_cms_endpoint())){
				EnvUrlConstants.TEACHER_CMS_ENDPOINT = envConfigs.getTeacher_cms_endpoint();
			}
			if(!TextUtils.isEmpty(envConfigs.getSchool_statics_endpoint())){
				EnvUrlConstants.SCHOOL_STATICS_ENDPOINT = envConfigs.getSchool_statics_endpoint();
			}
			if(!TextUtils.isEmpty(envConfigs.getAttachment_download_endpoint())){
				EnvUrlConstants.ATTACHMENT_DOWNLOAD_ENDPOINT = envConfigs.getAttachment_download_endpoint();
			}
			if(!TextUtils.isEmpty(envConfigs.getAttachment_upload_endpoint())){
				EnvUrlConstants.ATTACHMENT_UPLOAD_ENDPOINT = envConfigs.getAttachment_upload_endpoint();
			}
			if(!TextUtils.isEmpty(envConfigs.getSchool_introduction_endpoint())){
				EnvUrlConstants.SCHOOL_INTRODUCTION_URL = envConfigs.getSchool_introduction_endpoint();
			}
			if(!TextUtils.isEmpty(envConfigs.getHbb_share_url_endpoint())){
				EnvUrlConstants.SHARE_ENDPOINT = envConfigs.getHbb_share_url_endpoint();
			}
			if(!TextUtils.isEmpty(envConfigs.getFunction_introduction_endpoint())){
				EnvUrlConstants.FUNCTION_INTRODUCTION_ENDPOINT = envConfigs.getFunction_introduction_endpoint();
			}
			if(!TextUtils.isEmpty(envConfigs.getBehavior_score_endpoint())){
				EnvUrlConstants.BEHAVIOR_SCORE_ENDPOINT = envConfigs.getBehavior_score_endpoint();
			}
			if(!TextUtils.isEmpty(envConfigs.getPackage_payment_endpoint())){
				EnvUrlConstants.PACKAGE_PAYMENT_ENDPOINT = envConfigs.getPackage_payment_endpoint();
			}
			if(!TextUtils.isEmpty(envConfigs.getParent_activity_endpoint())){
				EnvUrlConstants.PARENT_ACTIVITY_ENDPOINT = envConfigs.getParent_activity_endpoint();
			}
			if(!TextUtils.isEmpty(envConfigs.getBrand_equipment_url())){
				EnvUrlConstants.BRAND_EQUIPMENT_URL = envConfigs.getBrand_equipment_url();
			}
			if(!TextUtils.isEmpty(envConfigs.getParent_attention_endpoint())){
				EnvUrlConstants.PARENT_ATTENTION_ENDPOINT = envConfigs.getParent_attention_endpoint();
			}
			if(!TextUtils.isEmpty(envConfigs.getFile_upload_endpoint())){
				EnvUrlConstants.FILE_UPLOAD_ENDPOINT = envConfigs.getFile_upload_endpoint();
			}
			if(!TextUtils.isEmpty(envConfigs.getFile_downlaod_endpoint())){
				EnvUrlConstants.FILE_DOWNLAOD_ENDPOINT = envConfigs.getFile_downlaod_endpoint();
			}
			if(!TextUtils.isEmpty(envConfigs.getParent_czda_endpoint())){
				EnvUrlConstants.PARENT_CZDA_ENDPOINT = envConfigs.getParent_czda_endpoint();
			}
			if(!TextUtils.isEmpty(envConfigs.getTeacher_czda_endpoint())){
				EnvUrlConstants.TEACHER_CZDA_ENDPOINT = envConfigs.getTeacher_czda_endpoint();
			}
			if(!TextUtils.isEmpty(envConfigs.getJoin_class_endpoint())){
				EnvUrlConstants.JOIN_CLASS_ENDPOINT = envConfigs.getJoin_class_endpoint();
			}
		}
		// Switches are not guarded like endpoints: a present switch entity always overwrites both
		// flags, and a null or missing switch string turns its flag off.
		if(switchConfigs != null){
			// Only the exact string "1" turns a switch on; for example "0", "true", " 1" or null
			// all give false.
			EnvCommonConstants.CZDA_SWITCHER = "1".equals(switchConfigs.getCzda_switcher()) ? true : false;
			EnvCommonConstants.PARENT_ACTIVITY_SWITCHER = "1".equals(switchConfigs.getParent_activity_switcher()) ? true : false;
		}else {
			// With no switch entity, for example when the XML has no switch_configs element, both
			// switches are forced off rather than left unchanged.
			EnvCommonConstants.PARENT_ACTIVITY_SWITCHER = false;
			EnvCommonConstants.CZDA_SWITCHER = false;
		}
	}


	
	/**
	 * 保存配置到sp中。
	 * */
	public static void saveConfigs(Context context, ConfigDataEntity configDataEntity){
		// Keys written here must match the strings getConfigFromPreference checks, or a stored
		// value will never be read back.
		EnvConfigEntity envConfigs = configDataEntity.getEnv_configs();
		SwitchConfigEntity switchConfigs = configDataEntity.getSwitch_configs();
		FeatureFlagsConfigEntity featureFlags = configDataEntity.getFeature_flags();
		SharedPreferences preferences = getPreferences(context);
		SharedPreferences.Editor editor = preferences.edit();
		// Empty values are skipped instead of removed, so a key already in the store keeps its old
		// value when the new entity leaves that endpoint empty.
		if (configDataEntity.getEnv_configs() != null) {
			if(!TextUtils.isEmpty(envConfigs.getApi_endpoint())){
				editor.putString("api_endpoint", envConfigs.getApi_endpoint());
			}
			if(!TextUtils.isEmpty(envConfigs.getQiniu_api_endpoint())){
				editor.putString("qiniu_api_endpoint", envConfigs.getQiniu_api_endpoint());
			}
			if(!TextUtils.isEmpty(envConfigs.getQiniu_fileurl_endpoint())){
				editor.putString("qiniu_fileurl_endpoint", envConfigs.getQiniu_fileurl_endpoint());
			}
			if (!TextUtils.isEmpty(envConfigs.getZimg_download_endpoint())) {
				editor.putString("zimg_download_endpoint", envConfigs.getZimg_download_endpoint());
			}
			if(!TextUtils.isEmpty(envConfigs.getZimg_upload_endpoint())){
				editor.putString("zimg_upload_endpoint", envConfigs.getZimg_upload_endpoint());
			}
			if(!TextUtils.isEmpty(envConfigs.getParent_cms_endpoint())){
				editor.putString("parent_cms_endpoint", envConfigs.getParent_cms_endpoint());
			}
			if(!TextUtils.isEmpty(envConfigs.getTeacher_cms_endpoint())){
				editor.putString("teacher_cms_endpoint", envConfigs.getTeacher_cms_endpoint());
			}
			if(!TextUtils.isEmpty(envConfigs.getSchool_statics_endpoint())){
				editor.putString("school_statics_endpoint", envConfigs.getSchool_statics_endpoint());
			}
			if(!TextUtils.isEmpty(envConfigs.getAttachment_download_endpoint())){
				editor.putString("attachment_download_endpoint", envConfigs.getAttachment_download_endpoint());
			}
			if(!TextUtils.isEmpty(envConfigs.getAttachment_upload_endpoint())){
				editor.putString("attachment_upload_endpoint", envConfigs.getAttachment_upload_endpoint());
			}
			if(!TextUtils.isEmpty(envConfigs.getSchool_introduction_endpoint())){
				editor.putString("school_introduction_endpoint", envConfigs.getSchool_introduction_endpoint());
			}
			if(!TextUtils.isEmpty(envConfigs.getHbb_share_url_endpoint())){
				editor.putString("hbb_share_url_endpoint", envConfigs.getHbb_share_url_endpoint());
			}
			if(!TextUtils.isEmpty(envConfigs.getFunction_introduction_endpoint())){
				editor.putString("function_introduction_endpoint", envConfigs.getFunction_introduction_endpoint());
			}
			if(!TextUtils.isEmpty(envConfigs.getBehavior_score_endpoint())){
				editor.putString("behavior_score_endpoint", envConfigs.getBehavior_score_endpoint());
			}
			if(!TextUtils.isEmpty(envConfigs.getPackage_payment_endpoint())){
				editor.putString("package_payment_endpoint", envConfigs.getPackage_payment_endpoint());
			}
			if(!TextUtils.isEmpty(envConfigs.getParent_activity_endpoint())){
				editor.putString("parent_activity_endpoint", envConfigs.getParent_activity_endpoint());
			}
			if(!TextUtils.isEmpty(envConfigs.getBrand_equipment_url())){
				editor.putString("brand_equipment_url", envConfigs.getBrand_equipment_url());
			}
			if(!TextUtils.isEmpty(envConfigs.getParent_attention_endpoint())){
				editor.putString("parent_attention_endpoint", envConfigs.getParent_attention_endpoint());
			}
			if(!TextUtils.isEmpty(envConfigs.getFile_upload_endpoint())){
				editor.putString("file_upload_endpoint", envConfigs.getFile_upload_endpoint());
			}
			if(!TextUtils.isEmpty(envConfigs.getFile_downlaod_endpoint())){
				editor.putString("file_downlaod_endpoint", envConfigs.getFile_downlaod_endpoint());
			}
			if(!TextUtils.isEmpty(envConfigs.getParent_czda_endpoint())){
				editor.putString("parent_czda_endpoint", envConfigs.getParent_czda_endpoint());
			}
			if(!TextUtils.isEmpty(envConfigs.getTeacher_czda_endpoint())){
				editor.putString("teacher_czda_endpoint", envConfigs.getTeacher_czda_endpoint());
			}
			if(!TextUtils.isEmpty(envConfigs.getJoin_class_endpoint())){
				editor.putString("join_class_endpoint", envConfigs.getJoin_class_endpoint());
			}
		}
		// Switch strings are stored raw, such as "1" or "0"; they become booleans only in
		// setConfigs.
		if(switchConfigs != null){
			if(!TextUtils.isEmpty(switchConfigs.getCzda_switcher())){
				editor.putString("czda_switcher", switchConfigs.getCzda_switcher());
			}
			if(!TextUtils.isEmpty(switchConfigs.getParent_activity_switcher())){
				editor.putString("parent_activity_switcher", switchConfigs.getParent_activity_switcher());
			}
		}
		// apply updates the in-memory preferences at once and writes the file in the background,
		// so a read right after this call sees the new values.
		editor.apply();
	}
	
	
	/**
	 * Rebuilds an entity from stored strings. Unknown keys, including the int version code key,
	 * are skipped by the if-chain. The feature-flag entity is always left empty here, and the
	 * switch entity holds only the stored switch strings.
	 */
	private static ConfigDataEntity getConfigFromPreference(Context context){
		ConfigDataEntity configDataEntity = null;
		SharedPreferences preferences = getPreferences(context);
		// getAll returns every entry, so the version code int appears here as well and is ignored
		// by the key checks below.
		HashMap<String, String> map = (HashMap<String, String>) preferences.getAll();
		// An empty store yields null, which tells initConfig to fall back to the XML.
		if (map != null && map.size() != 0) {
			configDataEntity = new ConfigDataEntity();
			EnvConfigEntity envConfigEntity = new EnvConfigEntity();
			SwitchConfigEntity switchConfigEntity = new SwitchConfigEntity();
			FeatureFlagsConfigEntity featureFlagsConfigEntity = new FeatureFlagsConfigEntity();
			Set<String> keys = map.keySet();
			// Each stored key is matched against the same names saveConfigs writes; for example
			// the entry "api_endpoint" becomes the api_endpoint field of the env entity.
			for (String key : keys) {
				if ("api_endpoint".equals(key)) {
					envConfigEntity.setApi_endpoint(map.get(key));
				} else if ("qiniu_api_endpoint".equals(key)) {
					envConfigEntity.setQiniu_api_endpoint(map.get(key));
				} else if ("qiniu_fileurl_endpoint".equals(key)) {
					envConfigEntity.setQiniu_fileurl_endpoint(map.get(key));
				} else if ("zimg_download_endpoint".equals(key)) {
					envConfigEntity.setZimg_download_endpoint(map.get(key));
				} else if ("zimg_upload_endpoint".equals(key)) {
					envConfigEntity.setZimg_upload_endpoint(map.get(key));
				} else if ("parent_cms_endpoint".equals(key)) {
					envConfigEntity.setParent_cms_endpoint(map.get(key));
				} else if ("teacher_cms_endpoint".equals(key)) {
					envConfigEntity.setTeacher_cms_endpoint(map.get(key));
				} else if ("school_statics_endpoint".equals(key)) {
					envConfigEntity.setSchool_statics_endpoint(map.get(key));
				} else if ("attachment_download_endpoint".equals(key)) {
					envConfigEntity.setAttachment_download_endpoint(map.get(key));
				} else if ("attachment_upload_endpoint".equals(key)) {
					envConfigEntity.setAttachment_upload_endpoint(map.get(key));
				} else if ("school_introduction_endpoint".equals(key)) {
					envConfigEntity.setSchool_introduction_endpoint(map.get(key));
				} else if ("hbb_share_url_endpoint".equals(key)) {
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
				} else if ("czda_switcher".equals(key)) {
					switchConfigEntity.setCzda_switcher(map.get(key));
				} else if ("parent_activity_switcher".equals(key)) {
					switchConfigEntity.setParent_activity_switcher(map.get(key));
				}
			}
			// All three sub-entities are set even when no key matched, so setConfigs sees a
			// non-null switch entity, and any switch absent from the store reads as false.
			configDataEntity.setEnv_configs(envConfigEntity);
			configDataEntity.setFeature_flags(featureFlagsConfigEntity);
			configDataEntity.setSwitch_configs(switchConfigEntity);
		}
		return configDataEntity;
	}

	/**
	 * Walks the pull-parser events once, building the result on the root element app_env_configs
	 * and filling the sections env_configs, switch_configs and feature_flags from their child
	 * elements; any exception stops parsing and returns what was built so far, or null.
	 */
	public static ConfigDataEntity getXmlConfig(Context context){
		ConfigDataEntity configDataEntity = null;
		AssetManager assetManager = context.getAssets();
		XmlPullParser parser = Xml.newPullParser();
		try {
			// The asset stream is decoded as UTF-8; a missing asset throws here and lands in the
			// catch block.
			parser.setInput(assetManager.open("app_env_configs.xml"), "UTF-8");
			int eventType = parser.getEventType();//产生第一个事件
			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
					case XmlPullParser.START_DOCUMENT:
						break;
					// Only start tags create state; the result entity must exist before a section
					// tag arrives, since each section stores its entity into it.
					case XmlPullParser.START_TAG:
						if (parser.getName().equals("app_env_configs")) {
							configDataEntity = new ConfigDataEntity();
						} else if (parser.getName().equals("env_configs")) {
							EnvConfigEntity envConfigEntity = new EnvConfigEntity();
							// Moves past the section's start tag; from here the inner loop
							// consumes events up to and including the section's end tag, whose
							// name ends the loop.
							eventType = parser.next();
							String tageName = parser.getName();
							// tageName is the name of the current event; text events have no name,
							// so the section name can only match at the section's end tag.
							while (eventType != XmlPullParser.END_DOCUMENT && !"env_configs".equals(tageName)) {
								if (eventType == XmlPullParser.START_TAG) {
									// For a child such as <api_endpoint>X</api_endpoint> this step
									// lands on the text event, so getText gives X while tageName
									// still names the child's start tag.
									eventType = parser.next();
									if (tageName.equals("api_endpoint")) {
										envConfigEntity.setApi_endpoint(parser.getText());
									} else if ("qiniu_api_endpoint".equals(tageName)) {
										envConfigEntity
												.setQiniu_api_endpoint(parser.getText());
									} else if ("qiniu_fileurl_endpoint".equals(tageName)) {
										envConfigEntity.setQiniu_fileurl_endpoint(parser
												.getText());
									} else if ("zimg_download_endpoint".equals(tageName)) {
										envConfigEntity.setZimg_download_endpoint(parser
												.getText());
									} else if ("zimg_upload_endpoint".equals(tageName)) {
										envConfigEntity.setZimg_upload_endpoint(parser
												.getText());
									} else if ("parent_cms_endpoint".equals(tageName)) {
										envConfigEntity.setParent_cms_endpoint(parser
												.getText());
									} else if ("teacher_cms_endpoint".equals(tageName)) {
										envConfigEntity.setTeacher_cms_endpoint(parser
												.getText());
									} else if ("school_statics_endpoint".equals(tageName)) {
										envConfigEntity.setSchool_statics_endpoint(parser
												.getText());
									} else if ("attachment_download_endpoint".equals(tageName)) {
										envConfigEntity.setAttachment_download_endpoint(parser.getText());
									} else if ("attachment_upload_endpoint".equals(tageName)) {
										envConfigEntity.setAttachment_upload_endpoint(parser.getText());
									} else if ("school_introduction_endpoint".equals(tageName)) {
										envConfigEntity.setSchool_introduction_endpoint(parser
												.getText());
									} else if ("hbb_share_url_endpoint".equals(tageName)) {
										envConfigEntity.setHbb_share_url_endpoint(parser.getText());
										parser.getText();
									} else if ("function_introduction_endpoint".equals(tageName)) {
										envConfigEntity.setFunction_introduction_endpoint(parser.getText());
									} else if ("behavior_score_endpoint".equals(tageName)) {
										envConfigEntity.setBehavior_score_endpoint(parser.getText());
									}else if ("package_payment_endpoint".equals(tageName)) {
										envConfigEntity.setPackage_payment_endpoint(parser.getText());
									}else if ("parent_activity_endpoint".equals(tageName)) {
										envConfigEntity.setParent_activity_endpoint(parser.getText());
									}else if ("brand_equipment_url".equals(tageName)) {
										envConfigEntity.setBrand_equipment_url(parser.getText());
									}else if ("parent_attention_endpoint".equals(tageName)) {
										envConfigEntity.setParent_attention_endpoint(parser.getText());
									}else if ("file_upload_endpoint".equals(tageName)) {
										envConfigEntity.setFile_upload_endpoint(parser.getText());
									} else if ("file_downlaod_endpoint".equals(tageName)) {
										envConfigEntity.setFile_downlaod_endpoint(parser.getText());
									} else if ("parent_czda_endpoint".equals(tageName)) {
										envConfigEntity.setParent_czda_endpoint(parser.getText());
									} else if ("teacher_czda_endpoint".equals(tageName)) {
										envConfigEntity.setTeacher_czda_endpoint(parser.getText());
									} else if ("join_class_endpoint".equals(tageName)) {
										envConfigEntity.setJoin_class_endpoint(parser.getText());
									}
								}
								// After a value, this step reaches the child's end tag; its name
								// is not the section name, so the loop goes on to the next child
								// or to the whitespace between children.
								eventType = parser.next();
								tageName = parser.getName();
							}
							// The break that follows leaves the switch statement only; the outer
							// loop then moves past the section's end tag.
							configDataEntity.setEnv_configs(envConfigEntity);
							break;
						}else if(parser.getName().equals("switch_configs")){
							// Parsed like the env section: each child start tag is followed by its
							// text, read into one of the two switch strings, and other children
							// are passed over.
							SwitchConfigEntity switchConfigEntity = new SwitchConfigEntity();
							eventType = parser.next();
							String tageName = parser.getName();
							// 下面循环的是当前标签的子标签
							while (eventType != XmlPullParser.END_DOCUMENT
									&& !"switch_configs".equals(tageName)) {
								if (eventType == XmlPullParser.START_TAG) {
									eventType = parser.next();
									if (tageName.equals("parent_activity_switcher")) {
										switchConfigEntity.setParent_activity_switcher(parser.getText());
									} else if (tageName.equals("czda_switcher")) {
										switchConfigEntity.setCzda_switcher(parser.getText());
									}
								}
								eventType = parser.next();
								tageName = parser.getName();
							}
							configDataEntity.setSwitch_configs(switchConfigEntity);
							break;
						} else if(parser.getName().equals("feature_flags")){
							// Child elements of feature_flags are consumed without reading their
							// values, so the entity stored for this section is always empty.
							FeatureFlagsConfigEntity featureFlagsConfigEntity = new FeatureFlagsConfigEntity();
							eventType = parser.next();
							String tageName = parser.getName();
							// 下面循环的是当前标签的子标签
							while (eventType != XmlPullParser.END_DOCUMENT
									&& !"feature_flags".equals(tageName)) {
								// Steps over the text of a child so the loop's own next call
								// reaches that child's end tag.
								if (eventType == XmlPullParser.START_TAG) {
									eventType = parser.next();
								}
								eventType = parser.next();
								tageName = parser.getName();
							}
							configDataEntity.setFeature_flags(featureFlagsConfigEntity);
							break;
						}
						break;
					case XmlPullParser.END_TAG:
						break;
				}
				// Advances the outer walk; the loop ends at END_DOCUMENT, which every inner loop
				// also checks so a truncated file cannot keep them running.
				eventType = parser.next();
			}
		}catch (Exception e){
			// The error is only printed; the caller receives the partly filled entity, or null if
			// the root element had not been seen.
			e.printStackTrace();
		}
		return configDataEntity;
	}

	/**
	 * 判断是不是更新版本
	 * @param context
	 * @return
	 */
	private static boolean isNewUpdateVersion(Context context){
		// Both values use 0 for absent: no stored key, or an installed package that could not be
		// looked up.
		int saveVersionCode = getSavedVersionCode(context);
		int newVersionCode = getVersionCode(context);

		// True for a first run or any change in either direction; for example saved 12 and
		// installed 13 gives true, and saved 13 and installed 13 gives false.
		return saveVersionCode == 0 || saveVersionCode != newVersionCode;
	}

	/**
	 * 保存新版本code到sp中
	 * @param context
	 * @param versionCode
	 */
	public static void saveVersionCode(Context context,int versionCode){
		SharedPreferences preferences = getPreferences(context);
		// commit writes synchronously, unlike the apply used in saveConfigs, so the code is on
		// disk when this returns.
		preferences.edit().putInt(SPKEY_VERSION_CODE_INT,versionCode).commit();
	}

	/**
	 * 从sp中获取保存的版本
	 * @param context
	 * @return
	 */
	public static int getSavedVersionCode(Context context){
		// Returns 0 when no version code has been saved.
		return getPreferences(context).getInt(SPKEY_VERSION_CODE_INT,0);
	}

	/**
	 * 拿到配置从网络层
	 * @param context
	 * @param configDataEntity
	 */
	public static void saveConfigFromNet(Context context ,ConfigDataEntity configDataEntity){
		// Applies the entity first and then stores it, so the next initConfig at the same version
		// reads it back instead of the XML.
		EnvConfigManager.setConfigs(configDataEntity);
		EnvConfigManager.saveConfigs(context, configDataEntity);
	}

	public static void resetConfig(Context context){
		// Only the czda switch key is removed; on the next load from preferences that switch reads
		// as null and setConfigs turns it off, while every endpoint stays stored.
		getPreferences(context).edit().remove("czda_switcher").commit();

	}

	/**
	 * Reads the installed package's own versionCode; 0 is returned if the package lookup fails.
	 */
	public static int getVersionCode(Context ctx) {
		int versionCode = 0;
		PackageManager packageManager = ctx.getPackageManager();
		PackageInfo packageInfo;
		try {
			packageInfo = packageManager.getPackageInfo(ctx.getPackageName(), 0);
			versionCode = packageInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionCode;
	}

	/**
	 * 获取版本名称
	 *
	 * @param ctx 上下文
	 * @return 当前应用的版本名称
	 */
	public static String getVersionName(Context ctx) {
		// Starts as the empty string, which is what callers receive when the package lookup fails.
		String versionName = "";
		PackageManager packageManager = ctx.getPackageManager();
		PackageInfo packageInfo;
		try {
			packageInfo = packageManager.getPackageInfo(ctx.getPackageName(), 0);
			// The value is taken as-is from PackageInfo, with no check for null.
			versionName = packageInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionName;
	}

}
