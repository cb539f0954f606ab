package com.cmcc.hbb.android.phone.integral.common.base.activity;

import com.hx.hbb.phone.hbbcommonlibrary.base.fragment.BaseHbbFragment;

/**
 * 积分模块的Fragment基类: the points fragments take their layout and their init, listener and
 * data steps from the app's common base.
 */
public abstract class BaseIntegralFragment extends BaseHbbFragment {
}
