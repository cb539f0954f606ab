/*
 * One ranking row: the position in top, the score, and the user's name and avatar. top and score
 * are ints, so an unset value reads as 0, which a caller cannot tell apart from a real zero.
 */
package com.cmcc.hbb.android.phone.data.integral.common.responseentity;

public class IntegralRankEntity {
    private int top;
    private int score;
    private String user_name;
    private String user_avatar;

    public int getTop() {
        return top;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }
}
