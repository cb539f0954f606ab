/*
 * Plain holder for the dynamic configuration request fields, with getters and setters. A second
 * constructor fills only the user id. The field names match the query keys that ConfigApiClient
 * puts into its own map.
 */
package com.app.data.config;

public class DynamicConfigRequestParam {

    private String app;
    /**
     *
     * 当前用户ID
     */
    private String current_user_id;
    /**
     * ConfigApiClient sends "1" under this key.
     */
    private String platform;
    private String build_num;
    /**
     * 模块命名，移动段无需使用
     */
    private String module_name;
    private String channel;

    public String getCurrent_user_id() {
        return current_user_id;
    }

    public void setCurrent_user_id(String current_user_id) {
        this.current_user_id = current_user_id;
    }

    /**
     * Every other field stays null until its setter is called.
     */
    public DynamicConfigRequestParam(String current_user_id) {
        this.current_user_id = current_user_id;
    }

    public DynamicConfigRequestParam() {
    }


    public String getApp() {
        return app;
    }

    public void setApp(String app) {
        this.app = app;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getBuild_num() {
        return build_num;
    }

    public void setBuild_num(String build_num) {
        this.build_num = build_num;
    }

    public String getModule_name() {
        return module_name;
    }

    public void setModule_name(String module_name) {
        this.module_name = module_name;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }
}
