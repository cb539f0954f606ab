/*
 * Request body that pairs a client_code with a pic_code for checking a picture code; the
 * constructor sets both, and the setters let either be replaced before the object is sent.
 */
package com.app.data.auth.requestentity;

/**
 * 校验图形验证码请求实体类
 */
public class CheckPicParam {

    private String client_code;
    private String pic_code;

    /**
     * 构造函数
     */
    public CheckPicParam(String client_code, String pic_code) {
        super();
        this.client_code = client_code;
        this.pic_code = pic_code;
    }

    public String getClient_code() {
        return client_code;
    }

    public void setClient_code(String client_code) {
        this.client_code = client_code;
    }

    public String getPic_code() {
        return pic_code;
    }

    public void setPic_code(String pic_code) {
        this.pic_code = pic_code;
    }
}
