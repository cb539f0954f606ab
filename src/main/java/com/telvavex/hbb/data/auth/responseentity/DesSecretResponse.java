/*
 * Response type that adds a data object, holding a key and its living_time, to the return_code and
 * error_msg that BaseResponse provides.
 */
package com.telvavex.hbb.data.auth.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;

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
     * Both values stay strings; nothing here parses living_time into a number or a duration.
     */
    public static class DesSecretEntity {
        private String key;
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
