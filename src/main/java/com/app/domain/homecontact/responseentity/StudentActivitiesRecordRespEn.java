/*
 * Carries the student activity-record response: status fields plus a list of day groups. Each
 * group is an ActivitiesEntity holding that day's RecordEntity items, so callers walk data first
 * and then each group's record list.
 */
package com.app.domain.homecontact.responseentity;

import com.app.cmandroid.commondata.transformer.anno.ConvertRange;
import com.app.cmandroid.commondata.transformer.anno.NotConvert;

import java.util.List;

public class StudentActivitiesRecordRespEn {
    /**
     * return_code : 0
     * error_msg :
     * error_code : 0
     * data : [{"date":"20160823","recordEntity":[{"_id":"678a82ab-9ede-4e18-97b8-ca5c08c345df","is_record":"1","behaviour_type":"BTP009","user_id":"77712144-fbd9-4475-a0a0-daff7cb01b7f","user_display_name":"teacher","user_avatar":0,"created_date":"20160823","created_time":"0700","content":"news..."}]}]
     */

    private int return_code;
    /**
     * Both codes are ints and default to 0 when the payload omits them.
     */
    private int error_code;
    private String error_msg;

    /**
     * Marked NotConvert with ConvertRange.NOT_TO_ALL, like RecordEntity's comments, instead of the
     * GenericType annotation that the other response lists use.
     */
    @NotConvert(ConvertRange.NOT_TO_ALL)
    private List<ActivitiesEntity> data;

    public void setReturn_code(int return_code) {
        this.return_code = return_code;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    public int getReturn_code() {
        return return_code;
    }

    public int getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public List<ActivitiesEntity> getData() {
        return data;
    }

    public void setData(List<ActivitiesEntity> data) {
        this.data = data;
    }

}
