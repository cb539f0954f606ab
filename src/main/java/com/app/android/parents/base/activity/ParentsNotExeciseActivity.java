/*
 * Base activity for screens that never show the exercise popup, whatever the shared flag says.
 */
package com.app.android.parents.base.activity;

public abstract class ParentsNotExeciseActivity extends BaseParentsActivity {

    @Override
    public void showTopWin() {
        //不显示
    }

}
