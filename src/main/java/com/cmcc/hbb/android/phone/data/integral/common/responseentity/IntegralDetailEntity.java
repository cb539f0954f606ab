/*
 * Holds one record from the integral detail list: the task it came from, when it was finished, the
 * score, and an operate code. That code is compared with OPT_ADD or OPT_SUB to tell whether the
 * score was added or subtracted.
 */
package com.cmcc.hbb.android.phone.data.integral.common.responseentity;

public class IntegralDetailEntity {
    private String _id;
    /* 任务描述 */
    private String task_label;
    /* 完成时间 */
    private long finish_time;
    /* 积分 */
    private String score;
    /* 运算，1加，2减 */
    private String operate;

    /**
     * operate is a String, so it must be compared with these constants using equals, not ==.
     */
    public static final String OPT_ADD = "1";
    public static final String OPT_SUB = "2";

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getTask_label() {

        return task_label;
    }

    public void setTask_label(String task_label) {

        this.task_label = task_label;
    }

    public long getFinish_time() {

        return finish_time;
    }

    public void setFinish_time(long finish_time) {

        this.finish_time = finish_time;
    }

    public String getScore() {

        return score;
    }

    public void setScore(String score) {

        this.score = score;
    }

    public String getOperate() {

        return operate;
    }

    public void setOperate(String operate) {

        this.operate = operate;
    }
}
