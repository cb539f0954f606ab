/*
 * Response shape for the parent's contact view: a return code, an error code and message, and a
 * data block holding one student id with that student's tags. The nested DataEntity and TagsEntity
 * carry the same fields as the model HomeContactEntity and TagsEntity but are separate classes, so
 * moving data between them needs field-by-field copying. Only the outer class and TagsEntity
 * override toString; DataEntity prints in Object's default form.
 */
package com.telvavex.hbb.domain.homecontact.responseentity;

import com.cmcc.hbb.android.phone.common_data.transformer.anno.GenericType;

import java.util.ArrayList;
import java.util.List;

public class ParentGetAllContactRespEn {
    /**
     * return_code : 1
     * error_msg :
     * error_code : 0
     */

    private int return_code;
    private String error_msg;
    private int error_code;
    /**
     * Null until setData runs, and getData returns it as stored, so callers check for null before
     * reading student_id or tags.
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
        return "ParentGetAllContactRespEn{" +
                "return_code=" + return_code +
                ", error_msg='" + error_msg + '\'' +
                ", error_code=" + error_code +
                ", data=" + data +
                '}';
    }

    public static class DataEntity {

        private String student_id;

        /**
         * The annotation names ArrayList as the concrete class for this field, since List itself
         * is an interface.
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
             * tag_name : 追求卓越
             * score : 4
             */

            private String tag_name;
            /**
             * The score stays a string here as well, matching the sample value in the comment
             * above.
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
