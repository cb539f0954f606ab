/*
 * Maps the parent-side contact response: the status fields return_code, error_code and error_msg,
 * plus a data object with a student id and a list of tag and score pairs. Nested static classes
 * mirror the nested JSON objects, with DataEntity inside the response and TagsEntity inside
 * DataEntity. Each level is filled through its setters and read through its getters, and no value
 * is checked or converted here.
 */
package com.app.domain.homecontact.responseentity;

import com.app.cmandroid.commondata.transformer.anno.GenericType;

import java.util.ArrayList;
import java.util.List;

public class ParentGetAllContactRespEn {

    /**
     * return_code : 0
     * error_msg :
     * error_code : 0
     * data : {"student_id":"5097615d-715d-416a-ab6c-7bf30c7d0966","tags":[{"tag_name":"Diligence","score":"10"},{"tag_name":"Management","score":"40"},{"tag_name":"TeamWork","score":"10"},{"tag_name":"Eager","score":"10"}]}
     */

    private int return_code;
    private String error_msg;
    /**
     * Both codes are primitive ints, so a field missing from the payload reads as 0, the same
     * value the sample shows for a normal reply.
     */
    private int error_code;
    /**
     * Null until setData is called; getData returns it without a check, so callers reaching
     * student_id or tags through it must handle null.
     */
    private DataEntity data;

    public void setReturn_code(int return_code) {
        this.return_code = return_code;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public int getReturn_code() {
        return return_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public int getError_code() {
        return error_code;
    }

    public DataEntity getData() {
        return data;
    }

    @Override
    public String toString() {
        // Appends data through DataEntity's toString, which DataEntity does not override, so only
        // the default class-name and hash form appears, not the tags.
        return "ParentGetAllContactRespEn{" +
                "return_code=" + return_code +
                ", error_msg='" + error_msg + '\'' +
                ", error_code=" + error_code +
                ", data=" + data +
                '}';
    }

    public static class DataEntity {
        /**
         * student_id : 5097615d-715d-416a-ab6c-7bf30c7d0966
         * tags : [{"tag_name":"Diligence","score":"10"},{"tag_name":"Management","score":"40"},{"tag_name":"TeamWork","score":"10"},{"tag_name":"Eager","score":"10"}]
         */

        private String student_id;
        /**
         * ArrayList is named as the instantiate class in the GenericType annotation; it implements
         * List, so it stays assignable to this field as long as the field remains a List.
         */
        @GenericType(instantiate = ArrayList.class)
        private List<TagsEntity> tags;

        public void setStudent_id(String student_id) {
            this.student_id = student_id;
        }

        public void setTags(List<TagsEntity> tags) {
            this.tags = tags;
        }

        public String getStudent_id() {
            return student_id;
        }

        public List<TagsEntity> getTags() {
            return tags;
        }

        public static class TagsEntity {
            /**
             * tag_name : Diligence
             * score : 10
             */

            private String tag_name;
            /**
             * The score is a string, as in the sample, so sorting or summing scores needs parsing
             * first: "40" must become 40, or text order would put "10" before "9".
             */
            private String score;

            @Override
            public String toString() {
                return "TagsEntity{" +
                        "tag_name='" + tag_name + '\'' +
                        ", score='" + score + '\'' +
                        '}';
            }

            public void setTag_name(String tag_name) {
                this.tag_name = tag_name;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public String getTag_name() {
                return tag_name;
            }

            public String getScore() {
                return score;
            }
        }
    }
}
