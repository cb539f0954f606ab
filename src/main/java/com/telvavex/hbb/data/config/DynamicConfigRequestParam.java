/*
 * Plain holder for the dynamic-config request values. Its fields share names with the query keys
 * app, platform, build_num, module_name, channel and current_user_id that ConfigApiClient sends.
 */
package com.telvavex.hbb.data.config;

public class DynamicConfigRequestParam {
    /**
     * Each field is a string with a plain getter and setter and no checks, so null and empty
     * values pass through unchanged.
     */
    private String app;
    private String platform;
    private String build_num;
    private String module_name;
    private String channel;
    private String current_user_id;

    public String getCurrent_user_id() {
        return current_user_id;
    }

    public void setCurrent_user_id(String current_user_id) {
        this.current_user_id = current_user_id;
    }



    /**
     * Sets only the user id; every other field stays null until its setter is called.
     */
    public DynamicConfigRequestParam(String current_user_id){
        this.current_user_id = current_user_id;
    }

    /**
     * Leaves all six fields null.
     */
    public DynamicConfigRequestParam(){}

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
