/*
 * Response envelope for a DES key request: BaseResponse supplies the shared status fields, and
 * data holds a nested entity with the key string and its living_time.
 */
package com.app.data.auth.responseentity;

import com.app.cmandroid.commondata.responseentity.BaseResponse;

/**
 * DES密钥数据的应答对象
 */
public class DesSecretResponse extends BaseResponse {

    public static final String TAG = "DesSecretResponse";

    private DesSecretEntity data;

    public DesSecretEntity getData() {
        return data;
    }

    public void setData(DesSecretEntity data) {
        this.data = data;
    }


    /**
     * Both values stay raw strings; nothing here parses living_time, so its unit and format are
     * left to callers.
     */
    public static class DesSecretEntity {

        //DES密钥数据
        private String key;
        //密钥的有效时间
        private String living_time;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getLiving_time() {
            return living_time;
        }

        public void setLiving_time(String living_time) {
            this.living_time = living_time;
        }
    }
}
