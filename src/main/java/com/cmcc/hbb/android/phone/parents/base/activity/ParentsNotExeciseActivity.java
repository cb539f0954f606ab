/*
 * Base for activities that never show the business banner, since showTopWin does nothing.
 */
package com.cmcc.hbb.android.phone.parents.base.activity;

public abstract class ParentsNotExeciseActivity extends BaseParentsActivity {

    //取消展示业务兑换框
    @Override
    public void showTopWin() {
    }
}
