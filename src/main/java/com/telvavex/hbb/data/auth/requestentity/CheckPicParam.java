/*
 * Holds the client code and picture code that FindPwdImpl serializes with JsonParser.toJson into
 * the checkPicture request body; both are set by the constructor and can be changed later.
 */
package com.telvavex.hbb.data.auth.requestentity;

public class CheckPicParam {

    private String client_code;
    private String pic_code;

    public CheckPicParam(String client_code, String pic_code){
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
