package com.cmcc.hbb.android.phone.integral.common.base.activity;

import com.hx.hbb.phone.hbbcommonlibrary.base.activity.BaseHbbActivity;

/**
 * 积分模块的Activity基类: the points screens take their layout and their init, listener and data
 * steps from the app's common base.
 */
public abstract class BaseIntegralActivity extends BaseHbbActivity {
}
