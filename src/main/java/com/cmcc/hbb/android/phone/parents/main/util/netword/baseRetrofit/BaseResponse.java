/*
 * A generic envelope that Gson fills from a reply, holding a string status code, a message and a
 * payload of the caller's type T.
 */
package com.cmcc.hbb.android.phone.parents.main.util.netword.baseRetrofit;

/**
 * Reply of the class-room servers: a status code ("1000" or "1" for success), a message and data.
 */
public class BaseResponse<T> {

    private String code;
    private String msg;
    /**
     * Null when the reply has no data field.
     */
    private T data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
