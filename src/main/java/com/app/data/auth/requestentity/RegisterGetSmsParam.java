/*
 * Request body for asking for an SMS code; it carries the phone number together with the
 * client_code and pic_code that go with it, and it does no validation.
 */
package com.app.data.auth.requestentity;

/**
 * 获取短信验证码请求实体类
 * <p/>
 * 手机号码 phone
 * <p/>
 * 链接码 client_code
 * <p/>
 * 图形验证码 pic_code
 */
public class RegisterGetSmsParam {

    private String phone;
    private String pic_code;
    private String client_code;

    /**
     * 构造函数
     */
    public RegisterGetSmsParam(String phone, String pic_code, String client_code) {
        // The argument order is phone, pic_code, client_code; all three are Strings, so swapped
        // arguments still compile.
        super();
        this.phone = phone;
        this.pic_code = pic_code;
        this.client_code = client_code;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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
